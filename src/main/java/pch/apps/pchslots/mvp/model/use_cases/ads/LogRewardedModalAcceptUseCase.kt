/*
 * Contract for logging acceptance of the rewarded ad modal, with provider and type chosen by the
 * caller.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdProvider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdType

interface LogRewardedModalAcceptUseCase {
    fun track(
        contentPath: String,
        adUnit: String,
        adProvider: AdProvider,
        adType: AdType
    ): Completable
}
