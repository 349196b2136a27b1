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
}
