package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable

import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

interface TrackUserVisitUseCase {
    /**
     * Every argument except recognizedVisit defaults to null. It has no default, so callers must
     * always pass it, by name when they skip earlier arguments.
     */
    fun execute(originalMediaSource: String? = null,
                originalCampaign: String? = null,
                promoKey: String? = null,
                promoContent: String? = null,
                promoMediaSource: String? = null,
                promoCampaignCode: String? = null,
                isRestore: Boolean? = null,
                recognizedVisit: Boolean,
                promoOptionalData: PromoOptionalData? = null
    ): Completable
}
