/*
 * Animator listener bound to one TournamentCompleteLayer: it shows the end layer's title text when
 * the animation starts and its subtitle text when it ends, and does nothing on cancel or repeat.
 */
package pch.apps.pchslots.ui.common.left_slider.round;

import android.animation.Animator;
import android.view.View;

class TournamentCompleteLayer$1 implements Animator.AnimatorListener {

    public final TournamentCompleteLayer layer;

    public TournamentCompleteLayer$1(TournamentCompleteLayer layer) {
        this.layer = layer;
    }

    @Override
    final public void onAnimationCancel(Animator animation) {}

    @Override
    final public void onAnimationEnd(Animator animation) {
        // Runs only on a normal end, so the subtitle appears after the animation finishes, while
        // the title was already shown at its start.
        layer.endLayer.subtitleText.setVisibility(View.VISIBLE);
    }

    @Override
    final public void onAnimationRepeat(Animator animation) {}

    @Override
    final public void onAnimationStart(Animator animation) {
        layer.endLayer.titleText.setVisibility(View.VISIBLE);
    }
}
