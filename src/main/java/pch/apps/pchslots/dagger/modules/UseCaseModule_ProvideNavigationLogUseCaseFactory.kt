/*
 * Supplies NavigationLogUseCase by resolving a NavigationLogService from its provider and wrapping
 * it in NavigationLogUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCaseImpl

class UseCaseModule_ProvideNavigationLogUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<NavigationLogUseCase> {
    /**
     * Resolution happens on every call, so each get() yields a new Impl and nothing is cached
     * here.
     */
    override fun get(): NavigationLogUseCase {
        val navigationLogService: NavigationLogService = navigationLogServiceProvider.get()
        return NavigationLogUseCaseImpl(
            navigationLogService
        )
    }
}
