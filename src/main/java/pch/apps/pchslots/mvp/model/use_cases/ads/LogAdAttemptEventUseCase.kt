package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData

/**
 * A use case to log an "attempt" event to the backend logger.
 */
interface LogAdAttemptEventUseCase {
    /**
     * Logs one ad attempt under the given content path and action.
     */
    fun track(
        adBaseData: AdBaseData,
        contentPath: String,
        action : String
    ): Completable
}
