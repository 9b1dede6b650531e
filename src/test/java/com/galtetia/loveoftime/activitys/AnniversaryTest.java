package com.galtetia.loveoftime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtetia.loveoftime.AppTest;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.Souvenir;
import com.galtetia.loveoftime.database.CommonDaoUtils;
import com.galtetia.loveoftime.database.DaoManager;
import com.galtetia.loveoftime.database.DaoUtilsStore;
import com.giftedcat.picture.lib.selector.MultiImageSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The anniversary screens: the home list, the add/edit screen and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryTest extends AppTest {
    private static final long DAY = 24 * 60 * 60;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void addingACountdownWithAReminderStoresItAddsACalendarEventAndListsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(List.of(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][] {{7L}});
        shadowOf(app.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn_add);
        Intent addIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoveEventActivity.class.getName(), addIntent.getComponent().getClassName());
        LoveEventActivity add = start(Robolectric.buildActivity(LoveEventActivity.class, addIntent));

        ((EditText) add.findViewById(R.id.name)).setText("Trip");
        Calendar date = inDays(10);
        pickDate(add, date);
        click(add, R.id.radio1);
        click(add, R.id.radio4);
        click(add, R.id.save_event);

        List<Souvenir> stored = dao().queryAll();
        assertEquals(1, stored.size());
        Souvenir row = stored.get(0);
        assertEquals("Trip", row.getName());
        assertEquals("倒计时", row.getOrders());
        assertEquals("一天前", row.getRemind());
        assertEquals(date.getTimeInMillis() / 1000, row.getDay());
        List<ContentValues> events = shadowOf(app.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(CalendarContract.Events.CONTENT_URI))
                .map(ShadowContentResolver.InsertStatement::getContentValues)
                .collect(Collectors.toList());
        assertEquals(1, events.size());
        assertEquals("Trip", events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals(7L, (long) events.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertTrue(add.isFinishing());

        waitFor(() -> "Trip".equals(text(main, R.id.title_name)));
        assertEquals(List.of("Trip"), rowNames(main));
    }

    @Test
    public void savingWithoutANameShowsAToastAndStoresNothing() {
        LoveEventActivity add = start(LoveEventActivity.class);
        pickDate(add, inDays(10));
        click(add, R.id.radio1);
        click(add, R.id.save_event);

        assertEquals("Please fill in the name of the anniversary", ShadowToast.getTextOfLatestToast());
        assertTrue(dao().queryAll().isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theTwoListModesSplitTheRowsAndTheModeIsKept() throws Exception {
        insert("Wedding", nowSeconds() + 10 * DAY, "倒计时", "未选中");
        insert("First date", nowSeconds() - 10 * DAY, "累计", "未选中");
        MainActivity main = start(MainActivity.class);
        assertEquals(List.of("Wedding"), rowNames(main));

        click(main, R.id.count_down);
        waitFor(() -> "累计".equals(text(main, R.id.jishi)));
        assertEquals(List.of("First date"), rowNames(main));

        EventBus.getDefault().postSticky(new EventBusssss.MessageWrap(""));
        MainActivity again = start(MainActivity.class);
        assertEquals("累计", text(again, R.id.jishi));
        assertEquals(List.of("First date"), rowNames(again));
        waitFor(() -> "First date".equals(text(again, R.id.title_name)));
    }

    @Test
    public void rowButtonsPinUnpinAndDelete() throws Exception {
        Souvenir first = insert("First", nowSeconds() + 5 * DAY, "倒计时", "未选中");
        Souvenir second = insert("Second", nowSeconds() + 8 * DAY, "倒计时", "未选中");
        MainActivity main = start(MainActivity.class);
        assertEquals(List.of("First", "Second"), rowNames(main));
        waitFor(() -> "First".equals(text(main, R.id.title_name)));

        clickInRow(main, 1, R.id.btnTop);
        waitFor(() -> rowNames(main).equals(List.of("Second", "First")));
        assertEquals("选中", dao().queryById(second.getId()).getDing());

        clickInRow(main, 0, R.id.btnCancelTop);
        waitFor(() -> rowNames(main).equals(List.of("First", "Second")));
        assertEquals("未选中", dao().queryById(second.getId()).getDing());

        clickInRow(main, 0, R.id.btnDelete);
        assertNull(dao().queryById(first.getId()));
        assertEquals(List.of("Second"), rowNames(main));
        waitFor(() -> "Second".equals(text(main, R.id.title_name)));

        clickInRow(main, 0, R.id.btnDelete);
        assertTrue(dao().queryAll().isEmpty());
        waitFor(() -> main.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.home_rv).getVisibility());
    }

    @Test
    public void aRecycledRowShowsAndDeletesItsOwnAnniversary() {
        insert("First", nowSeconds() + 5 * DAY, "倒计时", "未选中");
        Souvenir second = insert("Second", nowSeconds() + 8 * DAY, "倒计时", "未选中");
        ListView list = homeList(start(MainActivity.class));
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);

        assertEquals("Second", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.btnDelete).performClick();
        idle();
        assertNull(dao().queryById(second.getId()));
    }

    @Test
    public void tappingARowOpensTheDetailWhoseMenuChangesTheBackground() throws Exception {
        long day = nowSeconds() + 3 * DAY + 5 * 60 * 60;
        Souvenir row = insert("Birthday", day, "倒计时", "未选中");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> "Birthday".equals(text(main, R.id.title_name)));
        clickInRow(main, 0, R.id.home_ll4);
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(Detail_EventActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(String.valueOf(row.getId()), detailIntent.getStringExtra("id"));

        Detail_EventActivity detail = start(Robolectric.buildActivity(Detail_EventActivity.class, detailIntent));
        assertEquals("Birthday", text(detail, R.id.title_name));
        assertEquals("4", text(detail, R.id.day));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date(day * 1000)), text(detail, R.id.mark_time));

        click(detail, R.id.select_event);
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(1).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(3, picker.requestCode);

        String png = writePng();
        ArrayList<String> paths = new ArrayList<>(List.of(png));
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        idle();
        assertEquals(png, dao().queryById(row.getId()).getImages());
    }

    @Test
    public void editingSavesOverTheSameRow() {
        Souvenir row = insert("Old name", nowSeconds() + 5 * DAY, "倒计时", "未选中");
        insert("Other", nowSeconds() + 6 * DAY, "倒计时", "未选中");
        LoveEventActivity edit = startEditing(row);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.updatas).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.save_event).getVisibility());
        assertEquals("Old name", text(edit, R.id.name));

        ((EditText) edit.findViewById(R.id.name)).setText("New name");
        Calendar date = inDays(20);
        pickDate(edit, date);
        click(edit, R.id.radio1);
        click(edit, R.id.updatas);

        Souvenir updated = dao().queryById(row.getId());
        assertEquals("New name", updated.getName());
        assertEquals(date.getTimeInMillis() / 1000, updated.getDay());
        assertEquals(2, dao().queryAll().size());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deleteEventCancelKeepsTheRowAndConfirmRemovesIt() {
        Souvenir row = insert("Gone", nowSeconds() + 5 * DAY, "倒计时", "未选中");
        LoveEventActivity edit = startEditing(row);
        click(edit, R.id.delete_event);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Gone", dao().queryById(row.getId()).getName());
        assertFalse(edit.isFinishing());

        click(edit, R.id.delete_event);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(dao().queryById(row.getId()));
        assertTrue(edit.isFinishing());
    }

    // ---- helpers ----

    private static CommonDaoUtils<Souvenir> dao() {
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        return DaoUtilsStore.getInstance().getUserDaoUtils();
    }

    private static Souvenir insert(String name, long day, String orders, String ding) {
        Souvenir souvenir = new Souvenir(null, day, name, ding, orders, null, null);
        dao().insert(souvenir);
        return souvenir;
    }

    private LoveEventActivity startEditing(Souvenir row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoveEventActivity.class)
                .putExtra("update", String.valueOf(row.getId()));
        return start(Robolectric.buildActivity(LoveEventActivity.class, intent));
    }

    private static long nowSeconds() {
        return new Date().getTime() / 1000;
    }

    /** Local midnight, the days given from today, as the date picker yields it. */
    private static Calendar inDays(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    private static void pickDate(LoveEventActivity activity, Calendar date) {
        click(activity, R.id.event_ll2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ListView homeList(Activity main) {
        return main.findViewById(R.id.home_rv);
    }

    private static View row(Activity main, int position) {
        ListView list = homeList(main);
        return list.getAdapter().getView(position, null, list);
    }

    private static void clickInRow(Activity main, int position, int id) {
        row(main, position).findViewById(id).performClick();
        idle();
    }

    private static List<String> rowNames(Activity main) {
        ListView list = homeList(main);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) row(main, i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private String writePng() throws Exception {
        File file = temp.newFile("background.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }
}
