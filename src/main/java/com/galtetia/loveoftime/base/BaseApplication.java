package com.galtetia.loveoftime.base;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application. topActivity is the activity that resumed last (set by BaseActivity).
 */
public class BaseApplication extends Application {
    public static Activity topActivity;
}
