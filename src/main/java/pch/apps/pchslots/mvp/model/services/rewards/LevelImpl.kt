/*
 * Adapts a LevelDetails record into a Level by copying each field once, at construction, with the
 * id supplied separately by the caller.
 */
package pch.apps.pchslots.mvp.model.services.rewards

import pch.apps.pchslots.mvp.model.rewards.LevelDetails

class LevelImpl(levelDetails: LevelDetails, private val mlevelId: String) : Level {

    override fun getlevelId() = mlevelId

    override val name = levelDetails.name
    /**
     * The plain message pair comes from the no-spin fields, and the level-up pair comes from the
     * with-spin fields.
     */
    override val messageTitle = levelDetails.noSpinMsgHeadline
    override val messageBody = levelDetails.noSpinMsgBody
    override val levelUpMessageTitle = levelDetails.withSpinMsgHeadline
    override val levelUpMessageBody = levelDetails.withSpinMsgBody
    override val minTokens = levelDetails.minTokens
    override val maxTokens = levelDetails.maxTokens
    override val colorHex = levelDetails.hexColor

}
