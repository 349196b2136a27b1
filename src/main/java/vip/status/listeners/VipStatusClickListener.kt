/*
 * Handles two clicks on the VIP status fragment. caseIndex 0 shows the info web-view dialog,
 * creating it on first use, and any other value closes the modal.
 */
package vip.status.listeners

import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.ui.drop_down.vip.VipStatusFragment

class VipStatusClickListener(
    private val fragment: VipStatusFragment, 
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // The dialog is built once and reused on later clicks; infoLink must be non-null
                // by the first click.
                if (fragment.webViewDialog == null) {
                    fragment.webViewDialog = GenericWebViewDialog(
                        fragment.requireContext(), fragment.infoLink!!, null, 0.9F, 0.9F
                    )
                }
                fragment.webViewDialog!!.show()
            }
            else -> {
                // Auto-dismiss is switched off and the queued autoDismissRunnable is removed
                // before closing, so it does not run after the manual close. handler,
                // autoDismissRunnable and modalListener must all be non-null, or !! throws.
                fragment.autoDismiss = false
                fragment.handler!!.removeCallbacks(fragment.autoDismissRunnable!!)
                fragment.modalListener!!.onModalDismiss()
            }
        }
    }
}
