/*
 * End listener for the burst of the box that finishes a pass. When the burst ends, it schedules a
 * PayLinesEndAction built from this listener on the PayLinesAnimation view, after delay, which is
 * always 0.
 */
package pch.apps.pchslots.ui.slot_machine.paylines;

import android.animation.Animator;

import pch.apps.libraries.ui.utils.AnimateUtils;
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener;

class PayLinesAnimation$1 extends SimpleEndAnimatorListener {
    public final PayLinesAnimation animation;
    public final long delay;

    public PayLinesAnimation$1(PayLinesAnimation animation) {
        this.animation = animation;
        delay = 0L;
    }

    @Override
    public final void onEnd(Animator animation) {
        PayLinesEndAction endAction = new PayLinesEndAction(this);
        AnimateUtils.runDelayed(this.animation, endAction, delay);
    }
}
