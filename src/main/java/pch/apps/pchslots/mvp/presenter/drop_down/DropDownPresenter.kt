/*
 * Declares the contract for a drop-down presenter that is told when its view is ready and then
 * opened or closed.
 */
package pch.apps.pchslots.mvp.presenter.drop_down

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.drop_down.DropDownView

interface DropDownPresenter<T : DropDownView> : Presenter<T> {
    fun onViewReady()
    fun openDropDown()
    fun closeDropDown()
}
