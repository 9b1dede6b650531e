// Stand-in for the Google Mobile Ads SDK: an empty banner container that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is available: nothing is loaded or shown. */
    public void loadAd(AdRequest request) {
        removeAllViews();
    }
}
