/*
 * Supplies a CompleteGameUseCase to the injector, built from the sweep and session services.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteGameUseCaseImpl

/**
 * Factory class for creating a CompleteGameUseCase instance.
 */
class UseCaseModule_ProvidesCompleteGameUseCaseFactory(
    val module: UseCaseModule,
    val sweepServiceProvider: Provider<SweepService>,
    val sessionServiceProvider: Provider<SessionService>
): Provider<CompleteGameUseCase> {
    /**
     * The sweep service goes first and the session service second as positional arguments. Both
     * providers are resolved on every call, so each call yields a new CompleteGameUseCaseImpl.
     */
    override fun get(): CompleteGameUseCase = CompleteGameUseCaseImpl(
        sweepServiceProvider.get(),
        sessionServiceProvider.get()
    )
}
