package pch.apps.pchslots.ui.authentication

/**
 * Dismiss action that stops the privacy manager from being opened again.
 */
internal class SilverRegEmailDetectedDismissCallback(private val activity: AuthenticationActivity) : (() -> Unit) {

	override fun invoke() {
		activity.privacyManagerOpenable = false
	}
}
