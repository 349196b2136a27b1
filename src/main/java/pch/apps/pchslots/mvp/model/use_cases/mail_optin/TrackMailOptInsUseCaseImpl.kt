/*
 * Records mail opt-ins by gathering three pieces of context and handing them to
 * TrackMailOptInsLogService. The central business location comes from CBLUtil, the tracking token
 * from UserAttributionService, and the extra promo properties from PromoService. Single.zip waits
 * for all three and packs them into AdditionalData, and flatMapCompletable then unpacks that into
 * the log call. An error from any source fails the returned Completable, and no log call is made.
 */
package pch.apps.pchslots.mvp.model.use_cases.mail_optin

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData

class TrackMailOptInsUseCaseImpl(private val userAttributionService: UserAttributionService,
                            private val promoService: PromoService,
                            private val trackMailOptInsLogService: TrackMailOptInsLogService) : TrackMailOptInsUseCase, CBLUtil {
    override fun track(): Completable {
        val cbl = getCentralBusinessLocationSingle()
        val trackingToken = userAttributionService.getTrackingToken()
        val promoOptionalData = promoService.getExtraPromoProperties()
        // Zip subscribes to the three singles in argument order and sets no scheduler here, so
        // they run wherever the caller subscribes.
        return Single.zip(cbl, trackingToken, promoOptionalData,
            io.reactivex.functions.Function3<BaseLogService.CentralBusinessLocationType, String, PromoOptionalData, AdditionalData> { cbl, token, promo ->
                AdditionalData(
                    cbl,
                    token,
                    promo
                )
            })
            .flatMapCompletable {
                trackMailOptInsLogService.trackMailOptIns(
                    it.cbl,
                    it.trackingToken,
                    it.promoOptionalData
                )

            }
    }

}
