package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.use_cases.model.AdRetryData
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAO
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config.AdsConfig
import pch.apps.pchslots.utils.ktx.toV2Single

/**
 * This use case handles whether the app should attempt to cache another ad
 * right after one ad failed.
 */
class RetryAdCacheUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    val adsCacheCounterDAO: AdsCacheCounterDAO
) : RetryAdCacheUseCase {

    /**
     * Interstitial fallbacks when the ads config has no value; the delay is in seconds.
     */
    companion object {
        private const val DEFAULT_RETRY_LIMIT = 2
        private const val DEFAULT_BASE_DELAY = 5L
    }

    override fun shouldRetry(placementId: String, adType: RetryAdCacheUseCase.AdType): Single<AdRetryData> {

        val appLoadManagerSingle: Single<AppLoadManager> = appDataService.getAppLoadManager(false, false)
            .toSingle()
            .toV2Single()

        val userCredentialsSingle: Single<UserCredentials> = sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()

        // Both the app load manager and the credentials must succeed; an error in either fails the
        // whole result.
        return Single.zip(
            appLoadManagerSingle,
            userCredentialsSingle,
            BiFunction { appLoadManager, credentials -> appLoadManager to credentials }
        ).flatMap { pair ->
            val retryLimit = getRetryLimit(pair.first.v26Config?.adsConfig, adType)
            val baseDelay = getBaseDelay(pair.first.v26Config?.adsConfig, adType)
            // Counters are kept per user gmt and placement.
            return@flatMap adsCacheCounterDAO
                .getCacheCounter(pair.second.gmt, placementId)
                .map {
                    // A limit of -1 means no cap. Otherwise the counter may equal the limit: with
                    // limit 2, counter 2 still retries and 3 stops.
                    val countersCheck: Boolean = if (retryLimit == -1) true else it <= retryLimit
                     AdRetryData(shouldRetry = countersCheck, retryAttempt = it, retryLimit = retryLimit, adCacheWaitMillis = baseDelay)
                }
        }
    }


    fun getRetryLimit(adsConfig: AdsConfig?, adType: RetryAdCacheUseCase.AdType) : Int {
        return when(adType){
            RetryAdCacheUseCase.AdType.INTERSTITIAL_APPLOVIN_MAX -> adsConfig?.interstitialAds?.maxRetries ?: DEFAULT_RETRY_LIMIT
            // Rewarded ads ignore the config and use a fixed limit of 1.
            RetryAdCacheUseCase.AdType.REWARDED_APPLOVIN_MAX -> 1
        }
    }

    fun getBaseDelay(adsConfig: AdsConfig?, adType: RetryAdCacheUseCase.AdType) : Long {
        return when(adType){
            // Seconds are converted to milliseconds, so the default 5 gives 5000.
            RetryAdCacheUseCase.AdType.INTERSTITIAL_APPLOVIN_MAX -> (adsConfig?.interstitialAds?.maxBaseDelay ?: DEFAULT_BASE_DELAY).times( 1000 /*convert to milliseconds*/ )
            RetryAdCacheUseCase.AdType.REWARDED_APPLOVIN_MAX -> 1
        }
    }
}
