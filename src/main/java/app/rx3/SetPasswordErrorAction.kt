/*
 * Forwards each emitted Throwable to the set-password presenter's showPasswordError, whatever the
 * caseIndex.
 */
package app.rx3

import pch.apps.pchslots.mvp.presenter.authentication.SetPasswordPresenterImpl
import rx.functions.Action1

class SetPasswordErrorAction(private val presenter: SetPasswordPresenterImpl, private val caseIndex: Int) : Action1<Any> {
    override fun call(arg: Any) {
        val throwable = arg as Throwable
        when (caseIndex) {
            0 -> presenter.showPasswordError(throwable)
            1 -> presenter.showPasswordError(throwable)
            else -> presenter.showPasswordError(throwable)
        }
    }
}
