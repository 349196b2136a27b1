package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface UserLoginView : View {
    /**
     * message may be null. Errors can also arrive as resource ids.
     */
    fun showBlockedUserExperience(url: String, message: String?)
    fun showErrorResource(errorResId: Int)
    /**
     * refCode is the server's verification id carried by EmailVerificationException.
     */
    fun startVerifyEmailFlow(refCode: String)
    fun showLoginScreen()
    fun showLoading()
}
