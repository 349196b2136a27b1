package pch.apps.pchslots.mvp.presenter.drop_down.user_level_up

import java.util.Locale

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import pch.apps.pchslots.mvp.view.drop_down.UserLevelUpDropDownView

class ContentImpl(userDetails: UserDetails) : UserLevelUpDropDownView.Content {
    val title: String
    val body: String
    val colorHex: String
    val levelId: String
    val pendingLevelUpNotification: Boolean

    /**
     * Wheel availability follows the pending level up notification flag.
     */
    override val isWheelAvailable: Boolean
        get() = pendingLevelUpNotification

    init {
        title = userDetails.userLevel.levelUpMessageTitle ?: ""
        val levelUpMessageBody = userDetails.userLevel.levelUpMessageBody
        // With no body the text is empty and the level name is not used.
        body = if (levelUpMessageBody != null) {
            val name = (userDetails.userLevel.name ?: "").toUpperCase(Locale.ROOT)
            // Every "_LEVEL_" is replaced. For example, "You reached _LEVEL_!" with name "Gold"
            // gives "You reached GOLD!". Locale.ROOT keeps the upper-casing the same on every
            // device locale.
            levelUpMessageBody.replace("_LEVEL_", name)
        } else {
            ""
        }
        colorHex = userDetails.userLevel.colorHex ?: "#FFFFFF"
        levelId = userDetails.userLevel.getlevelId() ?: ""
        pendingLevelUpNotification = userDetails.pendingLevelUpNotification
    }
}
