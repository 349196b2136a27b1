/*
 * Contract for logging the rewarded modal serve event, with the same four arguments as the accept
 * and decline loggers.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdProvider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdType

interface LogRewardedModalServeUseCase {
    fun track(
        contentPath: String,
        adUnit: String,
        adProvider: AdProvider,
        adType: AdType
    ): Completable
}
