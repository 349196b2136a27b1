/*
 * Supplies the tiles subscreen presenter from the app data service, the session service and the
 * path helper, building a new TilesSubscreenPresenterImpl on each get().
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.presenter.TilesSubscreenPresenter
import pch.apps.pchslots.mvp.presenter.TilesSubscreenPresenterImpl

class FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory(
    val module: FragmentPresentersModule,
    val appDataService: Provider<AppDataService>,
    val sessionService: Provider<SessionService>,
    val pathHelper: Provider<ActionPathHelper>
) : Provider<TilesSubscreenPresenter> {
    /**
     * In the other factories here the path helper comes first or second, but here it is read and
     * passed last, matching this constructor's parameter order of appData, session, helper.
     */
    override fun get(): TilesSubscreenPresenter {
        val appData = appDataService.get()
        val session = sessionService.get()
        val helper = pathHelper.get()
        return TilesSubscreenPresenterImpl(
            appData,
            session,
            helper
        )
    }
}
