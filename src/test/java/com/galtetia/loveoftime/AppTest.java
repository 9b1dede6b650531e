package com.galtetia.loveoftime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galtetia.loveoftime.database.DaoManager;
import com.nianlun.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the screen tests: the database, EventBus and DaoManager are process-wide singletons, so
 * each test starts with empty tables and no sticky events, and destroys the activities it started.
 */
public abstract class AppTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void resetSingletons() {
        EventBus.getDefault().removeAllStickyEvents();
        DaoSession session = DaoManager.getInstance().getDaoSession();
        if (session != null) {
            session.getSouvenirDao().deleteAll();
            session.getDiaryBeanDao().deleteAll();
            session.clear();
        }
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(Robolectric.buildActivity(type));
    }

    protected <T extends Activity> T start(ActivityController<T> controller) {
        started.add(controller.setup());
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds: the screens post from their own threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
