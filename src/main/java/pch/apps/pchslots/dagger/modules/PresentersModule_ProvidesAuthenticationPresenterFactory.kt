/*
 * Assembles the authentication presenter from an action path helper and eight use cases covering
 * registration events, session pop-up tracking, UI taps, time stamps and the do-not-sell privacy
 * flags. The factory holds one provider per dependency and resolves all nine of them on every get
 * call, so nothing is cached here. Construction is purely positional, so the long parameter list
 * carries the main risk when editing.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPubDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.presenter.authentication.AuthenticationPresenter
import pch.apps.pchslots.mvp.presenter.authentication.AuthenticationPresenterImpl

/**
 * The nine providers are declared in the order the presenter constructor expects. Adding or
 * reordering a dependency means changing this list, the get body and any code that constructs this
 * factory together.
 */
class PresentersModule_ProvidesAuthenticationPresenterFactory(
        val module: PresentersModule,
        val actionPathHelperProvider: Provider<ActionPathHelper>,
        val registrationEventsUseCaseProvider: Provider<RegistrationEventsUseCase>,
        val trackSessionPopUpUseCaseProvider: Provider<TrackSessionPopUpUseCase>,
        val uiTapUseCaseProvider: Provider<UITapUseCase>,
        val storeSellUserDataFlagUseCaseProvider : Provider<StoreSellUserDataFlagUseCase>,
        val getPubDataUseCaseProvider: Provider<GetPubDataUseCase>,
        val getCurrentTimeStampUseCaseProvider: Provider<GetCurrentTimeStampUseCase>,
        val notifyPrivacyManagerUpdateUseCaseProvider: Provider<NotifyPrivacyManagerUpdateUseCase>,
        val getPendingGuestSellUserDataFlagUseCaseProvider: Provider<GetPendingGuestSellUserDataFlagUseCase>) : Provider<AuthenticationPresenter> {

    /**
     * Kotlin evaluates the arguments left to right, so if one provider throws, construction stops
     * before the later providers are reached and no presenter is returned.
     */
    override fun get(): AuthenticationPresenter {
        return AuthenticationPresenterImpl(
                actionPathHelperProvider.get(),
                registrationEventsUseCaseProvider.get(),
                trackSessionPopUpUseCaseProvider.get(),
                uiTapUseCaseProvider.get(),
                storeSellUserDataFlagUseCaseProvider.get(),
                getPubDataUseCaseProvider.get(),
                getCurrentTimeStampUseCaseProvider.get(),
                notifyPrivacyManagerUpdateUseCaseProvider.get(),
                getPendingGuestSellUserDataFlagUseCaseProvider.get()
        )
    }
}
