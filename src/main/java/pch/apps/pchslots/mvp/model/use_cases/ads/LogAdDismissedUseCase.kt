package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService

/**
 * A use case to log an ad event to the backend logger.
 */
interface LogAdDismissedUseCase {
    /**
     * Logs an ad event
     */
    fun track(
            adUnit: String,
            contentPath: String,
            action: String,
            runTimeSec: Float,
            adProvider: AdLogService.AdProvider,
            adType: AdLogService.AdType,
            adNetwork: String? = null,
            adRevenue: Double? = null
    ): Completable
}
