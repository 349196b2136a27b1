/*
 * Provides SignOutUseCase by building SignOutUseCaseImpl, imported from the unnamed package, from
 * six dependencies: the session and app data services, the cloud variables DAO, the navigation and
 * session log services, and the Application. The Application is passed in as applicationContext,
 * so the implementation receives the application object rather than an Activity.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.SignOutUseCase
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao

import unnamed.SignOutUseCaseImpl

class UseCaseModule_ProvideSignOutUseCaseFactory(
    val module: UseCaseModule,
    val sessionService: Provider<SessionService>,
    val appDataService: Provider<AppDataService>,
    val cloudVariablesDao: Provider<CloudVariablesDao>,
    val navigationLogService: Provider<NavigationLogService>,
    val sessionLogService: Provider<SessionLogService>,
    val applicationContext: Provider<Application>
) : Provider<SignOutUseCase> {

    /**
     * Each call resolves all six providers in field order and passes them by position, so a change
     * to the constructor's parameter order must be mirrored here. A new SignOutUseCaseImpl results
     * every time.
     */
    override fun get(): SignOutUseCase {
        return SignOutUseCaseImpl(
            sessionService.get(),
            appDataService.get(),
            cloudVariablesDao.get(),
            navigationLogService.get(),
            sessionLogService.get(),
            applicationContext.get()
        )
    }
}
