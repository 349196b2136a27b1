// Stand-in for com.tubb.smrv (SwipeMenuRecyclerView's swipe menu layouts), which no registry here
// serves: the horizontal swipe menu. The first child is the content; the second, if any, is the
// begin (left) menu, laid out left of the content and pulled in by a drag to the right.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Handles only a begin (left) menu, the second child, unlike the library's layout, which also
 * takes an end (right) menu, so here the switch listener's c() and d() and the fraction listener's
 * a() are never called.
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {
    private final int touchSlop;
    private float downX;
    private int downScrollX;
    private boolean dragging;
    private boolean open;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** A width just set on the menu counts before the next layout pass measures it. */
    private int menuWidth() {
        View menu = menu();
        if (menu == null) {
            return 0;
        }
        int width = menu.getLayoutParams() == null ? 0 : menu.getLayoutParams().width;
        return width > 0 ? width : menu.getMeasuredWidth();
    }

    @Override
    public int d(float fraction) {
        return Math.round(-fraction * menuWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            menu.layout(-menu.getMeasuredWidth(), menu.getTop(), 0, menu.getBottom());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(d(1f), Math.min(0, x));
        if (target == getScrollX()) {
            return;
        }
        super.scrollTo(target, y);
        int width = menuWidth();
        if (fractionListener != null && width > 0) {
            fractionListener.b(this, -target / (float) width);
        }
        boolean nowOpen = target == d(1f) || (open && target < z);
        if (nowOpen != open) {
            open = nowOpen;
            if (switchListener != null) {
                if (open) {
                    switchListener.a(this);
                } else {
                    switchListener.b(this);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScrollX = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = Math.abs(event.getX() - downX) > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScrollX = getScrollX();
                scroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(downScrollX - Math.round(event.getX() - downX), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A menu dragged past half way opens; otherwise it goes back to rest.
                dragging = false;
                g(c, getScrollX() < d(0.5f) ? d(1f) : z);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
