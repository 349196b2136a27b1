package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.ads.InterstitialPreCacheResult
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config.InterstitialAds
import pch.apps.pchslots.utils.ktx.toV2Single

/**
 * A use case to get the necessary Interstitial PreLoad Data
 */
class InterstitialAdsPreLoadCheckUseCaseImpl(
    private val appDataService: AppDataService
): InterstitialAdsPreLoadCheckUseCase {

    /**
     * Uses cached app-load data without forcing a refresh or marking the request as UI-triggered,
     * then converts it to an RxJava 2 Single.
     */
    override fun check(currentAdUnit: String?): Single<InterstitialPreCacheResult> = appDataService.getAppLoadManager(false, false).toSingle()
            .toV2Single()
            .map { appLoad ->
                val androidMaxAdUnit = appLoad.v26Config?.adsConfig?.interstitialAds?.androidMaxAdUnit ?: ""
                // A missing MAX ad unit becomes "", so a null currentAdUnit always counts as
                // changed.
                val adUnitChanged = androidMaxAdUnit != currentAdUnit
                // Without an Amazon config, this falls back to the STATIC type with an empty slot
                // id and app id.
                val amazon = appLoad.v26Config?.adsConfig?.interstitialAds?.amazon ?: InterstitialAds.AmazonConfig(slotId = "", type = InterstitialAds.AmazonInterstitialType.STATIC, appId = "")
                InterstitialPreCacheResult(
                    shouldCache = adUnitChanged,
                    adUnit = androidMaxAdUnit,
                    amazonConfig = amazon
                )
            }
}
