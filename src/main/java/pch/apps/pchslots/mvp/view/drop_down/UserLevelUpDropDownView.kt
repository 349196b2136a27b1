package pch.apps.pchslots.mvp.view.drop_down

import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.ContentImpl
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.OpenLevelUpWheelDialogListener
import pch.apps.pchslots.mvp.view.View

interface UserLevelUpDropDownView : View {
    interface Content {
        /**
         * Whether the level-up wheel can be used; pairs with setWheelEnabled.
         */
        val isWheelAvailable: Boolean
    }

    fun showLevelContent(levelUpContentImpl: ContentImpl)
    fun showDialog(title: String, onClickListener: OpenLevelUpWheelDialogListener)
    fun setWheelEnabled(enabled: Boolean)
}
