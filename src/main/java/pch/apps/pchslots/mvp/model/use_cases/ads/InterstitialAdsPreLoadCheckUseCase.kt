/*
 * Declares a check, keyed by a nullable string, that yields one interstitial pre-cache result.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.ads.InterstitialPreCacheResult

interface InterstitialAdsPreLoadCheckUseCase {

    fun check(key: String?): Single<InterstitialPreCacheResult>
}
