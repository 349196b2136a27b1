/*
 * A linear layout that, once given an image view, forwards its touch events to a FlashyHelper
 * built around that image; forwarding can be switched off.
 */
package pch.apps.pchslots.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import pch.apps.pchslots.utils.FlashyHelper;

public class FlashyLinearLayout extends LinearLayoutCompat {

    public void setFlashyImageView(ImageView imageView) {
        // Replaces any earlier helper. Until this is called, flashyHelper is null and touches are
        // not forwarded.
        this.flashyHelper = new FlashyHelper(imageView);
    }

    public FlashyHelper flashyHelper;
    public boolean flashEnabled = true;

    public FlashyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (flashyHelper != null && flashEnabled) {
            // The layout is passed as the touched view, while the helper was built around the
            // image view.
            flashyHelper.handleTouch(this, event);
        }

        // The helper does not affect the result; the return value always comes from the
        // superclass.
        return super.onTouchEvent(event);
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }
}
