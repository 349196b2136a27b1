package pch.apps.pchslots.mvp.model.services.log.ad

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdSecondaryData
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

/**
 * Each method reports one ad lifecycle event and returns a Completable for the caller to subscribe
 * to.
 */
interface AdLogService {
    enum class AdType(val type: String) {
        INTERSTITIAL("Interstitial"),
        REWARDED("Rewarded")
    }

    /**
     * Each provider carries its own label string; APP_NEXUS uses "Appnexus", with a lower-case n.
     */
    enum class AdProvider(val provider: String) {
        APP_NEXUS("Appnexus"),
        APP_LOVIN_MAX("AppLovinMAX")
    }

    fun onAdAttempt(adData: AdBaseData, sessionId: String, gameId: String, location: BaseLogService.CentralBusinessLocationType): Completable
    /**
     * timeOnScreen is a String here, while onAdComplete and onAdStart also take Float timings.
     */
    fun onAdDisplayed(adData: AdBaseData, secondaryData: AdSecondaryData, sessionId: String, gameId: String, location: BaseLogService.CentralBusinessLocationType, timeOnScreen: String, promoOptionalData: PromoOptionalData): Completable
    fun onAdComplete(adData: AdBaseData, sessionId: String, gameId: String, serveToCompleteTime: Float, location: BaseLogService.CentralBusinessLocationType, timeOnScreen: String, promoOptionalData: PromoOptionalData): Completable
    fun onAdFailOver(adData: AdBaseData, sessionId: String, gameId: String, location: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdEngage(adData: AdBaseData, sessionId: String, gameId: String, location: BaseLogService.CentralBusinessLocationType, timeBeforeEngage: String, promoOptionalData: PromoOptionalData): Completable
    fun onAdStart(adData: AdBaseData, sessionId: String, gameId: String, startLatency: Float, location: BaseLogService.CentralBusinessLocationType): Completable
    /**
     * Rewarded modal events take no gameId, except onAdRewardedModalNotOffered.
     */
    fun onAdRewardedModalServe(adData: AdBaseData, sessionId: String, location: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdRewardedModalAccept(adData: AdBaseData, sessionId: String, location: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdRewardedModalDecline(adData: AdBaseData, sessionId: String, location: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdRewardedModalNotOffered(adData: AdBaseData, sessionId: String, gameId: String, location: BaseLogService.CentralBusinessLocationType): Completable
}
