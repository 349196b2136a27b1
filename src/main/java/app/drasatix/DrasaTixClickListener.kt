/*
 * Click listener for the DrasaTix popup. Mode 0 passes the sweepstake's contentPathName to
 * onWinItClick, and any other mode passes it to onNoThanksClick with true. Both then dismiss the
 * popup.
 */
package app.drasatix

class DrasaTixClickListener(val popUp: pch.apps.pchslots.ui.slot_machine.popup.DrasaTix, val mode: Int) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) = when (mode) {
        0 -> {
            popUp.onWinItClick.invoke(popUp.sweepstake.contentPathName)
            popUp.dismiss()
        }
        else -> {
            popUp.onNoThanksClick.invoke(popUp.sweepstake.contentPathName, true)
            popUp.dismiss()
        }
    }
}
