/*
 * Sets the view's spin count to its cancel status code, or 0 when that code is null.
 */
package pch.apps.pchslots.mvp.presenter.slot_machine

internal class InitSlotMachineCallback(val presenter: SlotMachinesPresenterImpl) : () -> Unit {

    override fun invoke() {
        val view = presenter.view
        view?.setSpinCount(view?.cancelStatusCode ?: 0)
    }
}
