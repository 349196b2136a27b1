/*
 * Declares what a host must provide to show and hide the splash and to control its sound.
 */
package pch.apps.pchslots.ui.splash

import pch.apps.libraries.ui.widgets.sound.SoundPlayer

interface SplashController {

    fun showSplash()
    fun hideSplash()

    val soundPlayer: SoundPlayer
    fun setSoundEnabled(isEnabled: Boolean)

}
