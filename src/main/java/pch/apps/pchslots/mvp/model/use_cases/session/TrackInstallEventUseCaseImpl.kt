/*
 * Records an app install by first storing the install date in UTC form, then reading the cached
 * user type and the user source together and sending an install log event. The log chain is
 * attached with andThen, so it is subscribed only after the date write completes. If the caller
 * passes a null or empty source or campaign, the stored original values from the user source are
 * used instead.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.persistence.dao.user_details.model.UserSource
import pch.apps.pchslots.utils.ktx.toV2Single

class TrackInstallEventUseCaseImpl(
    private val sessionService: SessionService,
    private val sessionLogService: SessionLogService
) : TrackInstallEventUseCase, CBLUtil {

    override fun track(source: String?, campaign: String?, installDate: String): Completable {
        // The install date is normalized eagerly, before any subscription. It is normalized only
        // for storage: onInstall below still receives the raw installDate string.
        return sessionService.setInstallationDate(formatInstallDate(installDate))
            .andThen(
                Single.zip(
                    sessionService.getUserTypeCached().toV2Single(),
                    sessionService.getUserSourceInfo(),
                    { perm, userSource -> TrackInstallEventUseCaseImpl.Result(userSource = userSource, userTypePermission = perm) })
                    .flatMapCompletable {
                        // This runs inside flatMapCompletable, so the location is read only after
                        // the date is stored and both user lookups have emitted.
                        val centralBusinessLocation = getCentralBusinessLocation(true)
                        sessionLogService.onInstall(
                            mediaSource = if (source.isNullOrEmpty()) it.userSource.originalSource else source,
                            originalSourceCampaign = if (campaign.isNullOrEmpty()) it.userSource.originalCampaign else campaign,
                            installDate = installDate,
                            cbl = centralBusinessLocation
                        )
                    }
            )
    }

    /**
     * Parses a timestamp with a numeric offset and rewrites it in UTC. For example,
     * "2020-03-05T10:00:00-0500" becomes "2020-03-05T15:00:00Z".
     */
    private fun formatInstallDate(installDate: String): String {
        val outInstallDate: String

        // A non-empty string that does not match the pattern makes parse throw. Because this runs
        // eagerly, the exception escapes track itself.
        if (installDate.isNotEmpty()) {
            outInstallDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                .parse(installDate)
                .let { date ->
                    val utcSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    // The output's 'Z' is a quoted literal, so the formatter must be set to UTC
                    // for that suffix to be true.
                    utcSdf.timeZone = TimeZone.getTimeZone("UTC")
                    utcSdf.format(date!!)
                }
        } else {
            // An empty date skips parsing and is stored as an empty string.
            outInstallDate = installDate
        }
        return outInstallDate
    }

    /**
     * Holds the two zipped values; only userSource is read when the event is built.
     */
    data class Result(val userTypePermission: UserTypePermission, val userSource: UserSource)
}
