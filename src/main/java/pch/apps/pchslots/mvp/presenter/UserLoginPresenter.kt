/*
 * Declares the login presenter's one operation, signing in by email and password.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.UserLoginView

interface UserLoginPresenter: Presenter<UserLoginView> {

    fun loginUser(email: String, password: String)
}
