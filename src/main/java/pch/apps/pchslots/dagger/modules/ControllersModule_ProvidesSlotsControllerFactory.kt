package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.SlotsController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

/**
 * Supplies a SlotsController typed as ActionController, built from the activity handler and
 * AppPref that the injected providers return.
 */
class ControllersModule_ProvidesSlotsControllerFactory
    (
    private val module: ControllersModule,
    private val activityHandlerProvider: Provider<ActivityHandler>,
    private val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
    // Each call constructs a new SlotsController from fresh provider lookups; only the
    // ActionController view reaches the caller.
    override fun get(): ActionController = SlotsController(
        activityHandlerProvider.get(),
        appPrefProvider.get()
    )
 }
