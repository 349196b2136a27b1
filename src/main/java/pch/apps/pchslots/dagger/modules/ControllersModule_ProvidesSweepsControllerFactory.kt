/*
 * Supplies a SweepController typed as ActionController. It is assembled from an ActivityHandler,
 * an AppPref and a CompleteSweepsUseCase, all fetched through providers on every get() call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.SweepController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteSweepsUseCase
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ControllersModule_ProvidesSweepsControllerFactory(
    val module: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>,
    val completeSweepsUseCaseProvider: Provider<CompleteSweepsUseCase>
) : Provider<ActionController> {
    /**
     * Returns a new controller per call. The activity handler, preferences and use-case providers
     * are read left to right, once each.
     */
    override fun get(): ActionController {
        return SweepController(
                activityHandlerProvider.get(),
                appPrefProvider.get(),
                completeSweepsUseCaseProvider.get())
    }
}
