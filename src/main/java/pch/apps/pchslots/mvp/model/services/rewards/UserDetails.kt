/*
 * User rewards state: level, name, token balance and level-up flags. Only the notification flag is
 * writable.
 */
package pch.apps.pchslots.mvp.model.services.rewards

interface UserDetails {
    var pendingLevelUpNotification: Boolean

    val userLevel: Level
    val userShortName: String
    val tokenBalance: TokenBalance
    val pendingLevelUpWheelFlag: Boolean
}
