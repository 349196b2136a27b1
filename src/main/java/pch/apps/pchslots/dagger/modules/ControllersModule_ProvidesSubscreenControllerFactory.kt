/*
 * Builds a SubscreenController and hands it out as an ActionController. Its ActivityHandler,
 * AppPref and SessionService come from providers, and they are fetched only when get() is called,
 * not when the factory is constructed.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.SubscreenController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ControllersModule_ProvidesSubscreenControllerFactory(
    val module: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<ActionController> {
    /**
     * Each call constructs a fresh controller. The three providers are each queried once, in
     * constructor-argument order.
     */
    override fun get(): ActionController {
        return SubscreenController(
                activityHandlerProvider.get(),
                appPrefProvider.get(),
                sessionServiceProvider.get())
    }
}
