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
     * The popup is dismissed for every action code. A full result (the password's id and value
     * past the two flags) means the set-password presenter has signed the user in, so the
     * session and menu carry on from there.
     */
    override fun invoke(action: Int) {
        sparseArray?.let {
            if (it.size() > 2) {
                activity.onPasswordSet()
            }
        }
        popup.dismiss()
    }
}
