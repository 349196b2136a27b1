/*
 * Read-only view of a reward level: its id, token range, display color, name, and two title/body
 * message pairs.
 */
package pch.apps.pchslots.mvp.model.services.rewards

interface Level {
    fun getlevelId(): String
    val minTokens: Long?
    val maxTokens: Long?
    val colorHex: String?
    val name: String?
    val messageBody: String?
    val messageTitle: String?
    val levelUpMessageBody: String?
    val levelUpMessageTitle: String?
}
