/*
 * Immutable holder for one user's session values plus nested personal data; only media source,
 * campaign and segments may be null.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.model

data class UserSessionData(
    val gmt: String,
    val oat: String,
    val subscriptions: String,
    val regLevel: String,
    val sellUserData:Boolean,
    val originalMediaSource:String?,
    val originalCampaign:String?,
    val personalUserData: PersonalUserSessionProperties,
    val segments: List<String>?
)
