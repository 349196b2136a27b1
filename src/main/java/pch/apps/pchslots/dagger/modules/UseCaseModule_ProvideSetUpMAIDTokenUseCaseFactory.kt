/*
 * Provides SetUpMAIDTokenUseCase by fetching a session service, a mobile auth registration service
 * and an analytics engine from their providers, then building SetUpMAIDTokenUseCaseImpl from them.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.authenticate.MobileAuthRegService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.splash.SetUpMAIDTokenUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.SetUpMAIDTokenUseCaseImpl

class UseCaseModule_ProvideSetUpMAIDTokenUseCaseFactory(
    val module: UseCaseModule,
    val sessionService: Provider<SessionService>,
    val mobileAuthRegService: Provider<MobileAuthRegService>,
    val analyticsManagerEngine: Provider<AnalyticsManagerEngine>
) : Provider<SetUpMAIDTokenUseCase> {

    override fun get(): SetUpMAIDTokenUseCase {
        // The providers are resolved into locals in field order (session, auth registration,
        // engine), but the constructor receives them in a different order. Keep the locals and the
        // argument list in step whenever either one changes.
        val session = sessionService.get()
        val mobileAuthReg = mobileAuthRegService.get()
        val engine = analyticsManagerEngine.get()
        // The use case takes the auth registration service first
        return SetUpMAIDTokenUseCaseImpl(mobileAuthReg, session, engine)
    }
}
