package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.RewardedPreCacheResult

interface RewardedAdsPreloadCheckUseCase {
    /**
     * Produces a RewardedPreCacheResult from the available placements and the last played one.
     */
    fun check(availablePlacementIds: List<String>, lastPlayedPlacementId: String): Single<RewardedPreCacheResult>
}
