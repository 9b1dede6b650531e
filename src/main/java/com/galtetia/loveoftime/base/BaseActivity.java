/*
 * Base activity that sets up shared state and shows or loads interstitial ads. onCreate
 * initialises the database manager, registers with EventBus, reads the stored "OK" preference into
 * the consented flag and creates the Table ad helper. onResume shows an ad through Table only when
 * the static isActive flag says the app was in the background. onStop, once no process of this
 * package is in the foreground, clears that flag and asks Table to load an ad, but only if consent
 * is present. The flag is static, so every subclass shares it and only the first resume after the
 * app returns from the background shows an ad.
 */
package com.galtetia.loveoftime.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.database.DaoManager;
import com.galtetia.loveoftime.googleadmob.Table;
import com.galtetia.loveoftime.utils.SharedPreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    public Activity instance;

    public Context context;
private String TAG="BaseActivity";
    /**
     * 应用是否活跃*/
    public static boolean isActive = false;
    private InterstitialAd mInterstitialAd;


    /**
     * Ad helper created in onCreate; onResume, onStop and onDestroy all read it, so they rely on
     * onCreate having run first.
     */
    private Table table;

    /**
     * Set when the stored "OK" value equals "123" or when a getTrue event arrives. onStop loads an
     * ad only while this is true.
     */
    private boolean consented=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DaoUtilsStore and DaoUtilsStore_Diary take their sessions from this manager when they
        // are first created, so it is initialised here before any subclass touches the database.
        DaoManager.getInstance().init(getApplication());

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(this);
        // A missing key yields "", which never equals "123", so consented stays false until a
        // getTrue event arrives.
        String OK=sharedPreferences.getString("OK","");
        context=this;
        instance=this;
        setTranslucentStatus(false);
 table=new Table();

 if (OK.equals("123")){
     consented=true;
 }



    }





    @Override
        protected void onDestroy() {
        super.onDestroy();
        // Drops the helper's interstitial reference so it is not kept past this activity.
        if (table.mInterstitialAd!=null){
            table.mInterstitialAd=null;
        }

        EventBus.getDefault().unregister(this);

        }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.topActivity = this;
        // Because isActive is static, a move between two activities of the app resumes with the
        // flag already true and shows no ad.
        if (!isActive) {
            isActive = true;
            Log.e("ACTIVITY", "程序从后台唤醒");
            table.google_show(this);
        }

    }

    @Override
    protected void onStop() {
        // onStop also runs when switching between activities of the app, so the app counts as
        // backgrounded only when no foreground process of this package remains.
        if (!isAppOnForeground()) {
            //app 进入后台
            isActive = false;//记录当前已经进入后台
            Log.i("ACTIVITY", "程序进入后台");
            SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(this);
            String OK=sharedPreferences.getString("OK","");
            if (OK.equals("123")){
                if (consented){
                    table.google_add(this);

                }

            }

        }
        super.onStop();
    }

    /**
     * Scans the running processes for one whose name equals the package name and whose importance
     * is IMPORTANCE_FOREGROUND; a null process list returns false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }





    /**
     * Sets or clears the FLAG_TRANSLUCENT_STATUS bit in the window's layout params and returns
     * unchanged below KitKat; onCreate passes false, which clears the bit.
     */
    public void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;

        }


    }

    /**
     * Because the event is sticky, one posted before this activity exists is still delivered when
     * onCreate registers it, so consent set elsewhere reaches every later activity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public   void onEventMain(EventBusssss.getTrue event)
    {
            consented=true;
        }



    }
