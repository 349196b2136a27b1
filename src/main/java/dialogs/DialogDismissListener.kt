/*
 * Routes a dialog dismissal to one of four handlers chosen by the integer type, casting the
 * untyped context to the owner that handler needs.
 */
package dialogs

import android.app.Activity
import android.content.DialogInterface
import com.draratix.android.sdk.jsAlertDialog.e
import com.vungle.ads.internal.presenter.NativeAdPresenter
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchslots.ui.ProcessingAnimationActivity

/**
 * Shared dismiss listener; [type] selects which owner in [context] handles the dismissal.
 */
class DialogDismissListener(
    private val context: Any?,
    private val type: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Each branch casts context unchecked, so if context is the wrong class for its type,
        // dismissing throws ClassCastException.
        when (type) {
            0 -> e.a(context as e, dialog)
            1 -> NativeAdPresenter.b(context as NativeAdPresenter, dialog)
            2 -> {
                val dialogView = context as GenericDialog
                dialogView.mDialogListener?.onDialogDismissed(dialogView.isDialogDismissed)
            }
            else -> {
                // Any type other than 0 to 2 ends the activity with a cancelled result.
                val activity = context as ProcessingAnimationActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
