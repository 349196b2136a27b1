/*
 * Passes the save-responses flag straight to ConfigLauncherService and returns that service's
 * Completable unchanged, errors included.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService

class SetSaveResponsesUseCaseImpl(internal var configLauncherService: ConfigLauncherService) : SetSaveResponsesUseCase {

    override fun setSaveResponses(saveResponses: Boolean): Completable {
        return configLauncherService.setSaveResponses(saveResponses)
    }

}
