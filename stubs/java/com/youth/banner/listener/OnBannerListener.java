// Stand-in for the youth Banner library (1.x): click listener for banner images.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
