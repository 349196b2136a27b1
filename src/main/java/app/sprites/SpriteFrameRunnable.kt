/*
 * Runs one frame step for a sprite: index 0 hands the frame to CoreSprite.onFrameDecoded, and any
 * other index clears forcePause before scheduling the frame.
 */
package app.sprites

import pch.apps.libraries.ui.widgets.animations.CoreSprite

class SpriteFrameRunnable(val sprite: CoreSprite, val frame: CoreSprite.Frame, val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> CoreSprite.onFrameDecoded(sprite, frame)
            else -> {
                sprite.forcePause = false
                sprite.scheduleFrame(frame)
            }
        }
    }
}
