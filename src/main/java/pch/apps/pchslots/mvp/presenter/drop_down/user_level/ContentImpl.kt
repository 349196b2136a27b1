/*
 * Holds the values the user level drop down shows for one UserDetails, copied from its user level
 * with fallbacks: an empty name or level id, zero minimum tokens and white colour.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.user_level

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

class ContentImpl(userDetails: UserDetails) {
    val name: String
    val message: String
    val minTokens: Long
    val maxTokens: Long?
    val colorHex: String
    val levelId: String

    init {
        name = userDetails.userLevel.name ?: ""
        // Title and body are joined with one space, so "Gold" and "Welcome" give "Gold Welcome".
        message = userDetails.userLevel.messageTitle + " " + userDetails.userLevel.messageBody
        minTokens = userDetails.userLevel.minTokens ?: 0
        maxTokens = userDetails.userLevel.maxTokens
        colorHex = userDetails.userLevel.colorHex ?: "#FFFFFF"
        levelId = userDetails.userLevel.getlevelId() ?: ""
    }

    /**
     * True when the level has no upper token bound.
     */
    fun hasNoMaxTokens(): Boolean {
        return maxTokens == null
    }
}
