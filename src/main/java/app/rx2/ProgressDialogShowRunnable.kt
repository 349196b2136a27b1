package app.rx2

import pch.apps.pchslots.utils.PCHAppProgressDialogImpl

/**
 * Shows the given progress dialog when run.
 */
class ProgressDialogShowRunnable(
    private val dialog: PCHAppProgressDialogImpl
) : Runnable {

    /**
     * Does no thread check of its own; show() runs on the calling thread.
     */
    override fun run() {
        dialog.show()
    }
}
