// Stand-in for com.tubb.smrv (SwipeMenuRecyclerView's swipe menu layouts), which no registry here
// serves: a layout that scrolls its content aside to show a menu, by drag or by call, and reports
// the open fraction and the opening and closing to its listeners. Names are those the app calls.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.tubb.smrv.listener.SwipeFractionListener;
import com.tubb.smrv.listener.SwipeSwitchListener;

public abstract class SwipeMenuLayout extends FrameLayout {
    /** Duration of a scroll started by a call or a released drag, in milliseconds. */
    public int c = 300;
    /** The scroll position the layout rests at when closed. */
    public int z;
    /** The scroll position that the running scroll heads for. */
    public int y;

    protected final OverScroller scroller;
    protected SwipeSwitchListener switchListener;
    protected SwipeFractionListener fractionListener;
    protected boolean swipeEnable = true;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
    }

    public void setSwipeListener(SwipeSwitchListener listener) {
        switchListener = listener;
    }

    public void setSwipeFractionListener(SwipeFractionListener listener) {
        fractionListener = listener;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    /** When closed, the menu stays open by this percent of its width. */
    public void setCloseOffset(int percent) {
        z = d(percent / 100f);
    }

    /** The scroll position at which the menu is open by the fraction. */
    public abstract int d(float fraction);

    /** Opens the menu, scrolling. */
    public void a() {
        g(c, d(1f));
    }

    /** Scrolls to the position over the duration. */
    public void g(int duration, int target) {
        y = target;
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), getScrollY(), target - getScrollX(), 0, duration);
        postOnAnimation(step);
    }

    /** One frame of the scroll; it runs on the animation clock, whether or not the view draws. */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                postOnAnimation(this);
            }
        }
    };
}
