/*
 * Builds a TrackUserVisitUseCase for the dependency graph. get pulls one value from each of ten
 * providers, ranging from services and a cloud-variables DAO to a time source and the Android
 * Application. It hands them to TrackUserVisitUseCaseImpl in a fixed positional order. The class
 * holds no state beyond the providers it receives.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserVisitUseCaseImpl
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao

/**
 * The injector wires these constructor parameters. Their order here need not match the Impl's;
 * only the order of the arguments inside get has to.
 */
class UseCaseModule_ProvideTrackUserVisitUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val tokenServiceProvider: Provider<TokenService>,
    val vipServiceProvider: Provider<VipService>,
    val sessionLogServiceProvider: Provider<SessionLogService>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val rewardsServiceProvider: Provider<RewardsService>,
    val cloudVariablesDaoProvider: Provider<CloudVariablesDao>,
    val appDataServiceProvider: Provider<AppDataService>,
    val userAttributionServiceProvider: Provider<UserAttributionService>,
    val applicationProvider: Provider<Application>,
) : Provider<TrackUserVisitUseCase> {
    /**
     * Every call resolves all ten providers in the listed order and constructs a new
     * TrackUserVisitUseCaseImpl. Whether the services themselves are shared depends on how each
     * provider is bound.
     */
    override fun get(): TrackUserVisitUseCase = TrackUserVisitUseCaseImpl(
        sessionServiceProvider.get(),
        tokenServiceProvider.get(),
        vipServiceProvider.get(),
        sessionLogServiceProvider.get(),
        myTrueTimeProvider.get(),
        rewardsServiceProvider.get(),
        cloudVariablesDaoProvider.get(),
        appDataServiceProvider.get(),
        userAttributionServiceProvider.get(),
        applicationProvider.get()
    )
}
