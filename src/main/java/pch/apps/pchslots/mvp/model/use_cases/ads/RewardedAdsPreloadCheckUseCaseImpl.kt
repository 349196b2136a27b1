/*
 * Decides whether the AppLovin MAX rewarded ad unit still needs pre-caching. It loads the app
 * config through AppDataService, reads the unit id and compares it with the ad units the caller
 * has already preloaded. The outcome is a single RewardedPreCacheResult: either that one unit
 * flagged for caching, or the default response built by getDefaultResponse.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.RewardedPreCacheResult
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.utils.ktx.toV2Single2

class RewardedAdsPreloadCheckUseCaseImpl(
    private val appDataService: AppDataService
) : RewardedAdsPreloadCheckUseCase {

    /**
     * Result meaning "nothing to cache": the caller's preloaded list goes back unchanged and no
     * keywords are set.
     */
    private fun getDefaultResponse(currentAdsPreloaded: List<String>): Single<RewardedPreCacheResult> {
        return Single.just(
            RewardedPreCacheResult(
                shouldCache = false,
                placementIdList = currentAdsPreloaded,
                keyWords = ""
            )
        )
    }

    override fun check(
        currentAdsPreloaded: List<String>,
        adProvider: String
    ): Single<RewardedPreCacheResult> {
        // The config is fetched on every call. It is converted to the io.reactivex Single that
        // this method returns, so the decision runs only after the config has loaded.
        return appDataService.getAppLoadManager(false, false).toSingle().toV2Single2().flatMap { appLoad ->
            when (adProvider) {
                "AppLovinMAX" -> {
                    // Falls back to an empty string when any link in the config chain is null.
                    val adUnit =
                        appLoad.v26Config?.adsConfig?.rewardedAds?.androidMaxAdUnit ?: ""
                    // The result carries only the new unit, not the merged list. For example,
                    // preloaded ["a"] with config unit "b" gives shouldCache true and ["b"], while
                    // preloaded ["b"] gives the default response with ["b"].
                    if (!currentAdsPreloaded.contains(adUnit)) {
                        Single.just(
                            RewardedPreCacheResult(
                                shouldCache = true,
                                placementIdList = listOf(adUnit),
                                keyWords = ""
                            )
                        )
                    } else {
                        getDefaultResponse(currentAdsPreloaded = currentAdsPreloaded)
                    }
                }
                else -> getDefaultResponse(currentAdsPreloaded = currentAdsPreloaded)
            }
        }

    }
}
