package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView

/**
 * Does not extend BaseAuthenticationView, so it declares its own setSubmitEnabled.
 */
interface MiniRegPlusView : View {
    fun showTermsPrompt()
    fun showPasswordPrompt()
    fun setMode(mode: MiniRegPlusFormView.MiniRegPlusFormMode)
    fun showSuccess()
    fun showProgress()
    /**
     * Errors arrive as a whole FormError, a resource id, or a blocked-user URL with nullable text.
     */
    fun showFormError(formError: FormError)
    fun showVerifyEmailDialog(message: String?)
    fun clearForm()
    fun setSubmitEnabled(isEnabled: Boolean)
    fun getEventSource(): RegistrationEventsUseCase.EventSource
    fun showErrorResource(errorResId: Int)
    fun showBlockedUserExperience(url: String, message: String?)
}
