package pch.apps.pchslots.mvp.model.vip

/**
 * What the nav bar shows for VIP: the title, the badge, whether it shows and the user's initials.
 */
data class VipStatus(
    val title: String,
    val vipBadgeStatus: VipBadgeStatus,
    val show: Boolean,
    val initials: String
)
