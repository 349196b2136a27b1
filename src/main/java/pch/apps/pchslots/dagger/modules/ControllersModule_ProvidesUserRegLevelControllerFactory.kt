/*
 * Produces a UserRegLevelController behind the ActionController type from an ActivityHandler and
 * an AppPref, both resolved only when get() runs.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.UserRegLevelController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ControllersModule_ProvidesUserRegLevelControllerFactory(
    val module: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
    /**
     * Unlike the subscreen and sweep controller factories, this one needs just two dependencies.
     * Each call yields a separate instance.
     */
    override fun get(): ActionController {
        return UserRegLevelController(
                activityHandlerProvider.get(),
                appPrefProvider.get())
    }
}
