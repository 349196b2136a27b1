/*
 * Gates a drop-down's open and close calls with three flags held by the presenter. An open
 * requested before onViewReady is not lost: openPending records it, and onViewReady replays it.
 * Opening while already open, or closing while already closed, does nothing to the view.
 */
package pch.apps.pchslots.mvp.presenter.drop_down

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.DropDownView

open class DropDownPresenterImpl<T : DropDownView>(
    pathInterface: ActionPathHelper
) : RX1PresenterImpl<T>(pathInterface), DropDownPresenter<T> {

    private var viewReady = false
    private var dropDownOpen = false
    private var openPending = false

    /**
     * This method is final, so subclasses cannot skip the replay of a pending open.
     */
    final override fun onViewReady() {
        viewReady = true
        if (openPending) {
            openDropDown()
        }
    }

    final override fun openDropDown() {
        if (!dropDownOpen) {
            if (viewReady) {
                // The pending flag is cleared here, so a later onViewReady does not open the
                // drop-down a second time.
                openPending = false
                dropDownOpen = true
                view?.hide()
            } else {
                openPending = true
            }
        }
    }

    final override fun closeDropDown() {
        if (dropDownOpen) {
            dropDownOpen = false
            view?.onClose()
        }
    }

}
