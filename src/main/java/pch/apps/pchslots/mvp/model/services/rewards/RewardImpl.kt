/*
 * Copies a persistence-layer Reward into the service-level Reward when it is constructed.
 */
package pch.apps.pchslots.mvp.model.services.rewards

class RewardImpl(reward: pch.apps.pchslots.persistence.dao.rewards.model.Reward) : Reward {

    override val prizeDrawingText: String? = reward.prizeDrawingText
    override val title: String = reward.title
    override val description: String = reward.description
    override val imageUrl: String = reward.imageUrl
    /**
     * The token cost stays a String, copied unchanged from the stored tokens field.
     */
    override val tokensToEnter: String = reward.tokens

}
