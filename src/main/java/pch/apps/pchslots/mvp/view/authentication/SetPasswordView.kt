package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface SetPasswordView : View {
    /**
     * Either value may be null when this is called; isValid false shows the add-password error.
     */
    fun showPasswordCheck(email: String?, ticket: String?, isValid: Boolean)
    fun showPasswordTooWeak()
    fun showPasswordMismatch()
    /**
     * The password link was already used once.
     */
    fun afterDoubleLinkUse()
    /**
     * The forgot-password request started by cancelling has been sent.
     */
    fun onPasswordReset()
}
