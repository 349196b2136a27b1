/*
 * Turns a click into a code for the popup's listener, chosen by the fixed action code: action 0
 * sends 1, 1 sends 3, 2 sends 4, and any other action sends 2.
 */
package dialoglisteners

import android.view.View

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

class PopupClickListener(private val popup: PopupGeneric, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Dismiss the popup when nobody listens for the click
                popup.listener?.let {
                    it.invoke(1)
                } ?: run {
                    popup.dismiss()
                }
            }
            1 -> {
                popup.listener?.let {
                    it.invoke(3)
                }
            }
            2 -> {
                popup.listener?.let {
                    it.invoke(4)
                }
            }
            else -> {
                // Reached for every action outside 0 to 2, negative values included.
                popup.listener?.let {
                    it.invoke(2)
                }
            }
        }
    }
}
