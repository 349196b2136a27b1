/*
 * Logs an ad start lazily. The location value is fetched as a Single on subscription. A base
 * record is then built from the caller's provider, type, unit, network and revenue. That record
 * goes to onAdStart with the content path, action and response time.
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
 * Logs the start of an ad; logging errors are swallowed.
 */
class LogAdStartUseCaseImpl(
    val adLogService: AdLogService
) : LogAdStartUseCase, CBLUtil {

    override fun track(
        contentPath: String,
        action: String,
        adUnit: String,
        responseTimeSec: Float,
        adProvider: AdProvider,
        adType: AdType,
        adNetwork: String?,
        adRevenue: Double?
    ): Completable {
        // Unlike the other loggers here, nothing runs until subscription, and errors from the
        // location Single, from building the record or from onAdStart all reach the single handler
        // below.
        return getCentralBusinessLocationSingle()
            .flatMapCompletable { cbl ->
                val baseData = AdBaseData(
                    adProvider = adProvider,
                    adType = adType,
                    adUnit = adUnit,
                    adNetwork = adNetwork,
                    adRevenue = adRevenue
                )
                // Null adNetwork or adRevenue are passed into AdBaseData as they are.
                adLogService.onAdStart(
                    adData = baseData,
                    contentPath = contentPath,
                    action = action,
                    responseTimeSec = responseTimeSec,
                    cbl = cbl
                )
            }
            .onErrorComplete { error ->
                Timber.d(error, "error trying to log Ad Start")
                // true matches every error, so this Completable always completes.
                true
            }
    }
}
