package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import timber.log.Timber

/**
 * Logs a rewarded modal serve event, tagged with the central business location.
 */
class LogRewardedModalServeUseCaseImpl(private val adLogService: AdLogService) :
    LogRewardedModalServeUseCase, CBLUtil {

    override fun track(
        contentPath: String,
        adUnit: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType
    ): Completable {

        val adData = AdBaseData(
            adType = adType,
            adProvider = adProvider,
            adUnit = adUnit
        )

        // Any logging error is swallowed after a debug log, so this Completable always completes
        // and never fails the caller.
        return adLogService.onAdRewardedModalServe(adData, contentPath, getCentralBusinessLocation())
            .onErrorComplete {
                Timber.d(it, "error trying to log ad Rewarded Modal Serve")
                return@onErrorComplete true
            }
    }
}
