package app.scorepanel

import android.view.View
import android.widget.RelativeLayout
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView
import pch.apps.pchslots.ui.slot_machine.SlotMachineScorePanelView
import pch.apps.pchslots.ui.slot_machine.popup.HowToPlayInfoPopUp

/**
 * aForm picks the action. Forms 0 to 5 need scorePanel to be a SlotMachineScorePanelView, and the
 * fallback needs a SlotMachineCustomView; otherwise the cast throws.
 */
class ScorePanelClickListener : View.OnClickListener {
    private var aForm: Int = -1
    private var scorePanel: RelativeLayout? = null

    constructor(scorePanel: RelativeLayout, aForm: Int) {
        this.scorePanel = scorePanel
        this.aForm = aForm
    }

    override fun onClick(view: View) {
        when (aForm) {
            0 -> {
                val panel = scorePanel as SlotMachineScorePanelView
                panel!!.handleSpinEvent(SlotMachineScorePanelView.Event.SINGLE_CLICK)
            }
            1 -> {
                val scorePanel = scorePanel as SlotMachineScorePanelView
                // Acts only when the listener reports false from canSpin. A null listener yields
                // null, not false, so nothing happens.
                if (scorePanel!!.spinEventListener?.canSpin() == false) {
                    scorePanel.showPayTable()
                }
            }
            2 -> {
                val scorePanel = scorePanel as SlotMachineScorePanelView
                if (scorePanel!!.spinEventListener?.canSpin() == false) {
                    // The popup is created once and reused. Its listener is reassigned on every
                    // tap, so a changed howToPlayListener takes effect.
                    if (scorePanel.howToPlayInfoPopUp == null) {
                        val aContext = scorePanel.context
                        scorePanel.howToPlayInfoPopUp = (HowToPlayInfoPopUp(aContext))
                    }
                    if (scorePanel.howToPlayInfoPopUp != null) {
                        scorePanel.howToPlayInfoPopUp!!.howToPlayListener = scorePanel.howToPlayListener
                    }
                    if (scorePanel.howToPlayInfoPopUp != null) {
                        scorePanel.howToPlayInfoPopUp!!.show()
                    }
                    if (scorePanel.analyticsListener != null) scorePanel!!.analyticsListener!!.logUITap(
                        UITapLogService.UITapName.HOW_TO_PLAY,
                        UITapLogService.UITapType.SLOTS_GAME
                    )
                }
            }
            3 -> {
                val scorePanel = scorePanel as SlotMachineScorePanelView
                if (scorePanel!!.spinEventListener?.canSpin() == false) {
                    // The dialog is built once, and its url is reset from label1 on every tap, so
                    // a changed label is used. A null label1 throws.
                    val aUrl = scorePanel.label1
                    if (scorePanel.firstWebDialog == null) scorePanel.firstWebDialog = GenericWebViewDialog(
                        scorePanel.context,
                        aUrl!!,
                        null,
                        .8f,
                        0f
                    )
                    if (scorePanel.firstWebDialog != null) scorePanel.firstWebDialog!!.setUrl(aUrl!!)
                    if (scorePanel.firstWebDialog != null) scorePanel.firstWebDialog!!.display()
                    if (scorePanel.analyticsListener != null) scorePanel!!.analyticsListener!!.logUITap(
                        UITapLogService.UITapName.OFFICIALRULES,
                        UITapLogService.UITapType.SLOTS_GAME
                    )
                }
            }
            4 -> {
                val panel = scorePanel as SlotMachineScorePanelView
                if (panel.spinEventListener?.canSpin() == false) {
                    // Same flow as form 3, using label2 and a separate dialog.
                    val url: String? = panel.label2
                    if (panel.secondWebDialog == null) panel.secondWebDialog = GenericWebViewDialog(
                        panel.context,
                        url!!,
                        null,
                        .8f,
                        0f
                    )
                    if (panel.secondWebDialog != null) panel.secondWebDialog!!.setUrl(url!!)
                    if (panel.secondWebDialog != null) panel.secondWebDialog!!.display()
                    if (panel.analyticsListener != null) panel.analyticsListener!!.logUITap(
                        UITapLogService.UITapName.SWEEPSTAKES_FACTS,
                        UITapLogService.UITapType.SLOTS_GAME
                    )
                }
            }
            5 -> {
                val scorePanel = scorePanel as SlotMachineScorePanelView
                // The sound button is updated only after the listener has run. Without a listener
                // nothing changes.
                if (scorePanel!!.soundButtonListener != null) {
                    scorePanel.soundButtonListener!!.onSoundButtonClicked()
                    scorePanel.updateSoundButton()
                }
            }
            else -> {
                val aSlotMachine = scorePanel as SlotMachineCustomView
                // Sets the spin count to the machine's cancel status code.
                aSlotMachine.setSpinCount(aSlotMachine.cancelStatusCode)
            }
        }
    }
}
