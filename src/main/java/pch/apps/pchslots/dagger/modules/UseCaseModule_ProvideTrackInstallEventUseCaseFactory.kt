/*
 * Provides TrackInstallEventUseCase by building TrackInstallEventUseCaseImpl from the session
 * service and the session log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackInstallEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackInstallEventUseCaseImpl

class UseCaseModule_ProvideTrackInstallEventUseCaseFactory(
    val module: UseCaseModule,
    val sessionService: Provider<SessionService>,
    val sessionLogService: Provider<SessionLogService>
) : Provider<TrackInstallEventUseCase> {

    /**
     * The session service comes first and the session log second, by position. Both providers are
     * resolved anew and a fresh implementation is built on each call.
     */
    override fun get(): TrackInstallEventUseCase {
        return TrackInstallEventUseCaseImpl(
            sessionService.get(), sessionLogService.get()
        )
    }
}
