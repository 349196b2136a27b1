/*
 * For a WRONG_ROUND or WRONG_TOURNAMENT glitch, marks the presenter's action complete and then
 * sets the view's spin count to its cancel code; any other glitch type does nothing.
 */
package pch.apps.pchslots.mvp.presenter.slot_machine

import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.GlitchType

internal class ProcessResultsGlitchCallback(val glitchType : GlitchType,  val presenter: SlotMachinesPresenterImpl) : () -> Unit {

    override fun invoke() {

        if (glitchType == GlitchType.WRONG_ROUND || glitchType == GlitchType.WRONG_TOURNAMENT) {
            presenter.markActionStatusComplete()
            presenter.view?.setSpinCount(presenter.view!!.cancelStatusCode)
        }
    }

}
