package pch.apps.libraries.ui.widgets.dialogs

/**
 * Holds the listener given to PopupGeneric.setListener and passes it each button code.
 */
class PopupGenericSetListener(private val listener: (Int) -> Unit) {
    fun onButtonClick(code: Int) = listener(code)

    operator fun invoke(code: Int) = onButtonClick(code)
}
