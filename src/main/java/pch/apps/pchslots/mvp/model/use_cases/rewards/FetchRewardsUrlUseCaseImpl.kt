/*
 * Resolves a rewards URL by first loading the app load manager, then passing it with the requested
 * type to the rewards service.
 */
package pch.apps.pchslots.mvp.model.use_cases.rewards

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService

import rx.Observable

class FetchRewardsUrlUseCaseImpl(private val mAppDataService: AppDataService,
                                 private val mRewardsService: RewardsService) : FetchRewardsUrlUseCase {
    override fun getRewardsUrl(type: String): Observable<String> {
        // The URL request needs the app load manager, so it is chained after it.
        val appLoadManager = mAppDataService.getAppLoadManager(false, false)

        return appLoadManager.flatMap { appLoadManager: AppLoadManager ->
                mRewardsService.getRewardsUrl(type, appLoadManager) }
    }
}
