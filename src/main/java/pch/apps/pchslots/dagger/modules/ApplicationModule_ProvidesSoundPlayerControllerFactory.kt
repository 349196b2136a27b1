/*
 * Creates a SoundPlayerControllerImpl from the AppPref the provider yields. Unlike the other
 * ApplicationModule factories here that use the Application, it needs only AppPref and never reads
 * ApplicationModule.sApplication.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.ui.widgets.sound.SoundPlayerController
import pch.apps.pchslots.mvp.model.SoundPlayerControllerImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ApplicationModule_ProvidesSoundPlayerControllerFactory
    (
    private val module: ApplicationModule, private val appPrefProvider: Provider<AppPref>
) : Provider<SoundPlayerController> {

    override fun get(): SoundPlayerController = SoundPlayerControllerImpl(appPrefProvider.get())
 }
