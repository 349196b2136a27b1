/*
 * Handles taps on the header's three legal links: index 0 opens the terms dialog, 1 the privacy
 * dialog, and any other index the do-not-sell dialog, each after setting that dialog's url. When
 * the matching URL is null the tap does nothing at all, with no dialog and no log entry.
 */
package app.authentication.listeners

import android.view.View
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.ui.authentication.HeaderView

class HeaderClickListener(val headerView: HeaderView, val index: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                headerView.apply {
                    termsUrl?.also { url ->
                        termsDialog.apply {
                            this.url = url
                            show()
                        }
                        // The tap is logged only inside the also block, so it is recorded only
                        // when a URL was present.
                        presenter.onUITap(UITapLogService.UITapName.TERMS_OF_USE, UITapLogService.UITapType.SIGN_IN)
                    }
                }
            }

            1 -> {
                headerView.apply {
                    privacyPolicyUrl?.also { url ->
                        privacyDialog.apply {
                            this.url = url
                            show()
                        }
                        presenter.onUITap(UITapLogService.UITapName.PRIVACY_POLICY, UITapLogService.UITapType.SIGN_IN)
                    }
                }
            }

            else -> {
                headerView.apply {
                    doNotSellUrl?.also { url ->
                        doNotSellDialog.apply {
                            this.url = url
                            show()
                        }
                        // Any index other than 0 and 1 is logged as AD_PREFERENCES.
                        presenter.onUITap(UITapLogService.UITapName.AD_PREFERENCES, UITapLogService.UITapType.SIGN_IN)
                    }
                }
            }
        }
    }
}
