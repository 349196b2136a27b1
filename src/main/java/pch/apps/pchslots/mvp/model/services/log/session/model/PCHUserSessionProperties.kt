/*
 * Holds one user's session attributes as a data class. Fields oat through doNotSell are required,
 * while miniRegPlusDate, fullRegDate and segments default to null.
 */
package pch.apps.pchslots.mvp.model.services.log.session.model

data class PCHUserSessionProperties (
    val oat : String,
    val gmt : String,
    val pchLevel: String,
    val regLevel: String,
    val currentTokens: Long,
    val subscriptions: String,
    val vipLevel: String,
    val doNotSell: Boolean,
    val miniRegPlusDate: String? = null,
    val fullRegDate: String? = null,
    val segments: List<String>? = null
)
