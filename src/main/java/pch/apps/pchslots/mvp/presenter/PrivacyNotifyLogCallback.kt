package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

/**
 * Logs the result of the privacy manager change.
 */
internal class PrivacyNotifyLogCallback(
        private val privacyString: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The cast is to a nullable Boolean, so a null result logs as "null" instead of throwing.
        Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag Completed, privacyString: $privacyString notified the compliance API?: ${result as Boolean?}")
    }
}
