package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.model.AdRetryData

/**
 * Decides whether another ad should be cached after one failed, per type.
 */
interface RetryAdCacheUseCase {

    fun shouldRetry(
        placementId: String,
        adType: AdType
    ): Single<AdRetryData>

    enum class AdType {
        INTERSTITIAL_APPLOVIN_MAX,
        REWARDED_APPLOVIN_MAX
    }
}
