/*
 * A scroll view with hidden scroll bars that never intercepts or consumes touch events, so the
 * user cannot drag it and it scrolls only from code.
 */
package pch.apps.pchslots.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockedScrollView extends ScrollView {

    public LockedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(LockedScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false passes touches to the children instead of starting a drag.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        return false;
    }
}
