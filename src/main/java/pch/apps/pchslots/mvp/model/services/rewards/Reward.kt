/*
 * Read-only view of a reward: its texts, image URL and token cost.
 */
package pch.apps.pchslots.mvp.model.services.rewards

interface Reward {
    val prizeDrawingText: String?
    val title: String
    val description: String
    val imageUrl: String
    val tokensToEnter: String
}
