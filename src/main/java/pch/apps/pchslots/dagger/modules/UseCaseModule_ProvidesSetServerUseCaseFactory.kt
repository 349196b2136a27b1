/*
 * Supplies SetServerUseCase instances backed by AppPref. Each get() takes an AppPref from the held
 * provider and builds a new SetServerUseCaseImpl around it.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetServerUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetServerUseCaseImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class UseCaseModule_ProvidesSetServerUseCaseFactory(val module : UseCaseModule,
                                                    val appPrefProvider : Provider<AppPref>) : Provider<SetServerUseCase> {


    override fun get() : SetServerUseCase {
        val appPref = appPrefProvider.get()
        return SetServerUseCaseImpl (appPref)
    }
}
