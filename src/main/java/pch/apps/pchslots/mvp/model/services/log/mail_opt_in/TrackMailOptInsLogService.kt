/*
 * Declares the contract for logging email opt-in events for a CBL, a tracking token and optional
 * promo data, as a Completable.
 */
package pch.apps.pchslots.mvp.model.services.log.mail_opt_in

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

interface TrackMailOptInsLogService {
    fun trackMailOptIns(
        cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable
}
