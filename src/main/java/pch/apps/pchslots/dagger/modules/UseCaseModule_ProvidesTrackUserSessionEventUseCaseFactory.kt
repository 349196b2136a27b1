/*
 * Assembles a TrackUserSessionEventUseCase, the widest wiring here, from nine inputs. These are
 * session, VIP, session log, rewards, user attribution, app data and promo services, a MyTrueTime
 * clock source and the Android Application. get() resolves every provider in declaration order and
 * passes all results positionally into a new TrackUserSessionEventUseCaseImpl on each call.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCaseImpl

/**
 * The nine provider parameters are listed in the same order as the Impl constructor arguments.
 * Adding or removing a dependency means changing this list, the resolution block and the
 * constructor call together.
 */
class UseCaseModule_ProvidesTrackUserSessionEventUseCaseFactory(val module : UseCaseModule,
                                                                val sessionServiceProvider : Provider<SessionService>,
                                                                val vipServiceProvider : Provider<VipService>,
                                                                val sessionLogServiceProvider : Provider<SessionLogService>,
                                                                val myTrueTimeProvider : Provider<MyTrueTime>,
                                                                val rewardsServiceProvider : Provider<RewardsService>,
                                                                val userAttributionServiceProvider : Provider<UserAttributionService>,
                                                                val appDataServiceProvider : Provider<AppDataService>,
                                                                val applicationProvider : Provider<Application>,
                                                                val promoServiceProvider : Provider<PromoService>) : Provider<TrackUserSessionEventUseCase> {


    /**
     * Every provider is resolved on every call. A failure in any of them, for example the fourth,
     * stops the rest from being asked and propagates out of get().
     */
    override fun get() : TrackUserSessionEventUseCase {
        val sessionService = sessionServiceProvider.get()
        val vipService = vipServiceProvider.get()
        val sessionLogService = sessionLogServiceProvider.get()
        val myTrueTime = myTrueTimeProvider.get()
        val rewardsService = rewardsServiceProvider.get()
        val userAttributionService = userAttributionServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        val application = applicationProvider.get()
        val promoService = promoServiceProvider.get()
        // The nine arguments are positional. The sequence session, vip, sessionLog, myTrueTime,
        // rewards, userAttribution, appData, application, promo must match
        // TrackUserSessionEventUseCaseImpl's parameter list.
        return TrackUserSessionEventUseCaseImpl (sessionService, vipService, sessionLogService, myTrueTime, rewardsService, userAttributionService, appDataService, application, promoService)
    }
}
