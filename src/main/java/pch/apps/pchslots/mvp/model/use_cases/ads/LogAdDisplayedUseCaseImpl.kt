/*
 * Logs an ad-display event only when revenue passes the check below. It first waits for three
 * values: the central business location, the attribution tracking token and the extra promo
 * properties. Zip packs them into AdditionalData, and the ad's base and secondary data go with
 * them to the ad log service. Any failure while gathering or logging goes to the debug log and is
 * dropped, so the returned Completable never ends with an error.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdSecondaryData
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData
import timber.log.Timber

class LogAdDisplayedUseCaseImpl(
    private val adLogService: AdLogService,
    private val userAttributionService: UserAttributionService,
    private val promoService: PromoService
) : LogAdDisplayedUseCase, CBLUtil {

    override fun track(adUnit: String, contentPath: String, action: String, adProvider: AdLogService.AdProvider, adType: AdLogService.AdType, adNetwork: String?, revenue: Double, adFormat: String, networkPlacement: String, placement: String, creativeIdentifier: String, revenuePrecision: String, dspName: String): Completable {
        // Only non-negative revenue values are logged (NaN is skipped too)
        if(!(revenue >= 0.0))
            return Completable.complete()
        // Zip emits only after all three sources succeed; if any one fails, nothing is logged and
        // the error passes straight to onErrorComplete.
        return Single.zip(
            getCentralBusinessLocationSingle(),
            userAttributionService.getTrackingToken(), promoService.getExtraPromoProperties(),
            Function3<BaseLogService.CentralBusinessLocationType, String, PromoOptionalData, AdditionalData> { cbl, trackingToken, promoOptionalData ->
                return@Function3 AdditionalData(cbl, trackingToken, promoOptionalData)
            })
            .flatMapCompletable {
                // with(it) lets the AdditionalData fields cbl, trackingToken and promoOptionalData
                // be used by bare name in the onAdDisplayed call.
                with(it) {
                    val adData = AdBaseData(adType, adProvider, adUnit, adNetwork, revenue)
                    // Secondary data carries the mediation details (format, placements, creative,
                    // revenue precision, DSP) that the engage path does not send.
                    val secondaryData = AdSecondaryData(adFormat, networkPlacement, placement,
                            creativeIdentifier, revenuePrecision, dspName)
                    adLogService.onAdDisplayed(adData, secondaryData, contentPath, action,
                            cbl, trackingToken, promoOptionalData)
                }
            }
            .onErrorComplete {
                Timber.d(it, "error trying to log ad displayed")
                // Returning true matches every error, including one raised by onAdDisplayed, and
                // turns it into normal completion for subscribers.
                true
            }
    }
}
