/*
 * Produces the QA tools presenter from an action path helper, the app data service, the session
 * service and the use case that reads the sell-user-data flag. Each dependency is pulled from its
 * provider only when get is called and is passed straight into the concrete presenter.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.presenter.secret_spot.QAToolsPresenter
import pch.apps.pchslots.mvp.presenter.secret_spot.QAToolsPresenterImpl

class PresentersModule_ProvideQAToolsPresenterFactory(
        val module: PresentersModule,
        val actionPathHelperProvider: Provider<ActionPathHelper>,
        val appDataServiceProvider: Provider<AppDataService>,
        val sessionServiceProvider: Provider<SessionService>,
        val getSellUserDataFlagUseCaseProvider: Provider<GetSellUserDataFlagUseCase>) : Provider<QAToolsPresenter> {

    /**
     * The argument order must match the presenter constructor: helper, app data service, session
     * service, then flag use case. The providers are called in that same order on each request.
     */
    override fun get(): QAToolsPresenter {
        return QAToolsPresenterImpl(
                actionPathHelperProvider.get(),
                appDataServiceProvider.get(),
                sessionServiceProvider.get(),
                getSellUserDataFlagUseCaseProvider.get()
        )
    }
}
