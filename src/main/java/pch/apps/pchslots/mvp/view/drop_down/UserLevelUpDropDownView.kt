package pch.apps.pchslots.mvp.view.drop_down

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.ContentImpl
import pch.apps.pchslots.mvp.view.View

interface UserLevelUpDropDownView : View {
    interface Content {
        /**
         * Whether the level-up wheel can be used; pairs with setWheelEnabled.
         */
        val isWheelAvailable: Boolean
    }

    fun showLevelContent(content: ContentImpl)
    /**
     * Opens the level-up wheel at url; the listener hears when the dialog is shown and dismissed.
     */
    fun showDialog(url: String, genericDialogListener: GenericDialogListener)
    fun setWheelEnabled(enabled: Boolean)
}
