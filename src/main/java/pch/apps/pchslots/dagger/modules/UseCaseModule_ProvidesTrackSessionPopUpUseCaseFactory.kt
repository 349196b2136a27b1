/*
 * Builds a TrackSessionPopUpUseCase from a SessionLogService and an AppDataService. Both providers
 * are resolved on every get(), the log service first. A new TrackSessionPopUpUseCaseImpl is
 * constructed each time.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSessionPopUpUseCaseImpl

class UseCaseModule_ProvidesTrackSessionPopUpUseCaseFactory(val module : UseCaseModule,
                                                            val sessionLogServiceProvider : Provider<SessionLogService>,
                                                            val appDataServiceProvider : Provider<AppDataService>) : Provider<TrackSessionPopUpUseCase> {


    override fun get() : TrackSessionPopUpUseCase {
        val sessionLogService = sessionLogServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        // Order here follows the Impl constructor: the log service, then app data.
        return TrackSessionPopUpUseCaseImpl (sessionLogService, appDataService)
    }
}
