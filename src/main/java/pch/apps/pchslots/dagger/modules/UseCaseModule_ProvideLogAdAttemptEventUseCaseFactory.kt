/*
 * Supplies LogAdAttemptEventUseCase by resolving an AdLogService from its provider and wrapping it
 * in LogAdAttemptEventUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdAttemptEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdAttemptEventUseCaseImpl

class UseCaseModule_ProvideLogAdAttemptEventUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val adLogServiceProvider: Provider<AdLogService>
) : Provider<LogAdAttemptEventUseCase> {
    /**
     * The log service is fetched on every call, and each call returns a new Impl rather than a
     * cached one.
     */
    override fun get(): LogAdAttemptEventUseCase {
        val adLogService: AdLogService = adLogServiceProvider.get()
        return LogAdAttemptEventUseCaseImpl(adLogService)
    }
}
