package com.galtetia.loveoftime.googleadmob;

import android.app.Activity;
import android.content.Context;

import com.galtetia.loveoftime.api.Variable;
import com.galtetia.loveoftime.utils.log.LogUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob interstitial: google_add loads one and keeps it in mInterstitialAd, google_show shows a
 * loaded one and then forgets it.
 */
public class Table {
    public InterstitialAd mInterstitialAd;

    public void google_add(Context context) {
        InterstitialAd.load(context, Variable.Google_table, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.e("Table", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    public void google_show(Context context) {
        if (mInterstitialAd != null && context instanceof Activity) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    onClosed();
                }
            });
            mInterstitialAd.show((Activity) context);
            mInterstitialAd = null;
        }
    }

    /**
     * Called when a shown ad is closed.
     */
    protected void onClosed() {
    }
}
