/*
 * Builds the available sweepstakes list from the app-load data that AppDataService supplies.
 */
package pch.apps.pchslots.mvp.model.use_cases.sweep

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.getAvailableSweeps
import pch.apps.pchslots.utils.ktx.toV2Single

/**
 * Returns a list of all sweepstakes that are currently available.
**/
class GetAllAvailableSweepstakesUseCaseImpl(
    private val appDataService: AppDataService
): GetAllAvailableSweepstakesUseCase{
    /**
     * Takes only the first AppLoadManager emitted, so later updates are ignored and an empty
     * source ends in an error, then converts it to a v2 Single and filters it with
     * getAvailableSweeps.
     */
    override fun get(): Single<List<Sweepstake>> = appDataService
        .getAppLoadManager(false, false)
        .first().toSingle().toV2Single()
        .map(AppLoadManager::getAvailableSweeps)
}
