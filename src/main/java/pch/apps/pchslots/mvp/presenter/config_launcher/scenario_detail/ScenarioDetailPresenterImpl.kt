/*
 * Declares a presenter bound to the plain View type that only adds two use-case properties to
 * Rx2PresenterImpl, which supplies all subscription and retry handling.
 */
package pch.apps.pchslots.mvp.presenter.config_launcher.scenario_detail

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.View

/**
 * actionPathHelper is passed straight to the base constructor and is not stored here.
 */
class ScenarioDetailPresenterImpl(
    actionPathHelper: ActionPathHelper,
    val getScenarioDetailsConfigUseCase: GetScenarioDetailsConfigUseCase,
    val setMockEndpointFlagUseCase: SetMockEndpointFlagUseCase
) : Rx2PresenterImpl<View>(actionPathHelper)
