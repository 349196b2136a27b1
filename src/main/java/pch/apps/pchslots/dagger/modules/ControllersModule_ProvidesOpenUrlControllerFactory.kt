/*
 * Supplies an OpenUrlController typed as ActionController, giving it the activity handler, AppPref
 * and a FetchUserUrlCredentialsUseCase drawn from the injected providers.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.OpenUrlController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.mvp.model.use_cases.user.FetchUserUrlCredentialsUseCase
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ControllersModule_ProvidesOpenUrlControllerFactory (
    private val module: ControllersModule,
    private val activityHandlerProvider: Provider<ActivityHandler>,
    private val appPrefProvider: Provider<AppPref>,
    private val fetchUserUrlCredentialsUseCaseProvider: Provider<FetchUserUrlCredentialsUseCase>
) : Provider<ActionController> {
    /**
     * The three providers are resolved in this order on every call, and the results go into the
     * OpenUrlController constructor by position, so a new controller comes back each time.
     */
    override fun get(): ActionController = OpenUrlController(
        activityHandlerProvider.get(),
        appPrefProvider.get(),
        fetchUserUrlCredentialsUseCaseProvider.get()
    )
 }
