package pch.apps.libraries.ui.widgets.dialogs

/**
 * Told which button closed an info pop-up; the pop-up passes its own result codes.
 */
interface GenericDlgCompleteListener {
    fun onComplete(result: Int)
}
