package pch.apps.pchslots.mvp.presenter.slot_machine

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView

interface SlotMachinesPresenter : Presenter<SlotMachinesView> {
    val betAmount: Int?
    val tournamentStatus: SlotMachinesView.TournamentStatus?
    val payLines: ArrayList<*>
    val userFirstName: String
    val freeSpinCount: Int

    // effects
    fun startBackgroundMusic()
    fun stopBackgroundMusic()

    fun showTournamentDialog()
    fun disconnectSocket()

    fun onStart()
    fun onStop()

    fun openInbox()
    fun showInAppMessage()

    fun configureEvents()
    fun refreshBalance()

    fun handleInitSession()

    /**
     * The spin outcome arrives through the listener as an AfterSpinType, not as a return value.
     */
    fun spin(afterSpinListener: (AfterSpinType) -> Unit)

    fun showMessage(code: Int, message: String)

    fun onUITap(screenName: UITapLogService.UITapName, buttonName: UITapLogService.UITapType)
    fun logSweepsEvent(event: DrasaTixUseCase.EventType, gameName: String, autoPlayState: Boolean)

    fun showPayTable()
}
