/*
 * Presenter contract for an UnrecognizedView, handling two taps: sign in and retry.
 */
package pch.apps.pchslots.mvp.presenter.unrecognized

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.unrecognized.UnrecognizedView

interface UnrecognizedPresenter : Presenter<UnrecognizedView> {
    fun onSignInTapped()
    fun onRetryTapped()
}
