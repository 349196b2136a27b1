package pch.apps.pchslots.ui.ktx

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

/**
 * Pairs an error message with the popup that presents it.
 */
data class ErrorWrapper(val message: String, val popup: PopupGeneric)
