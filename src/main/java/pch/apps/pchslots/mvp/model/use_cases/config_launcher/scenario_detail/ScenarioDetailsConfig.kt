/*
 * Holds a scenario's name together with its endpoint list as one value.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail

import pch.apps.pchslots.mvp.model.services.config_launcher.model.Endpoint

data class ScenarioDetailsConfig(val name: String, val endpoints: List<Endpoint>)
