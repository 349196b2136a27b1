package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService

/**
 * A use case to log an ad displayed event to the backend logger.
 */
interface LogAdDisplayedUseCase {
    /**
     * adNetwork has a default but comes before required parameters. Callers that omit it must pass
     * the later arguments by name.
     */
    fun track(
        adUnit : String,
        contentPath: String,
        action: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType,
        adNetwork : String? = null,
        revenue : Double,
        adFormat: String,
        networkPlacement: String,
        placement: String,
        creativeIdentifier: String,
        revenuePrecision: String,
        dspName: String
    ): Completable
}
