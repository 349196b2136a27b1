/*
 * Declares the ad-logging contract: one method per ad lifecycle or rewarded-modal event, and each
 * one returns a Completable so callers can chain or subscribe to the log write. Every event takes
 * an AdBaseData, a content path and a CentralBusinessLocationType. The displayed, complete and
 * engage events also take a tracking token and PromoOptionalData. Only the displayed event takes
 * AdSecondaryData.
 */
package pch.apps.pchslots.mvp.model.services.log.ad

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdSecondaryData
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

interface AdLogService {
    /**
     * Each constant carries a display string in type, which differs in casing from the constant
     * name.
     */
    enum class AdType(val type: String) {
        INTERSTITIAL("Interstitial"),
        REWARDED("Rewarded")
    }

    /**
     * AdBaseData's secondary constructor picks a constant by comparing against its own literal
     * "AppNexus", not against this provider string.
     */
    enum class AdProvider(val provider: String) {
        APP_NEXUS("Appnexus"),
        APP_LOVIN_MAX("AppLovinMAX")
    }

    /**
     * The attempt, fail-over, start and modal events take no tracking token or promo data.
     */
    fun onAdAttempt(adData: AdBaseData, contentPath: String, action: String, cbl: BaseLogService.CentralBusinessLocationType): Completable
    /**
     * This is the only event that takes AdSecondaryData with the mediation details.
     */
    fun onAdDisplayed(adData: AdBaseData, secondaryData: AdSecondaryData, contentPath: String, action: String, cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData): Completable
    /**
     * runTimeSec is passed in by the caller as a Float number of seconds.
     */
    fun onAdComplete(adData: AdBaseData, contentPath: String, action: String, runTimeSec: Float, cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData): Completable
    fun onAdFailOver(adData: AdBaseData, contentPath: String, action: String, cbl: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdEngage(adData: AdBaseData, contentPath: String, action: String, cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData): Completable
    /**
     * responseTimeSec is supplied in seconds as a Float.
     */
    fun onAdStart(adData: AdBaseData, contentPath: String, action: String, responseTimeSec: Float, cbl: BaseLogService.CentralBusinessLocationType): Completable
    /**
     * Rewarded modal events take no action name; onAdRewardedModalNotOffered adds the reason.
     */
    fun onAdRewardedModalServe(adData: AdBaseData, contentPath: String, cbl: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdRewardedModalAccept(adData: AdBaseData, contentPath: String, cbl: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdRewardedModalDecline(adData: AdBaseData, contentPath: String, cbl: BaseLogService.CentralBusinessLocationType): Completable
    fun onAdRewardedModalNotOffered(adData: AdBaseData, contentPath: String, reason: String, cbl: BaseLogService.CentralBusinessLocationType): Completable
}
