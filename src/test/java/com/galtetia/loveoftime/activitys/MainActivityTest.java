/*
 * Checks the main screen's first start under Robolectric: the home layout shows and a consent
 * AlertDialog appears at once. Agreeing dismisses it, stores "123" under the "OK" key of the app's
 * shared preferences and leaves a sticky EventBusssss.getTrue event on the default EventBus.
 * Declining dismisses it and stores no OK key, after which the diary tab can still be opened and
 * replaces the home layout.
 */
package com.galtetia.loveoftime.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.galtetia.loveoftime.AppTest;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void firstStartShowsHomeAndConsentPromptAgreeingStoresOk() {
        MainActivity activity = start(MainActivity.class);
        assertTrue(activity.findViewById(R.id.home_ll1).isShown());
        // The latest AlertDialog is the one shown while the activity started, since nothing else
        // has run yet.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(prompt.isShowing());
        assertEquals("123", SharedPreferencesUtil.getSharedPreferences(activity).getString("OK", ""));
        // getStickyEvent returns the stored sticky event without any subscriber being registered.
        assertNotNull(EventBus.getDefault().getStickyEvent(EventBusssss.getTrue.class));
    }

    @Test
    public void decliningStoresNothingAndTheDiaryTabShowsTheDiary() {
        MainActivity activity = start(MainActivity.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertFalse(SharedPreferencesUtil.getSharedPreferences(activity).contains("OK"));

        activity.findViewById(R.id.tab_diary).performClick();
        idle();
        // isShown also needs every ancestor to be visible, so this checks the diary container is
        // really displayed.
        assertTrue(activity.findViewById(R.id.rlt1_diary).isShown());
        assertFalse(activity.findViewById(R.id.home_ll1).isShown());
    }
}
