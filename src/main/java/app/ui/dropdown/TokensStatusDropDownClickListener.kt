package app.ui.dropdown

import android.view.View
import pch.apps.pchslots.ui.drop_down.TokensStatusDropDownFragment

class TokensStatusDropDownClickListener(
        private val fragment: TokensStatusDropDownFragment,
        private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 only dismisses. Any other mode also asks the presenter for the redeem URL. A null
        // modalListener skips only the listener call.
        when (mode) {
            0 -> {
                fragment.modalListener?.onModalDismiss()
            }
            else -> {
                fragment.modalListener?.onModalDismiss()
                fragment.mPresenter.getRedeemTokensUrl()
            }
        }
    }
}
