/*
 * Callback that receives the email after the forgot-password step.
 */
package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface ForgotPasswordView : View {
    fun afterForgotPassword(email: String)
}
