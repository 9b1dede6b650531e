// Stand-in for the youth Banner library (1.x): a small auto-playing image carousel
// (one ImageView plus an "n/total" text indicator).
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Imitates the library's banner with one ImageView whose image is swapped in place, so users
 * cannot swipe between images. Any nonzero banner style shows the same "n/total" text, whereas the
 * library pages with a ViewPager and draws dots for its circle indicator styles.
 */
public class Banner extends FrameLayout {

    private final ImageView imageView;
    private final TextView indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private Transformer transformer;
    private int bannerStyle = 1;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private boolean started;
    private int current;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                showPosition((current + 1) % images.size(), true);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnBannerClick(current);
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad / 3, pad, pad / 3);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateIndicator();
    }

    public Banner setBannerStyle(int style) {
        bannerStyle = style;
        updateIndicator();
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        this.transformer = transformer;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = Math.max(1, delayTime);
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            removeCallbacks(autoTask);
        }
        return this;
    }

    /** Takes android.view.Gravity flags; BOTTOM is added when no vertical gravity is given. */
    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        updateIndicator();
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        started = true;
        current = 0;
        removeCallbacks(autoTask);
        if (images.isEmpty()) {
            imageView.setImageDrawable(null);
        } else {
            showPosition(0, false);
        }
        scheduleAutoPlay();
        return this;
    }

    public int getCurrentItem() {
        return current;
    }

    private void scheduleAutoPlay() {
        removeCallbacks(autoTask);
        if (started && autoPlay && images.size() > 1) {
            postDelayed(autoTask, delayTime);
        }
    }

    private void showPosition(int position, boolean animate) {
        current = position;
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), images.get(position), imageView);
        }
        // ZoomOutSlide plays a brief scale pulse on the same ImageView, not a ViewPager page
        // transition as in the library.
        if (animate && transformer == Transformer.ZoomOutSlide) {
            ScaleAnimation zoom = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoom.setDuration(150);
            zoom.setRepeatCount(1);
            zoom.setRepeatMode(Animation.REVERSE);
            imageView.startAnimation(zoom);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        int gravity = indicatorGravity;
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.BOTTOM;
        }
        if (lp.gravity != gravity) {
            lp.gravity = gravity;
            indicator.setLayoutParams(lp);
        }
        indicator.setVisibility(bannerStyle != 0 && !images.isEmpty() ? VISIBLE : GONE);
        indicator.setText(images.isEmpty() ? "" : (current + 1) + "/" + images.size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoTask);
        super.onDetachedFromWindow();
    }
}
