// Stand-in for the SwipeMenuLayout library (com.mcxtzhang.swipemenulib): a list row whose
// first child fills the width and whose other children (menu buttons) sit off-screen to the
// right, revealed by a horizontal drag.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * Imitates the library's swipe row: the first visible child is measured to the row's width, the
 * other children are laid out after it as the menu, and a horizontal drag scrolls them into view.
 * The constructor ignores attrs, so the library's swipeEnable, ios and leftSwipe options have no
 * effect here and the menu always sits on the right. Opening one row also leaves other open rows
 * as they are, where the library closes the previously opened row.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private final Scroller scroller;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /** Closes the menu immediately. */
    public void quickClose() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        View content = firstVisibleChild();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int childWidthSpec;
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        padH + lp.leftMargin + lp.rightMargin, lp.width);
            } else {
                int w = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH - lp.leftMargin - lp.rightMargin);
                childWidthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            }
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    padV + lp.topMargin + lp.bottomMargin, lp.height);
            content.measure(childWidthSpec, childHeightSpec);
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int height = resolveSize(contentHeight + padV, heightMeasureSpec);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - padV), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == content || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, unspecified, 0, menuHeightSpec, 0);
        }
        setMeasuredDimension(resolveSize(contentWidth + padH, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        View content = firstVisibleChild();
        int menu = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            int used = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            x += used;
            if (child != content) {
                menu += used;
            }
        }
        menuWidth = menu;
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    private View firstVisibleChild() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                return child;
            }
        }
        return null;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- touch handling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            lastX = downX;
            dragging = false;
            scroller.abortAnimation();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && startsDrag(ev)) {
            lastX = ev.getX();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Tracks the press and the start of a drag as interception does.
        onInterceptTouchEvent(ev);
        int action = ev.getActionMasked();
        if (dragging && action == MotionEvent.ACTION_MOVE) {
            float x = ev.getX();
            int target = getScrollX() + (int) (lastX - x);
            scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
            lastX = x;
        } else if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
            dragging = false;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return true;
    }

    /** Marks the gesture as a horizontal drag once it passes the touch slop. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (menuWidth > 0 && dx > touchSlop && dx > dy) {
            dragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void smoothScrollTo(int x) {
        scroller.abortAnimation();
        int dx = x - getScrollX();
        if (dx == 0) {
            return;
        }
        scroller.startScroll(getScrollX(), 0, dx, 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
