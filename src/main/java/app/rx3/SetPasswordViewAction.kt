/*
 * Tells the set-password view, when attached, that the password is too weak.
 */
package app.rx3

import pch.apps.pchslots.mvp.presenter.authentication.SetPasswordPresenterImpl
import rx.functions.Action0

class SetPasswordViewAction(private val presenter: SetPasswordPresenterImpl) : Action0 {
    override fun call() {
        presenter.view?.showPasswordTooWeak()
    }
}
