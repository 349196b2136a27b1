/*
 * Update listener that copies each animated colour into the box's frame paint.
 */
package pch.apps.pchslots.ui.slot_machine.paylines;

import android.animation.ValueAnimator;

/**
 * Tints the box with the animated colour.
 */
class WhiteBox$2 implements ValueAnimator.AnimatorUpdateListener {
    public final WhiteBox box;

    public WhiteBox$2(WhiteBox box) {
        this.box = box;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer colour; invalidate redraws the frame with it.
        box.framePaint.setColor((int) animation.getAnimatedValue());
        box.invalidate();
    }
}
