/*
 * Supplies TrackMixPanelStartedUseCase instances. Each get() resolves a SessionLogService from its
 * provider and builds a new TrackMixPanelStartedUseCaseImpl with it. Nothing is held between
 * calls.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackMixPanelStartedUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackMixPanelStartedUseCaseImpl

class UseCaseModule_ProvidesTrackMixPanelStartedUseCaseFactory(val module : UseCaseModule,
                                                               val sessionLogServiceProvider : Provider<SessionLogService>) : Provider<TrackMixPanelStartedUseCase> {


    override fun get() : TrackMixPanelStartedUseCase {
        val sessionLogService = sessionLogServiceProvider.get()
        return TrackMixPanelStartedUseCaseImpl (sessionLogService)
    }
}
