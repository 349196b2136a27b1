/*
 * Supplies TrackSignOutUseCase instances that need the Android Application alongside a
 * SessionLogService. Both are fetched from their providers inside each get() and passed to a new
 * TrackSignOutUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSignOutUseCaseImpl

class UseCaseModule_ProvidesTrackSignOutUseCaseFactory(val module : UseCaseModule,
                                                       val sessionLogServiceProvider : Provider<SessionLogService>,
                                                       val applicationProvider : Provider<Application>) : Provider<TrackSignOutUseCase> {


    override fun get() : TrackSignOutUseCase {
        val sessionLogService = sessionLogServiceProvider.get()
        // The Application comes from a provider like any other dependency, so this factory holds
        // no direct reference to it between calls.
        val application = applicationProvider.get()
        return TrackSignOutUseCaseImpl (sessionLogService, application)
    }
}
