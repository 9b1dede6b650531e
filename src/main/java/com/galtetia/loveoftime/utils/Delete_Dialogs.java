package com.galtetia.loveoftime.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.database.DaoUtilsStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before deleting the anniversary that the activity was opened for (its "update" extra).
 */
public class Delete_Dialogs {
    public AlertDialog delete_event_dialog;

    public void onDialog(final Activity activity) {
        delete_event_dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.tips)
                .setMessage(R.string.ok_delete)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String id = activity.getIntent().getStringExtra("update");
                        if (id != null) {
                            DaoUtilsStore.getInstance().getUserDaoUtils().delete(
                                    DaoUtilsStore.getInstance().getUserDaoUtils().queryById(Long.parseLong(id)));
                        }
                        EventBus.getDefault().post(new EventBusssss.MessageWrap("删除成功"));
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.close, null)
                .create();
    }
}
