/*
 * Presenter contract for the header: in HeaderViewPresenterImpl, init sends the terms, privacy and
 * ad preference links to HeaderView, and onUITap logs taps.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.HeaderView

interface HeaderViewPresenter : Presenter<HeaderView> {

    fun init()

    fun onUITap(
        name: UITapLogService.UITapName,
        type: UITapLogService.UITapType
    )
}
