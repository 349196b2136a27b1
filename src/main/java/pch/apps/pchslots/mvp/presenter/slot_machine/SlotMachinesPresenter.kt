/*
 * Declares the presenter contract for SlotMachinesView. It gives read access to the bet, pay
 * lines, selected pay-line count and user first name. It covers setting up and resuming a game,
 * and spinning with a callback that receives an AfterSpinType. It also covers win-animation
 * control and hooks for load-time tracking, auto-spin logging, UI taps and popup sweep events.
 * tournamentStatus is the one property callers can both read and write.
 */
package pch.apps.pchslots.mvp.presenter.slot_machine

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.PayLineDefinition

interface SlotMachinesPresenter : Presenter<SlotMachinesView> {
    /**
     * Nullable, so callers must handle an unset status as well as each TournamentStatus value.
     */
    var tournamentStatus: SlotMachinesView.TournamentStatus?
    fun getBetAmount(): Int?
    fun getPayLines(): ArrayList<PayLineDefinition>
    fun getUserFirstName(): String
    fun getSelectedPayLineCount(): Int

    fun initialize()
    fun setupGame(resultStatus: Int, screenSize: String)
    fun resumePendingGame()
    fun onLeftSwipeViewUpdated()

    /**
     * spin takes its after-spin callback directly, while setAfterSpinListener accepts the same
     * function type separately.
     */
    fun spin(afterSpinListener: (AfterSpinType) -> Unit)
    fun setAfterSpinListener(afterSpinLogic: (AfterSpinType) -> Unit)
    fun incrementSpinCount()
    fun chooseCorrespondingWinAnimation()
    fun hideWinAnimation()
    fun refreshTimerOnFinished()

    fun trackSlotMachineLoadTime()
    fun trackSlotMachineInitTime()
    fun onLogSlotAutoSpinActivated()
    fun onLogSlotAutoSpinDeactivated()
    fun onUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType)
    fun onPopupSweepEvent(eventType: DrasaTixUseCase.EventType, pathName: String, valueShown: Boolean)
}
