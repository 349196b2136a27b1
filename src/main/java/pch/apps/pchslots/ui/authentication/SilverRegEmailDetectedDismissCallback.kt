package pch.apps.pchslots.ui.authentication

/**
 * Dismiss action: a privacy manager shown in the dialog closes with it.
 */
internal class SilverRegEmailDetectedDismissCallback(private val activity: AuthenticationActivity) : (() -> Unit) {

	override fun invoke() {
		activity.setPrivacyManagerOpen(false)
	}
}
