package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService

/**
 * Logs that a rewarded video was not offered, with the reason.
 */
interface LogRewardedVideoNotOfferedUseCase {
    fun track(
        contentPath: String,
        reason: String,
        adUnit: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType
    ): Completable
}
