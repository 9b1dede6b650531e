/*
 * Exercises the generic DAO helper against a database opened on the Robolectric application before
 * each test. One test inserts four Souvenir rows, one for each pairing of orders value (倒计时 or 累计)
 * and ding value (选中 or 未选中), named by that pairing, and checks that each of the four home queries
 * returns only its one matching row. The other stores a diary whose image list has a path
 * containing a comma, clears the session cache and checks the list reads back unchanged.
 */
package com.galtetia.loveoftime.database;

import static org.junit.Assert.assertEquals;

import com.galtetia.loveoftime.AppTest;
import com.galtetia.loveoftime.baen.DiaryBean;
import com.galtetia.loveoftime.baen.Souvenir;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonDaoUtilsTest extends AppTest {

    @Before
    public void openDatabase() {
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeQueriesSplitRowsByOrderAndPin() {
        CommonDaoUtils<Souvenir> dao = DaoUtilsStore.getInstance().getUserDaoUtils();
        for (String orders : new String[]{"倒计时", "累计"}) {
            for (String ding : new String[]{"选中", "未选中"}) {
                dao.insert(new Souvenir(null, 1L, orders + ding, ding, orders, "", null));
            }
        }
        // A blank Souvenir is passed as the argument, so the expected results come from the stored
        // rows alone.
        Souvenir any = new Souvenir();
        assertEquals(Arrays.asList("倒计时选中"), names(dao.Cha_ding_orders(any)));
        assertEquals(Arrays.asList("倒计时未选中"), names(dao.Cha_orders(any)));
        assertEquals(Arrays.asList("累计选中"), names(dao.Cha_leiji_ding_orders(any)));
        assertEquals(Arrays.asList("累计未选中"), names(dao.Cha_leiji_orders(any)));
    }

    @Test
    public void diaryImagesReadBackAfterInsert() {
        CommonDaoUtils<DiaryBean> dao = DaoUtilsStore_Diary.getInstance().getUserDaoUtils();
        List<String> images = Arrays.asList("/sdcard/a,b.jpg", "android.resource://com.galtetia.loveoftime/mipmap/banner_bkg");
        DiaryBean diary = new DiaryBean(null, "title", "essay", "2026/12/17", null, new ArrayList<>(images), null);
        dao.insert(diary);
        // Clearing the session drops cached entities, so queryById builds the row from stored data
        // and the image list's round trip is really tested.
        DaoManager.getInstance().getDaoSession().clear();

        DiaryBean read = dao.queryById(diary.getId());
        // Both paths, including the one with a comma, must come back equal and in the same order.
        assertEquals(images, read.getImages());
        assertEquals("title", read.getTitle());
    }

    /**
     * Keeps query order, so the single-element list comparisons also check that no extra rows
     * matched.
     */
    private static List<String> names(List<Souvenir> rows) {
        List<String> names = new ArrayList<>();
        for (Souvenir row : rows) {
            names.add(row.getName());
        }
        return names;
    }
}
