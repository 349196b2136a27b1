/*
 * Update listener for the fade animator. Each frame's value in [0, 1] selects the path segment
 * whose fraction range contains it, and that segment is added or removed, along with any earlier
 * segment not yet in the target state.
 */
package pch.apps.pchslots.ui.slot_machine.paylines;

import android.animation.ValueAnimator;

class PayLines$1 implements ValueAnimator.AnimatorUpdateListener {
    public final PayLines lines;
    public final boolean remove;

    public PayLines$1(PayLines lines, boolean removeLine) {
        this.lines = lines;
        remove = removeLine;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();

        for (int i = 0, len = lines.segmentFractions.length; i < len; i++) {
            float fractionLow = i == 0 ? 0F : lines.segmentFractions[i - 1];
            float fractionHi = lines.segmentFractions[i];
            // Ranges are [previous, current): with four segments (0.25, 0.5, 0.75, 1.0), value 0.6
            // picks segment 2, and exactly 1.0 picks none, a case the end listener covers.
            if (value < fractionLow || value >= fractionHi) {
                continue;
            }

            if ((lines.lines[i] == null && !remove) || (lines.lines[i] != null && remove)) {
                lines.updateLine(i, remove);

                // also update earlier segments that a skipped frame may have missed
                for (int j = 0; j < i; j++) {
                    if ((lines.lines[j] == null && !remove) ||
                            (lines.lines[j] != null && remove)) {
                        lines.updateLine(j, remove);
                    }
                }
            }
        }
    }
}
