package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import pch.apps.libraries.ui.R

object BasicDialogFactory {
    fun createAlertDialog(context: Context, subTitle: String) = createBasicDialog(
        context,
        subTitle,
        R.drawable.icon_alert,
        context.getString(R.string.ui_ok)
    ) {}

    fun createBasicDialog(
        context: Context,
        subTitle: String,
        @DrawableRes iconRes: Int,
        buttonLabel: String,
        callback: () -> Unit
    ): PopupGeneric {
        // The callback is held strongly for the life of the dialog, so it always runs when the
        // button dismisses.
        return PopupGeneric(context, "", subTitle, buttonLabel).apply {
            setIcon(iconRes)
            setListener {
                // Only event code 2 dismisses and runs the callback. Any other code is ignored.
                if (it == 2) {
                    dismiss()
                    callback()
                }
            }
            hideCloseButton = true
        }
    }
}
