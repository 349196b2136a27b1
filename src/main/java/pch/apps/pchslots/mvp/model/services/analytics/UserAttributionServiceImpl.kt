package pch.apps.pchslots.mvp.model.services.analytics

import com.appsflyer.AppsFlyerLib
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.utils.RxUtils
import pch.apps.pchslots.utils.TimeUtils
import timber.log.Timber

/**
 * Reads and writes attribution state through userDetailsDAO. The remote lookup runs only until
 * install information is marked ready.
 */
class UserAttributionServiceImpl(
    private val myTrueTime: MyTrueTime,
    private val userDetailsDAO: UserDetailsDAO
) : UserAttributionService {

    override fun setTrackingToken(trackingToken: String?) = userDetailsDAO.setTrackingToken(trackingToken)

    override fun getTrackingToken() = userDetailsDAO.getTrackingToken()

    override fun requestUserInformation(): Single<UserAttributionResult> {
        // Once install information is ready, no attribution lookup runs and the result has a null
        // tid and firstTime = false.
        return userDetailsDAO.isInstallInformationReady()
            .flatMap {
                if (it) {
                    Single.just(
                        UserAttributionResult(
                            tid = null,
                            firstTime = false
                        )
                    )
                } else {
                    val startDate = Date()
                    Timber.tag(Tags.USER_ATTRIBUTION_PROCESS)
                        .d("requestUserInformation() -> from UserAttribution framework: PROCESSING")

                    // Any error left after the retries becomes a timeout result instead of failing
                    // the Single.
                    RxUtils.retryWithDelay(userDetailsDAO.getUserAttributionData())
                        .onErrorResumeNext {
                            Timber.tag(Tags.USER_ATTRIBUTION_PROCESS)
                                .d("requestUserInformation() -> ERROR: $it")

                            val date = myTrueTime.utcCalendar.time
                            // On timeout the tracking token holds the failure time, taken from
                            // myTrueTime rather than the device clock.
                            val dateString = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", date)

                            // On failure, fall back to a result marked with the timeout source
                            Single.just(
                                UserAttributionResult(
                                    originalSource = USER_ATTRIBUTION_TIMEOUT_SOURCE,
                                    originalSourceCampaign = USER_ATTRIBUTION_TIMEOUT_SOURCE,
                                    tid = dateString,
                                    firstTime = false
                                )
                            )
                        }
                        .flatMap { attributionResult ->
                            if (attributionResult.originalSource != null) {
                                // Timeout results are logged without a duration; only a real
                                // source reports elapsed seconds.
                                if (attributionResult.originalSource == USER_ATTRIBUTION_TIMEOUT_SOURCE) {
                                    Timber
                                        .tag(Tags.USER_ATTRIBUTION_PROCESS)
                                        .d("requestUserInformation() -> UserAttribution framework: TIMEOUT")
                                } else {
                                    val interval = getDifference(startDate)
                                    Timber
                                        .tag(Tags.USER_ATTRIBUTION_PROCESS)
                                        .d("requestUserInformation() -> UserAttribution framework: OK, $interval seconds")
                                }
                            }

                            // Unregistered for real and timeout results alike, so the conversion
                            // listener does not fire again.
                            AppsFlyerLib.getInstance().unregisterConversionListener()

                            // Sending to providers is enabled only when the source exactly equals
                            // the timeout marker (case-sensitive). A null source gives false. The
                            // stored attribution data is cleared in the same batch, and the result
                            // is emitted only after the batch completes.
                            Completable
                                .merge(
                                    listOf(
                                        userDetailsDAO
                                            .setSendUserDataToProvidersEnabled(
                                                attributionResult.originalSource.equals(
                                                    USER_ATTRIBUTION_TIMEOUT_SOURCE,
                                                    ignoreCase = false
                                                )
                                            )
                                            .subscribeOn(Schedulers.io()),
                                        userDetailsDAO.setCampaign(attributionResult.originalSourceCampaign)
                                            .subscribeOn(Schedulers.io()),
                                        userDetailsDAO.setMediaSource(attributionResult.originalSource)
                                            .subscribeOn(Schedulers.io()),
                                        userDetailsDAO.setTrackingToken(attributionResult.tid)
                                            .subscribeOn(Schedulers.io()),
                                        userDetailsDAO.clearUserAttributionData()
                                            .subscribeOn(Schedulers.io())
                                    )
                                )
                                .andThen(Single.just(attributionResult))
                        }
                }
            }
    }

    private fun getDifference(
        start: Date,
        end: Date = Date()
    ): Long {
        // Truncates toward zero: 2,999 ms gives 2 seconds. A clock set back during the lookup
        // gives a negative value.
        val diffInMs = end.time - start.time
        return TimeUnit.MILLISECONDS.toSeconds(diffInMs)
    }

    override fun setUserAttributionData(userAttributionResult: UserAttributionResult) =
        userDetailsDAO.setUserAttributionData(userAttributionResult)

    override fun isInstallInformationReady() = userDetailsDAO.isInstallInformationReady()

    override fun isInstallEventSent() = userDetailsDAO.isInstallEventSent()

    override fun installEventSent() = userDetailsDAO.installEventSent()

    companion object {
        private const val MAX_RETRIES = 4
        // Used as both source and campaign in the fallback, and matched against the source to tell
        // a timeout from a real result.
        private const val USER_ATTRIBUTION_TIMEOUT_SOURCE = "appsflyer_timeout"
    }

    object Tags {
        const val USER_ATTRIBUTION_PROCESS = "UserAttributionProcess"
    }
}
