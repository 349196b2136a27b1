/*
 * Builds the rewards drop-down's display content once, at construction, by copying fields from a
 * reward and from the user's details.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.rewards

import pch.apps.pchslots.mvp.model.services.rewards.Reward
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import pch.apps.pchslots.mvp.view.drop_down.RewardsDropDownView

class ContentImpl(reward: Reward, userDetails: UserDetails) : RewardsDropDownView.Content {
    /**
     * Falls back to white when the user level has no colour hex.
     */
    override val key: String = userDetails.userLevel.colorHex ?: "#FFFFFF"
    override val prizeDrawingText: String? = reward.prizeDrawingText
    override val title: String = reward.title
    override val description: String = reward.description
    /**
     * This is a snapshot of the balance at construction and does not update later.
     */
    override val tokenBalance: Long = userDetails.tokenBalance.balance
    override val footerText: String = reward.tokensToEnter
    override val imageUrl: String = reward.imageUrl
}
