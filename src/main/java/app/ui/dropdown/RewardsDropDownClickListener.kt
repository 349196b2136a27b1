/*
 * Click handler for the rewards drop-down. Every mode dismisses the modal, and only mode 0 then
 * asks the presenter for the redeem-tokens URL.
 */
package app.ui.dropdown

import android.view.View
import pch.apps.pchslots.ui.drop_down.RewardsDropDownFragment

class RewardsDropDownClickListener(
        private val fragment: RewardsDropDownFragment,
        private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.modalListener?.onModalDismiss()
                // The URL request runs even when modalListener is null and the dismiss was
                // skipped.
                fragment.mPresenter.getRedeemTokensUrl()
            }
            else -> {
                fragment.modalListener?.onModalDismiss()
            }
        }
    }
}
