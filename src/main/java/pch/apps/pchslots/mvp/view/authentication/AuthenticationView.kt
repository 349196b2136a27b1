package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface AuthenticationView : View {
    fun showEmailError(errorMessage: String)
    fun setLoading(isLoading: Boolean)
    /**
     * Called with no arguments, it disables and hides the form and passes no field states.
     */
    fun updateFormState(
        enabled: Boolean = false,
        visible: Boolean = false,
        fieldStates: Pair<Boolean, Boolean>? = null
    )

    /**
     * These end the authentication the way updateFormState does, flagging a blocked user.
     */
    fun onCancel(isBlocked: Boolean = false)
    fun showLoginScreen(isBlocked: Boolean = false)
    fun closeAuthentication(userBlocked: Boolean)
    fun stopLoadingAndShowFacebookView(isBlocked: Boolean)

    /**
     * The second step of a two-step registration, with the password of the first.
     */
    fun continueToSecondStep(password: String)
    fun finishAuthentication(signedIn: Boolean)
    fun showAuthenticationView()
}
