package pch.apps.pchslots.ui.slot_machine.paylines;

import android.animation.ValueAnimator;

/**
 * Closes the box's frame in as the animated value goes from 1 to 0.
 */
class WhiteBox$1 implements ValueAnimator.AnimatorUpdateListener {
    public final WhiteBox box;

    public WhiteBox$1(WhiteBox box) {
        this.box = box;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        box.progress = (float) animation.getAnimatedValue();
        box.invalidate();
    }
}
