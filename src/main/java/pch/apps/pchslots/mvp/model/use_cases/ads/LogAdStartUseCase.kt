/*
 * Contract for logging that an ad started, carrying its response time in seconds alongside
 * provider, type and unit.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdProvider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdType

interface LogAdStartUseCase {
    /**
     * adNetwork and adRevenue default to null; Kotlin overrides inherit these defaults, so callers
     * may leave them out.
     */
    fun track(
        contentPath: String,
        action: String,
        adUnit: String,
        responseTimeSec: Float,
        adProvider: AdProvider,
        adType: AdType,
        adNetwork: String? = null,
        adRevenue: Double? = null
    ): Completable
}
