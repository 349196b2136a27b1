/*
 * Builds the scenario detail presenter for the config launcher. get() reads the path helper, the
 * scenario details config use case and the mock endpoint flag use case from their providers and
 * passes them, in that order, to a new ScenarioDetailPresenterImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCase
import pch.apps.pchslots.mvp.presenter.config_launcher.scenario_detail.ScenarioDetailPresenterImpl

class FragmentPresentersModule_ProvideScenarioDetailPresenterFactory(
    val module: FragmentPresentersModule,
    val pathHelper: Provider<ActionPathHelper>,
    val scenarioDetailsConfigUseCase: Provider<GetScenarioDetailsConfigUseCase>,
    val setMockEndpointFlagUseCase: Provider<SetMockEndpointFlagUseCase>
) : Provider<Any> {
    /**
     * Declared as returning Any, so the presenter's type is lost to callers, who must cast it
     * before use.
     */
    override fun get(): Any {
        val helper = pathHelper.get()
        val detailsConfigUseCase = scenarioDetailsConfigUseCase.get()
        val mockEndpointFlagUseCase = setMockEndpointFlagUseCase.get()
        return ScenarioDetailPresenterImpl(
            helper,
            detailsConfigUseCase,
            mockEndpointFlagUseCase
        )
    }
}
