/*
 * Backs the widget library's SoundPlayerController with AppPref: the sound-enabled flag is read
 * and written straight through, with no state kept here.
 */
package pch.apps.pchslots.mvp.model

import pch.apps.libraries.ui.widgets.sound.SoundPlayerController
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class SoundPlayerControllerImpl(private val preferences: AppPref) : SoundPlayerController {

    override fun isSoundEnabled(): Boolean {
        return preferences.isSoundEnabled()
    }

    override fun setSoundEnabled(enable: Boolean) {
        preferences.setSoundEnabled(enable)
    }
}
