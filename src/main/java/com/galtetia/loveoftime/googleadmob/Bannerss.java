package com.galtetia.loveoftime.googleadmob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner.
 */
public class Bannerss {
    public void google_banner(AdView adView, Context context) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
