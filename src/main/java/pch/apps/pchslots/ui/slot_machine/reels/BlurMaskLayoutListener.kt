package pch.apps.pchslots.ui.slot_machine.reels

import android.view.ViewTreeObserver
import pch.apps.pchslots.ui.slot_machine.sprite.ReelBlurSprite

/**
 * Puts a reel's blur sprite over its reel once the sprite has been laid out, then stops
 * listening.
 */
class BlurMaskLayoutListener(
    private val sprite: ReelBlurSprite,
    private val container: ReelContainerView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (sprite.width == 0) {
            return
        }
        sprite.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val index = container.blurringReels.indexOf(sprite)
        val reel = container.mReels.getOrNull(index) ?: return
        sprite.x = reel.x
        sprite.y = reel.y
    }
}
