package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult
import com.draratix.android.sdk.webview.d_2
import pch.apps.pchslots.ui.common.PchFormTextInputLayout

class DialogCancelListener(val target: Any,
                           val kind: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // Kind 0 needs a JsResult target and any other kind needs a PchFormTextInputLayout, or the
        // cast throws.
        when(kind){
            0 -> d_2.a(
                (target as JsResult), dialog)
            else -> (target as PchFormTextInputLayout).clearFocus()
        }
    }
}
