package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import timber.log.Timber

/**
 * The reason string is passed to the log unchanged, next to the ad data and location.
 */
class LogRewardedVideoNotOfferedUseCaseImpl(private val adLogService: AdLogService) : LogRewardedVideoNotOfferedUseCase,CBLUtil{
    override fun track(
        contentPath: String,
        reason: String,
        adUnit: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType
    ): Completable {
        val adData = AdBaseData(
            adType = adType,
            adProvider = adProvider,
            adUnit = adUnit
        )
        // Logging failures are swallowed after a debug log, so callers always see completion and
        // never an error from this log.
        return adLogService.onAdRewardedModalNotOffered(adData, contentPath, reason, getCentralBusinessLocation())
            .onErrorComplete {
                Timber.d(it, "error trying to log ad Rewarded Modal Not Offered")
                return@onErrorComplete true
            }
    }
}
