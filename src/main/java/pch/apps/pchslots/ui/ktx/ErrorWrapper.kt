package pch.apps.pchslots.ui.ktx

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

/**
 * Pairs an error message with the popup that presents it.
 */
data class ErrorWrapper(val message: String, val popup: PopupGeneric) {
    /**
     * The same popup, under the names some views read it by.
     */
    val snackbar: PopupGeneric get() = popup
    val dialog: PopupGeneric get() = popup

    fun show() = popup.show()
}
