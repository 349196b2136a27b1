/*
 * Provides TrackReturningUserUseCase by building TrackReturningUserUseCaseImpl from eight
 * dependencies: user status, session log, MyTrueTime, session, analytics engine, user attribution,
 * promo and app data. The factory holds one provider per dependency and resolves them only when
 * get() is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.services.user_status.UserStatusService
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCaseImpl

class UseCaseModule_ProvideTrackReturningUserUseCaseFactory(
    val module: UseCaseModule,
    val userStatusService: Provider<UserStatusService>,
    val sessionLogService: Provider<SessionLogService>,
    val myTrueTime: Provider<MyTrueTime>,
    val sessionService: Provider<SessionService>,
    val analyticsManagerEngine: Provider<AnalyticsManagerEngine>,
    val userAttributionService: Provider<UserAttributionService>,
    val promoService: Provider<PromoService>,
    val appDataService: Provider<AppDataService>
) : Provider<TrackReturningUserUseCase> {

    /**
     * All eight providers are resolved in declaration order on each call and passed by position,
     * so this argument list must track the constructor exactly. Each call returns a new instance.
     */
    override fun get(): TrackReturningUserUseCase {
        return TrackReturningUserUseCaseImpl(
            userStatusService.get(),
            sessionLogService.get(),
            myTrueTime.get(),
            sessionService.get(),
            analyticsManagerEngine.get(),
            userAttributionService.get(),
            promoService.get(),
            appDataService.get()
        )
    }
}
