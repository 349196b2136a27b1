/*
 * Dismisses the dialog on any click, whatever button or item index is passed.
 */
package app.ui.dialogs

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }
}
