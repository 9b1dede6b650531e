// Stand-in for the RightTopMenu library (com.lwy.righttopmenu): a drop-down PopupWindow
// listing menu items (icon, text, optional badge count), one TextView per item.
package com.lwy.righttopmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the whole popup when constructed, with one plain TextView row per item on a white
 * background. showAsDropDown only shows it and, with dimming on, sets the activity window alpha to
 * 0.7. The dismiss listener resets the alpha to 1, so it is restored whether a row is tapped or
 * the user touches outside the popup.
 */
public class RightTopMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private PopupWindow popupWindow;
    private final boolean dimBackground;

    private RightTopMenu(Builder b) {
        activity = b.activity;
        dimBackground = b.dimBackground;
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);
        for (int i = 0; i < b.menuItems.size(); i++) {
            MenuItem item = b.menuItems.get(i);
            TextView row = new TextView(activity);
            String text = item.getText() == null ? "" : item.getText();
            // This stub shows no badge marker. It only adds the count to the row text in brackets,
            // so a badge of 3 on "Scan" reads "Scan (3)", and a badge of 0 or less adds nothing.
            if (item.getBadge() > 0) {
                text = text + " (" + item.getBadge() + ")";
            }
            row.setText(text);
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padH, padV, padH, padV);
            row.setCompoundDrawablePadding((int) (8 * density));
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            final int position = i;
            final OnMenuItemClickListener listener = b.listener;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuItemClick(position);
                }
                popupWindow.dismiss();
            });
            content.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int height = b.windowHeight > 0 ? (int) (b.windowHeight * density + 0.5f)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (b.needAnimationStyle) {
            popupWindow.setAnimationStyle(b.animationStyle);
        }
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        if (dimBackground) {
            setWindowAlpha(0.7f);
        }
    }

    private void setWindowAlpha(float alpha) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp.alpha != alpha) {
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int windowHeight;
        private boolean dimBackground;
        private boolean needAnimationStyle;
        private int animationStyle;
        private List<MenuItem> menuItems = new ArrayList<>();
        private OnMenuItemClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Window height in dp; 0 or less means WRAP_CONTENT. */
        public Builder windowHeight(int heightDp) {
            windowHeight = heightDp;
            return this;
        }

        public Builder dimBackground(boolean dim) {
            dimBackground = dim;
            return this;
        }

        public Builder needAnimationStyle(boolean need) {
            needAnimationStyle = need;
            return this;
        }

        public Builder animationStyle(int styleRes) {
            animationStyle = styleRes;
            return this;
        }

        public Builder menuItems(List<MenuItem> items) {
            menuItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
            return this;
        }

        public Builder onMenuItemClickListener(OnMenuItemClickListener l) {
            listener = l;
            return this;
        }

        public RightTopMenu build() {
            return new RightTopMenu(this);
        }
    }
}
