/*
 * Declares the presenter contract for a view that is told when an email has been detected.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.SilverRegEmailDetectedView

interface SilverRegEmailDetectedPresenter : Presenter<SilverRegEmailDetectedView> {

    fun onEmailDetected(email: String)
}
