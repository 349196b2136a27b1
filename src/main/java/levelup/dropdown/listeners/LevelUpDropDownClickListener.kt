/*
 * On click, closes the level-up drop-down through the fragment's modalListener. caseIndex 0 also
 * asks the fragment's presenter to load the level-up wheel URL.
 */
package levelup.dropdown.listeners

import android.view.View
import pch.apps.pchslots.ui.drop_down.level_up.UserLevelUpDropDownFragment

class LevelUpDropDownClickListener(
    private val fragment: UserLevelUpDropDownFragment, 
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // If modalListener is null, the dismiss is skipped, but the presenter load still
                // runs.
                fragment.modalListener?.onModalDismiss()
                fragment.mPresenter.loadLevelUpWheelUrl()
            }
            else -> {
                fragment.modalListener?.onModalDismiss()
            }
        }
    }
}
