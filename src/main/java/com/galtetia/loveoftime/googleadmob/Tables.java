package com.galtetia.loveoftime.googleadmob;

import com.galtetia.loveoftime.EventBusssss;

import org.greenrobot.eventbus.EventBus;

/**
 * The add screen's interstitial: closing it posts getClose, which makes LoveEventActivity save.
 */
public class Tables extends Table {
    @Override
    protected void onClosed() {
        EventBus.getDefault().post(new EventBusssss.getClose("关闭"));
    }
}
