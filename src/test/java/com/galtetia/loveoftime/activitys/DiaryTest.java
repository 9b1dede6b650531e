/*
 * Drives the diary feature end to end under Robolectric, checking both the screens and what the
 * diary DAO stores. Each flow opens the main screen's diary tab and starts the add or display
 * screen from the intent the main activity recorded. Image picking is simulated by tapping the
 * last cell of the add screen's image grid and replying to the captured picker intent with a
 * RESULT_OK result carrying a "select_result" path list. Every click is followed by idle before
 * asserting, and stored rows are read back through diaries(), which queries all diary rows.
 */
package com.galtetia.loveoftime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetia.loveoftime.AppTest;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.DiaryBean;
import com.galtetia.loveoftime.database.DaoManager;
import com.galtetia.loveoftime.database.DaoUtilsStore_Diary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest extends AppTest {
    /**
     * Resource URI of the default banner image: with exactly one picked image the saved list
     * starts with it, and the viewing test seeds it as the first image.
     */
    private static final String BANNER_BKG = "android.resource://com.galtetia.loveoftime/mipmap/banner_bkg";

    @Test
    public void emptyDiaryListShowsPlaceholder() throws Exception {
        MainActivity main = diaryTab();
        // The placeholder is awaited with waitFor, and the list's GONE state is asserted only once
        // that condition holds.
        waitFor(() -> main.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void savingWithoutTitleShowsToastAndSavesNothing() {
        // Only body text is entered, so the title field stays empty for the save attempt.
        AddDiaryActivity add = openAddDiary(diaryTab());
        ((EditText) add.findViewById(R.id.ed_text)).setText("text only");
        add.findViewById(R.id.diary_save).performClick();
        idle();
        // The expected toast is read from the app's own Please_title string, so the check follows
        // that resource's text.
        assertEquals(add.getString(R.string.Please_title), ShadowToast.getTextOfLatestToast());
        assertTrue(diaries().isEmpty());
    }

    @Test
    public void savingTwoPickedImagesStoresThemAndTheListShowsTheRow() throws Exception {
        MainActivity main = diaryTab();
        AddDiaryActivity add = openAddDiary(main);
        pickImages(add, "/sdcard/a.jpg", "/sdcard/b.jpg");
        // Two picked images give 3 grid cells: the two images plus the add cell that pickImages
        // taps as the last child.
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        ((EditText) add.findViewById(R.id.ed_title)).setText("Our trip");
        ((EditText) add.findViewById(R.id.ed_text)).setText("By the sea");
        add.findViewById(R.id.diary_save).performClick();
        idle();

        DiaryBean saved = diaries().get(0);
        assertEquals("Our trip", saved.getTitle());
        assertEquals("By the sea", saved.getEssay());
        // With two picks only the picked paths are stored, without the banner entry that a single
        // pick gets.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), saved.getImages());
        assertTrue(add.isFinishing());
        RecyclerView list = main.findViewById(R.id.rv_list);
        // The main list is checked with waitFor until it has an adapter holding the one saved row,
        // and only then is its visibility asserted.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void onePickedImageIsStoredAfterTheBannerImage() {
        AddDiaryActivity add = openAddDiary(diaryTab());
        pickImages(add, "/sdcard/a.jpg");
        ((EditText) add.findViewById(R.id.ed_title)).setText("One");
        add.findViewById(R.id.diary_save).performClick();
        idle();
        // One pick stores two entries, [BANNER_BKG, "/sdcard/a.jpg"], banner first, unlike the
        // two-pick case above.
        assertEquals(Arrays.asList(BANNER_BKG, "/sdcard/a.jpg"), diaries().get(0).getImages());
    }

    @Test
    public void openingARowShowsTheDiaryAndDeletingRemovesIt() throws Exception {
        // The database is opened here because the row is inserted before any activity is started.
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Seeds one diary with title Picnic, essay Sunny day, date 2026/5/1 and two images, banner
        // first; the display screen assertions below read back these three texts.
        DaoUtilsStore_Diary.getInstance().getUserDaoUtils().insert(new DiaryBean(null, "Picnic", "Sunny day", "2026/5/1", null,
                new ArrayList<>(Arrays.asList(BANNER_BKG, "/sdcard/a.jpg")), null));
        MainActivity main = diaryTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Measuring and laying out the list at 480x800 makes it create its row views, so
        // getChildAt(0) is the seeded row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // The row click only records an intent; building Diary_shouActivity from it delivers
        // whatever extras MainActivity put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Diary_shouActivity shown = start(Robolectric.buildActivity(Diary_shouActivity.class, intent));

        assertEquals("2026/5/1", ((TextView) shown.findViewById(R.id.content_date)).getText().toString());
        assertEquals("Picnic", ((TextView) shown.findViewById(R.id.content_name)).getText().toString());
        assertEquals("Sunny day", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        // The banner's first child is an ImageView, and a non-null drawable shows an image was set
        // on it.
        ImageView bannerImage = (ImageView) ((android.view.ViewGroup) shown.findViewById(R.id.banner)).getChildAt(0);
        assertNotNull(bannerImage.getDrawable());

        shown.findViewById(R.id.delete_events).performClick();
        idle();
        // Delete asks for confirmation first; the positive button confirms it, after which the row
        // is gone and the screen finishes.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(diaries().isEmpty());
        assertTrue(shown.isFinishing());
        // With no rows left, the main list shows the empty placeholder again.
        waitFor(() -> main.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
    }

    private MainActivity diaryTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_diary).performClick();
        idle();
        return main;
    }

    /**
     * Clicking diary_add only records the started intent, so the helper builds and starts
     * AddDiaryActivity from that intent itself.
     */
    private AddDiaryActivity openAddDiary(MainActivity main) {
        main.findViewById(R.id.diary_add).performClick();
        idle();
        return start(Robolectric.buildActivity(AddDiaryActivity.class, shadowOf(main).getNextStartedActivity()));
    }

    /** Taps the grid's add cell and answers the image picker with the given paths. */
    private void pickImages(AddDiaryActivity add, String... paths) {
        RecyclerView grid = add.findViewById(R.id.rv_images);
        // The add cell is the grid's last child, since the grid holds one cell per picked image
        // before it.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // The result reaches the activity as if from the picker, under the same key the selector's
        // EXTRA_RESULT uses.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        // Draining the looper lets the activity apply the result before the caller inspects the
        // grid.
        idle();
    }

    private static List<DiaryBean> diaries() {
        return DaoUtilsStore_Diary.getInstance().getUserDaoUtils().queryAll();
    }
}
