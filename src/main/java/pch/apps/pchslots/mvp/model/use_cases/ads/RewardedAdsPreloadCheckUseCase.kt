package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.RewardedPreCacheResult

interface RewardedAdsPreloadCheckUseCase {
    /**
     * Produces a RewardedPreCacheResult from the units already preloaded and the ad provider.
     */
    fun check(currentAdsPreloaded: List<String>, adProvider: String): Single<RewardedPreCacheResult>
}
