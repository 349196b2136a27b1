/*
 * Handles a promo popup's clicks: for any action code it dismisses the popup, then asks the
 * presenter to continue the pending promo.
 */
package pch.apps.pchslots.ui

import kotlin.jvm.internal.Lambda

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

internal class MainActivityShowPromoDialog1(
    private val popup: PopupGeneric,
    private val activity: MainActivity,
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(action: Int) {
        popup.dismiss()
        activity.mainPresenter.continuePendingPromo()
    }
}
