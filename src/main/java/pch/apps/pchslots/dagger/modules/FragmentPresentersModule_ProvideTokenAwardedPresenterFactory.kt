/*
 * Supplies the token awarded presenter by reading the path helper and session service from their
 * providers on each get(). It passes them, in that order, to a new TokenAwardedPresenterImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.presenter.drop_down.token.TokenAwardedPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.token.TokenAwardedPresenterImpl

class FragmentPresentersModule_ProvideTokenAwardedPresenterFactory(
        val module: FragmentPresentersModule,
        val pathHelper: Provider<ActionPathHelper>,
        val sessionService: Provider<SessionService>
) : Provider<TokenAwardedPresenter> {
    /**
     * If either provider throws, the exception propagates and no presenter is returned.
     */
    override fun get(): TokenAwardedPresenter {
        val helper = pathHelper.get()
        val session = sessionService.get()
        return TokenAwardedPresenterImpl(
                helper,
                session
        )
    }
}
