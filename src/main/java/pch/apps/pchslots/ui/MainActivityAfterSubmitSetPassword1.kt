package pch.apps.pchslots.ui

import android.util.SparseArray

import kotlin.jvm.internal.Lambda

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

internal class MainActivityAfterSubmitSetPassword1(
    private val sparseArray: SparseArray<*>?,
    private val activity: MainActivity,
    private val popup: PopupGeneric,
) : Lambda<Unit>(1), (Int) -> Unit {

    /**
     * The popup is dismissed for every action code. The submission and wallet opening happen only
     * for a non-null array of more than two entries.
     */
    override fun invoke(action: Int) {
        sparseArray?.let {
            if (it.size() > 2) {
                val email = it[3]!!.toString()
                val gender = it[4]!!.toString()
                activity.mainPresenter.onSetPasswordSubmitted(email, gender)
                activity.openWallet()
            }
        }
        popup.dismiss()
    }
}
