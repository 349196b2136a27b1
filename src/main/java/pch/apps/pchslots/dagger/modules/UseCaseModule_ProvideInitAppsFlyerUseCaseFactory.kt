/*
 * Supplies InitAppsFlyerUseCase by gathering an AnalyticsManagerEngine, a UserAttributionService
 * and a MyTrueTime from three providers and passing them to InitAppsFlyerUseCaseImpl. Only get()
 * touches the providers, so building the factory resolves nothing.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.use_cases.session.InitAppsFlyerUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.InitAppsFlyerUseCaseImpl

class UseCaseModule_ProvideInitAppsFlyerUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    @JvmField val userAttributionServiceProvider: Provider<UserAttributionService>,
    @JvmField val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<InitAppsFlyerUseCase> {
    /**
     * The providers are resolved in the order engine, attribution service, MyTrueTime, which is
     * the order the Impl takes them in. Each call yields a new Impl, and the factory caches
     * nothing.
     */
    override fun get(): InitAppsFlyerUseCase {
        val analyticsManagerEngine: AnalyticsManagerEngine = analyticsManagerEngineProvider.get()
        val userAttributionService: UserAttributionService = userAttributionServiceProvider.get()
        val myTrueTime: MyTrueTime = myTrueTimeProvider.get()
        return InitAppsFlyerUseCaseImpl(
            analyticsManagerEngine,
            userAttributionService,
            myTrueTime
        )
    }
}
