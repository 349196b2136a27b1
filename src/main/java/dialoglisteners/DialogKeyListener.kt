/*
 * Handles the back key for a dialog built from a GenericDialog, consuming every back event so the
 * default back handling does not run. On release it asks the GenericDialog's onBackPressed
 * callback whether to close, and dismisses the AppCompatDialog only on true.
 */
package dialoglisteners

import android.content.DialogInterface
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatDialog

import pch.apps.libraries.ui.widgets.dialogs.GenericDialog

class DialogKeyListener(private val genericDialog: GenericDialog, appCompatDialog: AppCompatDialog) : DialogInterface.OnKeyListener {
    private val appCompatDialog: AppCompatDialog

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only react when the back key is released
            if (!(event != null && event.action == KeyEvent.ACTION_DOWN)) {
                // A missing callback or a false result leaves the dialog open.
                val onBackPressed: Function0<Boolean?>? = genericDialog.onBackPressed
                if (onBackPressed != null && (onBackPressed.invoke() as Boolean)) {
                    appCompatDialog.dismiss()
                }
            }
            // Returned for both press and release, so neither reaches the dialog's default back
            // handling.
            return true
        }
        // Other keys are left to normal handling.
        return false
    }

    init {
        this.appCompatDialog = appCompatDialog
    }
}
