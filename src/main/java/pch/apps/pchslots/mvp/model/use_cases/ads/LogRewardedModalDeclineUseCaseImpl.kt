/*
 * Logs a decline of the rewarded ad modal. It mirrors the accept logger, calling
 * onAdRewardedModalDecline instead. The record carries the caller's type, provider and unit, plus
 * the content path and a CBLUtil location value.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdProvider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService.AdType
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import timber.log.Timber

/**
 * Logs declining of the rewarded ad modal; logging errors are swallowed.
 */
class LogRewardedModalDeclineUseCaseImpl(
    private val adLogService: AdLogService
) : LogRewardedModalDeclineUseCase, CBLUtil {

    override fun track(
        contentPath: String,
        adUnit: String,
        adProvider: AdProvider,
        adType: AdType
    ): Completable {
        // Both arguments are evaluated and the service is called at track time, not on
        // subscription, so only errors emitted by the returned stream are caught.
        return adLogService.onAdRewardedModalDecline(
            adData = AdBaseData(
                adType = adType,
                adProvider = adProvider,
                adUnit = adUnit
            ),
            contentPath = contentPath,
            cbl = getCentralBusinessLocation()
        ).onErrorComplete { error ->
            Timber.d(error, "error trying to log ad Rewarded Modal Decline")
            // Every error matches, so the result always completes.
            true
        }
    }
}
