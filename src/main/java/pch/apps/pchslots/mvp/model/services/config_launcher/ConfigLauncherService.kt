/*
 * Declares the contract behind a configuration screen: listing a scenario's endpoints with their
 * mock flags, toggling the flag for one endpoint id, reading the server choice, switching the
 * saving of server responses and reading logged exceptions.
 */
package pch.apps.pchslots.mvp.model.services.config_launcher

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Endpoint
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Scenario
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.utils.logging.exceptions.LoggedException

interface ConfigLauncherService {

    fun getScenarioEndpoints(scenario : Scenario) : Single<List<Endpoint>>

    fun setEndpointMockFlag(endpointId : String, flag : Boolean) : Completable

    /**
     * The only synchronous member, because it needs no storage.
     */
    fun getScenarioName(scenario : Scenario) : String

    fun getServerConfig() : Single<Server>

    fun setSaveResponses(value : Boolean) : Completable

    fun getSaveServerResponses() : Single<Boolean>

    fun getLoggedExceptions() : Single<List<LoggedException>>
}
