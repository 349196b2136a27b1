/*
 * Forwards the dialog's show event to the GenericDialog's listener through onDialogShowed, and
 * does nothing when no listener is set.
 */
package dialoglisteners

import android.content.DialogInterface

import pch.apps.libraries.ui.widgets.dialogs.GenericDialog

class DialogShowListener(private val dialog: GenericDialog) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.listener?.let {
            it.onDialogShowed()
        }
    }
}
