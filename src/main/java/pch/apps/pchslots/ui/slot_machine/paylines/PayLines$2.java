/*
 * End listener of the fade animator: it sweeps every segment and adds or removes whichever is not
 * yet in the target state, so the path ends fully drawn or fully cleared even when frames skipped
 * segments.
 */
package pch.apps.pchslots.ui.slot_machine.paylines;

import android.animation.Animator;

import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener;

class PayLines$2 extends SimpleEndAnimatorListener {
    public final PayLines lines;
    public final boolean remove;

    public PayLines$2(PayLines lines, boolean removeLine) {
        this.lines = lines;
        remove = removeLine;
    }

    @Override
    public final void onEnd(Animator animation) {
        // make sure every segment ends up in the target state
        for (int j = 0, slen = lines.segmentFractions.length; j < slen; j++) {
            if ((lines.lines[j] == null && !remove) || (lines.lines[j] != null && remove)) {
                lines.updateLine(j, remove);
            }
        }
    }
}
