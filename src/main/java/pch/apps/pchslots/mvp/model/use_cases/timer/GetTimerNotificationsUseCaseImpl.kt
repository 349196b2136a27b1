package pch.apps.pchslots.mvp.model.use_cases.timer

import java.util.Calendar
import java.util.regex.Pattern
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.use_cases.timer.model.NotificationsImpl
import pch.apps.pchslots.utils.cons.TimeCons
import rx.Observable
import timber.log.Timber

@SuppressWarnings("StringFormatMatches")
class GetTimerNotificationsUseCaseImpl(
    private val mAppDataService: AppDataService,
    private val mTrueTime: MyTrueTime
) : GetTimerNotificationsUseCase {

    /**
     * @param folioStr - App id in the XXX-YYYYMMDDHH format, where YYYYMMDDHH represents the expiration date.
     * Example: qfx-2018062316.
     * @return - the time that remains until the AppId expires in milliseconds.
     */
    @Suppress("MagicNumber")
    private fun getAppIdExpirationRemainingTime(folioStr: String?): Long {
        // A null app id yields -1, which means no expiry time is known.
        if (folioStr == null) {
            Timber.d("App id is null...returning -1")
            return -1
        }

        val expirationCalendar = Calendar.getInstance()

        // AppID - example qfx-2018062321 - the last ten digits are the expiration date in the format YYYYMMDDHH
        // The code below takes the year, month, day and hour and sets the minutes and seconds to zero
        val pattern = Pattern.compile("^[^-]*-([0-9]{4})([0-9]{2})([0-9]{2})([0-9]{2})$")
        val matcher = pattern.matcher(folioStr)

        // Offset between the local timezone and the New York timezone
        val timezoneSimpleOffsetBetweenCurrentUserTimezoneAndNy =
            Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis()) -
            TimeCons.newYorkTimeZone.getOffset(System.currentTimeMillis())

        // adding 3600 seconds (one hour) to the hour provided by the app id
        val appIdHourOffsetMillis = 3600000L

        var appIdExpirationRemainingTime = -1L

        if (matcher.matches()) {
            // Indexed assignment calls set(year, month, day, hour, minute, second). Calendar
            // months are zero-based, so 06 becomes 5. Milliseconds keep the value from
            // getInstance().
            expirationCalendar[matcher.group(1).toInt(), matcher.group(2).toInt() - 1, matcher.group(3).toInt(), matcher.group(4).toInt(), 0] =
                0

            // For qfx-2018062316 the calendar holds 2018-06-23 16:00 local. Adding the one-hour
            // offset makes it 17:00, before the local-to-New York shift is applied.
            val expirationTimeInMillis = expirationCalendar.timeInMillis + timezoneSimpleOffsetBetweenCurrentUserTimezoneAndNy +
                    appIdHourOffsetMillis

            expirationCalendar.timeInMillis = when {
                // An expiry already in the past gives five minutes instead of a negative delay, so
                // the check is repeated.
                expirationTimeInMillis < mTrueTime.currentTime.time -> {
                    // the AppId has already expired, check again after the minimal period
                    MIN_APP_ID_EXPIRATION_CHECK_PERIOD
                }
                else -> {
                    expirationTimeInMillis - mTrueTime.currentTime.time
                }
            }

            // Only the difference between the millis is kept, not the year, month and day
            appIdExpirationRemainingTime = expirationCalendar.timeInMillis

            // Dividing by 60000 truncates to whole minutes.
            Timber.d("App id expiration check should take place on: %s minutes", expirationCalendar.timeInMillis / 60000)

        } else {
            // Ids that don't match the pattern keep -1.
            Timber.w("App id format changed! Expiration date is not going to be checked.\n" +
                    "Expected App id format: XXX-YYYYMMDDHH\n" +
                    "Current format: %s", folioStr)
        }

        return appIdExpirationRemainingTime
    }

    override fun getNotificationsRemainingTime(): Observable<GetTimerNotificationsUseCase.Notifications> {
        // Nothing is downloaded or parsed here. Each emitted AppLoadManager maps to one
        // NotificationsImpl.
        return mAppDataService.getAppLoadManager(false, false)
            .map { appLoadManager: AppLoadManager ->
                NotificationsImpl(
                    getAppIdExpirationRemainingTime(appLoadManager.getAppId()),
                    mTrueTime.timeOffset
                )
            }
    }

    companion object {
        /**
         * 300000 ms is five minutes.
         */
        private const val MIN_APP_ID_EXPIRATION_CHECK_PERIOD = 300000L
    }
}
