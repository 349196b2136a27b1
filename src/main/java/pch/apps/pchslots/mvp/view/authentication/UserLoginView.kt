package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface UserLoginView : View {
    /**
     * error may be null. Errors can also arrive as resource ids.
     */
    fun showFieldError(field: String, error: String?)
    fun showErrorResource(errorResId: Int)
    fun showEmailHint(email: String)
    fun showLoginScreen()
}
