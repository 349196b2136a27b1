package pch.apps.pchslots.utils

/**
 * The app's full-screen loading dialog.
 */
interface PCHAppProgressDialog {
    fun show()

    fun dismiss()

    fun postDelayedDismiss(delay: Long)

    /**
     * Dismisses and lets go of the dialog; later calls do nothing.
     */
    fun destroy()

    /**
     * Shows the dialog and dismisses it after [dismissAfterMillis] unless it is dismissed sooner.
     */
    fun show(dismissAfterMillis: Long) {
        show()
        postDelayedDismiss(dismissAfterMillis)
    }
}
