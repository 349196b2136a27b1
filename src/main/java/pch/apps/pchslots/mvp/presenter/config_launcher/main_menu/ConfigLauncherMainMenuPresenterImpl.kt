/*
 * Declares a presenter bound to the plain View type that adds no behaviour to Rx2PresenterImpl.
 * Subscription, disposal and network-retry handling all come from the base class.
 */
package pch.apps.pchslots.mvp.presenter.config_launcher.main_menu

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetSaveResponsesUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetServerUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.View

/**
 * The four use cases are exposed as public properties. The ActionPathHelper is only forwarded to
 * the base constructor.
 */
class ConfigLauncherMainMenuPresenterImpl(
    pathInterface: ActionPathHelper,
    val getConfigLauncherMainMenuConfigUseCase: GetConfigLauncherMainMenuConfigUseCase,
    val setServerUseCase: SetServerUseCase,
    val setSaveResponsesUseCase: SetSaveResponsesUseCase,
    val getLoggedExceptionsUseCase: GetLoggedExceptionsUseCase
) : Rx2PresenterImpl<View>(pathInterface)
