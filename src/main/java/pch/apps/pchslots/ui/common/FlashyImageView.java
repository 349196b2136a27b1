/*
 * An image view that passes each touch event to a FlashyHelper bound to itself, then returns the
 * normal image view handling.
 */
package pch.apps.pchslots.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import pch.apps.pchslots.utils.FlashyHelper;

public class FlashyImageView extends AppCompatImageView {

    public FlashyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initialised after the superclass constructor and before either constructor body, so it
     * exists before any touch arrives.
     */
    public FlashyHelper flashyHelper = new FlashyHelper(this);

    public FlashyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        flashyHelper.handleTouch(this, event);

        return super.onTouchEvent(event);
    }
}
