/*
 * When a view is attached, sets its spin count to its own cancel status code.
 */
package pch.apps.pchslots.mvp.presenter.slot_machine

internal class ProcessResultsErrorCallback(val presenter: SlotMachinesPresenterImpl) : () -> Unit {

    override fun invoke() {
        presenter.view?.setSpinCount(presenter.view!!.cancelStatusCode)
    }
}
