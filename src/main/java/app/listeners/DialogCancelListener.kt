package app.listeners

import android.content.DialogInterface
import pch.apps.pchslots.ui.common.PchFormTextInputLayout

class DialogCancelListener(val target: Any,
                           val kind: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // The target must be a PchFormTextInputLayout (DateFieldFocusListener passes kind 1), or
        // the cast throws.
        (target as PchFormTextInputLayout).clearFocus()
    }
}
