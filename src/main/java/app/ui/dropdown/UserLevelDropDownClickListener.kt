/*
 * Click handler for the user-level drop-down. Every mode dismisses the modal, and mode 0
 * additionally asks the presenter to load the learn-more URL.
 */
package app.ui.dropdown

import android.view.View
import pch.apps.pchslots.ui.drop_down.UserLevelDropDownFragment

class UserLevelDropDownClickListener(
        private val fragment: UserLevelDropDownFragment,
        private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.modalListener?.onModalDismiss()
                // The learn-more load happens even if modalListener is null.
                fragment.presenter.loadLearnMoreUrl()
            }
            else -> {
                fragment.modalListener?.onModalDismiss()
            }
        }
    }
}
