// Stand-in for the UMeng common SDK: sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Imitates UMConfigure, but init only logs the channel and device type and ignores appkey and
 * pushSecret, which the real SDK uses to start its services.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i(TAG, "init (stand-in, nothing is sent): channel=" + channel + ", deviceType=" + deviceType);
        }
    }
}
