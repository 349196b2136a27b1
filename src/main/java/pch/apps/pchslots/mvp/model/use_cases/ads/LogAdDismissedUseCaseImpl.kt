/*
 * Logs an ad dismissal. Three lookups (location, attribution tracking token and promo properties)
 * run as Singles and are zipped into one AdditionalData. That result goes, with a new AdBaseData
 * built from the call's arguments, to the ad log service's onAdComplete. Any failure along the way
 * ends as a debug log and normal completion.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData
import timber.log.Timber

class LogAdDismissedUseCaseImpl(
        internal val adLogService: AdLogService,
        private val userAttributionService: UserAttributionService,
        private val promoService: PromoService
) : LogAdDismissedUseCase, CBLUtil {

    /**
     * adNetwork and adRevenue may be null; they are passed unchanged into AdBaseData.
     */
    override fun track(
            adUnit: String,
            contentPath: String,
            action: String,
            runTimeSec: Float,
            adProvider: AdLogService.AdProvider,
            adType: AdLogService.AdType,
            adNetwork: String?,
            adRevenue: Double?
    ): Completable {
        // Single.zip waits for all three sources to succeed; if any one fails, onAdComplete is
        // never called and the error flows to onErrorComplete below.
        return Single.zip(
                getCentralBusinessLocationSingle(),
                userAttributionService.getTrackingToken(),
                promoService.getExtraPromoProperties(),
                Function3 { cbl, trackingToken, promoOptionalData -> AdditionalData(cbl, trackingToken, promoOptionalData) })
                .flatMapCompletable { result ->
                    adLogService.onAdComplete(
                            AdBaseData(
                                    adType,
                                    adProvider,
                                    adUnit,
                                    adNetwork,
                                    adRevenue
                            ),
                            contentPath,
                            action,
                            runTimeSec,
                            result.cbl,
                            result.trackingToken,
                            result.promoOptionalData
                    )
                }.onErrorComplete {
                    Timber.d(it, "error trying to log ad dismiss")
                    // Returning true completes normally for every error, so a failed lookup or log
                    // call never reaches the caller.
                    true
                }
    }
}
