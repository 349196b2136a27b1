package pch.apps.pchslots.ui.common.left_slider

import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.ui.animation.Animation

/**
 * The game screen behind the left slider: told what the user does in the slider, and keeps the
 * slider's animations in its lifecycle.
 */
interface LeftSwipeViewEventListener {
    val soundPlayer: SoundPlayer?

    fun onSpinStart()

    fun onSliderClosed()

    fun onTournamentEnd()

    fun getUserFirstName(): String?

    fun onInfoClosed()

    fun onPlayAgain()

    fun addAnimation(animation: Animation?)
}
