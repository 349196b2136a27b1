package pch.apps.libraries.ui.widgets.dialogs

/**
 * Told when a GenericDialog shows and when it is dismissed.
 */
interface GenericDialogListener {
    fun onDialogShowed()

    fun onDialogDismissed(dismissedByUser: Boolean)
}
