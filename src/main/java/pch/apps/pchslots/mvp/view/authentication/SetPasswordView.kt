package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface SetPasswordView : View {
    /**
     * Either password value may be null when this is called.
     */
    fun showPasswordCheck(password: String?, confirmPassword: String?, isError: Boolean)
    fun showPasswordTooWeak()
    fun showPasswordMismatch()
    fun onPasswordSaved()
}
