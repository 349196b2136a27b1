/*
 * Produces a SoundPoolPlayerImpl that uses the application context and is governed by a
 * SoundPlayerController taken from the injected provider.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.ui.widgets.sound.SoundPlayerController
import pch.apps.libraries.ui.widgets.sound.SoundPoolPlayerImpl

class ApplicationModule_ProvidesSoundPoolPlayerFactory
    (
    private val module: ApplicationModule, private val soundPlayerControllerProvider: Provider<SoundPlayerController>
) : Provider<SoundPlayer> {

    override fun get(): SoundPlayer {
        // The controller is fetched first, and only then is the lateinit sApplication read, which
        // requires the ApplicationModule constructor to have run already.
        val controller = soundPlayerControllerProvider.get()
        return SoundPoolPlayerImpl(ApplicationModule.sApplication.applicationContext, controller)
    }
 }
