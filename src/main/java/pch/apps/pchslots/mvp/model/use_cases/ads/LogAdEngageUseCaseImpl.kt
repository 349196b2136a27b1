/*
 * Logs an ad-engagement event. It waits for the central business location, the attribution
 * tracking token and the extra promo properties, combines them into AdditionalData, then passes
 * them with the ad's base data to the ad log service. Unlike the display path, it has no revenue
 * check and no secondary data. Errors are sent to the debug log and dropped.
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
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData
import timber.log.Timber

class LogAdEngageUseCaseImpl(
	private val adLogService: AdLogService, private val userAttributionService: UserAttributionService,
	private val promoService: PromoService) : LogAdEngageUseCase, CBLUtil {

	override fun track(
			adUnit: String, contentPath: String, action: String,
			adProvider: AdLogService.AdProvider, adType: AdLogService.AdType, adNetwork: String?): Completable {
		return Single.zip(
				getCentralBusinessLocationSingle(),
				userAttributionService.getTrackingToken(), promoService.getExtraPromoProperties(),
				Function3<BaseLogService.CentralBusinessLocationType, String, PromoOptionalData, AdditionalData> { cbl, trackingToken, promoOptionalData ->
					return@Function3 AdditionalData(cbl, trackingToken, promoOptionalData)
				})
				.flatMapCompletable {
					with(it) {
						// Base data here is built from four values only, with no revenue argument
						// as the display path has.
						val adData = AdBaseData(adType, adProvider, adUnit, adNetwork)
						adLogService.onAdEngage(adData, contentPath, action, cbl, trackingToken, promoOptionalData)
					}
				}
				.onErrorComplete {
					Timber.d(it, "error trying to log Ad Engage")
					// True matches every error, whether from zip or from onAdEngage, so the
					// returned Completable completes instead of failing.
					true
				}
	}

}
