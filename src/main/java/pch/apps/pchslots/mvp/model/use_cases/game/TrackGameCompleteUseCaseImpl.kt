/*
 * Logs the end of a slots game. It gathers three values, a central business location, a tracking
 * token and extra promo properties, and Single.zip combines them into one AdditionalData. That
 * AdditionalData's fields then go, with the caller's event properties, to
 * SlotsLogService.onGameComplete. The Completable returned by track completes or fails as that log
 * call's Completable does.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData

class TrackGameCompleteUseCaseImpl(
        private val userAttributionService: UserAttributionService,
        private val promoService: PromoService,
        private val slotsLogService: SlotsLogService
): TrackGameCompleteUseCase, CBLUtil{

    override fun track(slotsGameEventProperties: SlotsGameEventProperties): Completable {
        // Inherited from CBLUtil; neither this class nor its other supertype declares it.
        val cbl = getCentralBusinessLocationSingle()
        val trackingToken = userAttributionService.getTrackingToken()
        val promo = promoService.getExtraPromoProperties()

        // zip emits only once all three Singles have succeeded. If any one fails, the result fails
        // with that error and the log call never runs.
        return Single.zip(cbl, trackingToken, promo, Function3<BaseLogService.CentralBusinessLocationType, String, PromoOptionalData, AdditionalData> { cblEvent, trackingTokenEvent, promoOptionalDataEvent ->
            AdditionalData(cblEvent, trackingTokenEvent, promoOptionalDataEvent)
        })
                .flatMapCompletable {
                    // The AdditionalData is unpacked into separate arguments here rather than
                    // passed whole.
                    slotsLogService.onGameComplete(slotsGameEventProperties,it.cbl, it.trackingToken, it.promoOptionalData)
                }
    }
}
