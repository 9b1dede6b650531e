package com.galtetia.loveoftime.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The consent prompt shown while the "OK" preference is not "123".
 */
public class Dialogss {

    /**
     * Agreeing stores "OK"="123" and posts a sticky getTrue, which starts ads and analytics;
     * declining only closes the prompt, so it shows again on the next start.
     */
    public void onDialog(final Context context, View view) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_text)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferencesUtil.getSharedPreferences(context).putString("OK", "123");
                        EventBus.getDefault().postSticky(new EventBusssss.getTrue());
                    }
                })
                .setNegativeButton(R.string.disagree, null)
                .show();
    }
}
