/*
 * Supplies a PopupController typed as ActionController, built from the activity handler, AppPref
 * and a LogService. It is the only controller factory here that takes a LogService.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.PopupController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ControllersModule_ProvidesPopUpControllerFactory
    (
    private val module: ControllersModule,
    private val activityHandlerProvider: Provider<ActivityHandler>,
    private val appPrefProvider: Provider<AppPref>,
    private val logServiceProvider: Provider<LogService>
) : Provider<ActionController> {

    // Each get resolves all three providers and constructs a separate PopupController; the
    // argument order must match that class's constructor.
    override fun get(): ActionController = PopupController(
        activityHandlerProvider.get(),
        appPrefProvider.get(),
        logServiceProvider.get()
    )
 }
