/*
 * Declares the contract for logging ad engagement; adNetwork defaults to null, so callers may omit
 * it.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService

interface LogAdEngageUseCase {
    fun track(
            adUnit: String,
            contentPath: String,
            action: String,
            adProvider: AdLogService.AdProvider,
            adType: AdLogService.AdType,
            adNetwork: String? = null
    ): Completable
}
