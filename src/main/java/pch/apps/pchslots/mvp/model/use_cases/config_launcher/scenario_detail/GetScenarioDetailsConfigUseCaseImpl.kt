/*
 * Builds scenario details from ConfigLauncherService by taking the scenario name and pairing it
 * with each endpoint list the endpoint Single emits.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Scenario

class GetScenarioDetailsConfigUseCaseImpl(
  private val configLauncherService: ConfigLauncherService
) : GetScenarioDetailsConfigUseCase {

  override fun getScenarioConfig(scenario: Scenario): Single<ScenarioDetailsConfig> {
    // The name is read when getScenarioConfig is called, before subscription, so the later
    // endpoint lookup cannot change it.
    val scenarioName = configLauncherService.getScenarioName(scenario)
    return configLauncherService.getScenarioEndpoints(scenario)
        .map { result -> ScenarioDetailsConfig(scenarioName, result) }
  }

}
