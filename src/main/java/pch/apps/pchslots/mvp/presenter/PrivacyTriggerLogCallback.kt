package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

/**
 * Logs the result when the privacy change was triggered
 * without user interaction
 */
internal object PrivacyTriggerLogCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The cast is to a nullable Boolean, so a null result logs as "null" instead of throwing.
        Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag triggered without user interaction,  notified the compliance API?: ${result as Boolean?}")
    }
}
