/*
 * Passes a mock-flag change to ConfigLauncherService using only the endpoint's id, so other
 * Endpoint fields play no part.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Endpoint

class SetMockEndpointFlagUseCaseImpl(
    private val configLauncherService: ConfigLauncherService
) : SetMockEndpointFlagUseCase {

    override fun setMockEndpointFlag(endpoint: Endpoint, enabled: Boolean): Completable {
        // Errors from the service reach the caller unchanged through this Completable.
        return configLauncherService.setEndpointMockFlag(endpoint.id, enabled)
    }

}
