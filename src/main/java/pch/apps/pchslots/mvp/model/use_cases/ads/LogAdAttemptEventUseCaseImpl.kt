/*
 * Logs an ad attempt by passing the given data, plus the inherited getCentralBusinessLocation()
 * value, to the ad log service, and turns any failure into a debug log.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import timber.log.Timber

class LogAdAttemptEventUseCaseImpl(private val adLogService: AdLogService) : LogAdAttemptEventUseCase,
    CBLUtil {

    override fun track(
        adBaseData: AdBaseData,
        contentPath: String,
        action: String
    ): Completable {
        return adLogService.onAdAttempt(
            adBaseData,
            contentPath,
            action,
            getCentralBusinessLocation()
        ).onErrorComplete {
            Timber.d(it, "error trying to log ad attempt event")
            // Returning true makes onErrorComplete swallow every error, so callers of track always
            // see normal completion.
            true
        }
    }
}
