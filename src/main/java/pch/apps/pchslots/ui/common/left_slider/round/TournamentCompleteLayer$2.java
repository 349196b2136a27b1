/*
 * Start-only animator listener that, as the animation begins, makes the layer's trophy image
 * visible and plays one sound, the third ID in the layer's getSoundResourceIds list.
 */
package pch.apps.pchslots.ui.common.left_slider.round;

import android.animation.Animator;
import android.view.View;

import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener;

class TournamentCompleteLayer$2 extends SimpleStartAnimatorListener {

    public final TournamentCompleteLayer layer;

    public TournamentCompleteLayer$2(TournamentCompleteLayer layer) {
        this.layer = layer;
    }

    @Override
    final public void onAnimationStart(Animator animation) {
        layer.endLayer.trophyImage.setVisibility(View.VISIBLE);
        layer.playSound(2131820585);
    }
}
