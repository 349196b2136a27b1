/*
 * Builds an interstitial fail-over record with the provider fixed to APP_NEXUS and only the ad
 * unit taken from the caller. It hands that record to the ad log service along with the content
 * path, action and a location value from CBLUtil. It returns the service's Completable with every
 * error turned into completion.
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
 * Logs interstitial ad fail over events; logging errors are swallowed.
 */
class LogAdFailOverEventUseCaseImpl(
    private val adLogService: AdLogService
) : LogAdFailOverEventUseCase, CBLUtil {

    /**
     * The location lookup and the onAdFailOver call both run as soon as track is called, not on
     * subscription, so the handler below sees only errors that the returned Completable emits.
     */
    override fun track(
        adUnit: String,
        action: String,
        contentPath: String
    ): Completable {
        return adLogService.onAdFailOver(
            adData = AdBaseData(
                adType = AdType.INTERSTITIAL,
                adProvider = AdProvider.APP_NEXUS,
                adUnit = adUnit
            ),
            contentPath = contentPath,
            action = action,
            cbl = getCentralBusinessLocation()
        ).onErrorComplete { error ->
            Timber.d(error, "error trying to log AppNexus Interstitial FailOver")
            // Returning true matches every error, so a caller chaining this Completable never
            // fails because of logging.
            true
        }
    }
}
