/*
 * Builds an ActionPathHelper backed by ActionPathHelperImpl, using the app data service and action
 * controller factory that its two providers supply.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelperImpl
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.factories.ActionControllerFactory
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService

class ActionPathModule_ProvideActionPathHelperFactory(
  val module: ActionPathModule,
  val appDataServiceProvider: Provider<AppDataService>,
  val actionControllerFactoryProvider: Provider<ActionControllerFactory>
) : Provider<ActionPathHelper> {
  /**
   * Resolves both providers on every call and constructs a new ActionPathHelperImpl each time, so
   * whether instances are shared depends on those providers and not on this factory.
   */
  override fun get(): ActionPathHelper {
    val appDataService = appDataServiceProvider.get()
    val actionControllerFactory = actionControllerFactoryProvider.get()
    return ActionPathHelperImpl(appDataService, actionControllerFactory)
  }
}
