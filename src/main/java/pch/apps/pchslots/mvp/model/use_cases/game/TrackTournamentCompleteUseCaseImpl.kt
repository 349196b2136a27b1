/*
 * Logs a finished tournament and implements TrackTournamentCompleteUseCase with the same gathering
 * steps as the game-complete use case. Location, tracking token and promo extras are zipped into
 * an AdditionalData. Its parts are forwarded with the tournament properties to
 * SlotsLogService.onTournamentComplete.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsTournamentEventProperties
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData

class TrackTournamentCompleteUseCaseImpl(
        private val userAttributionService: UserAttributionService,
        private val promoService: PromoService,
        private val slotsLogService: SlotsLogService
): TrackTournamentCompleteUseCase, CBLUtil {

    override fun track(slotsTournamentEventProperties: SlotsTournamentEventProperties): Completable {
        // Supplied by the CBLUtil supertype.
        val cbl = getCentralBusinessLocationSingle()
        val trackingToken = userAttributionService.getTrackingToken()
        // These three sources are built when track is called, before anything subscribes to the
        // returned Completable.
        val promo = promoService.getExtraPromoProperties()

        // Combining waits for one success from each source. An error from any of them ends the
        // chain with that error, so nothing is logged.
        return Single.zip(cbl, trackingToken, promo, Function3<BaseLogService.CentralBusinessLocationType, String, PromoOptionalData, AdditionalData> { cblEvent, trackingTokenEvent, promoOptionalDataEvent ->
            AdditionalData(cblEvent, trackingTokenEvent, promoOptionalDataEvent)
        })
                .flatMapCompletable {
                    // Only this step differs from game tracking: the tournament properties go to
                    // onTournamentComplete.
                    slotsLogService.onTournamentComplete(slotsTournamentEventProperties,it.cbl, it.trackingToken, it.promoOptionalData)
                }
    }
}
