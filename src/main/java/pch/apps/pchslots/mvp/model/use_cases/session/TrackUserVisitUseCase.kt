package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable

import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

interface TrackUserVisitUseCase {
    /**
     * Every argument except logLifyTrack defaults to null. It has no default, so callers must
     * always pass it, by name when they skip earlier arguments.
     */
    fun execute(deeplinkCampaign: String? = null,
                deeplinkAdgroup: String? = null,
                deeplinkKeyword: String? = null,
                deeplinkCreative: String? = null,
                deeplinkMediaSrc: String?  = null,
                deeplinkArs: String? = null,
                isAppsFlyerInstall: Boolean? = null,
                logLifyTrack: Boolean,
                promoData: PromoOptionalData? = null
    ): Completable
}
