/*
 * Tells whether a registration timestamp string lies no more than 60 minutes before the current
 * time.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import java.util.Date
import java.util.concurrent.TimeUnit

import pch.apps.pchslots.utils.TimeUtils

import timber.log.Timber

/**
 * Checks that given registration date was within the last 60 min.
 */
object RegistrationRecentCheck : (String?) -> Boolean {
    override operator fun invoke(registrationDate: String?): Boolean {
        // Null or empty input is never recent and never reaches the parser.
        if (registrationDate == null || registrationDate.length == 0) {
            return false
        }
        val registrationDateObj = TimeUtils.parseDate(registrationDate)
        val now = Date()
        val diff = now.time - registrationDateObj!!.time

        // The minute count is truncated, so a gap of 60 min 59 s still counts as recent; a date
        // later than now gives a negative diff and also passes.
        val isRegistrationRecent = TimeUnit.MILLISECONDS.toMinutes(diff) <= 60
        if (isRegistrationRecent) {
            Timber.d("Registration was within the last 60 min")
        }
        return isRegistrationRecent
    }
}
