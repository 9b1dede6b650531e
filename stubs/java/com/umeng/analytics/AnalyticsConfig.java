// Stand-in for the UMeng analytics SDK: reads the channel from the manifest meta-data.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    /** Returns the manifest meta-data "UMENG_CHANNEL", or "" when absent (numeric values as text). */
    @SuppressWarnings("deprecation")
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info == null || info.metaData == null) {
                return "";
            }
            Object value = info.metaData.get("UMENG_CHANNEL");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
