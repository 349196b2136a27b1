package pch.apps.pchslots.mvp.model.vip

import pch.apps.pchslots.R
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus.AVERAGE
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus.STAR
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus.SUPER_STAR
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus.VIP
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus.VIP_ELITE

/**
 * The badge animation the VIP drop-down plays, from the previous badge to the current one.
 * [badge] is the badge its first step reaches and [finalBadge] the one it ends on; both are null
 * where the badge stays. A drop of several levels plays one step a level, through [nextAnimation].
 */
enum class StatusAnimationType(val badge: VipBadgeStatus?, val finalBadge: VipBadgeStatus?) {
    NONE(null, null),
    ACCELERATION_SAME_STATUS(null, null),
    ACCELERATION_STAR_TO_SUPER_STAR(SUPER_STAR, SUPER_STAR),
    ACCELERATION_SUPER_STAR_TO_VIP(VIP, VIP),
    ACCELERATION_VIP_TO_VIP_ELITE(VIP_ELITE, VIP_ELITE),
    DECELERATION_SAME_STATUS(null, null),
    DECELERATION_VIP_ELITE_TO_VIP(VIP, VIP),
    DECELERATION_VIP_ELITE_TO_SUPER_STAR(VIP, SUPER_STAR),
    DECELERATION_VIP_ELITE_TO_STAR(VIP, STAR),
    DECELERATION_VIP_ELITE_TO_AVERAGE(VIP, AVERAGE),
    DECELERATION_VIP_TO_SUPER_STAR(SUPER_STAR, SUPER_STAR),
    DECELERATION_VIP_TO_STAR(SUPER_STAR, STAR),
    DECELERATION_VIP_TO_AVERAGE(SUPER_STAR, AVERAGE),
    DECELERATION_SUPER_STAR_TO_STAR(STAR, STAR),
    DECELERATION_SUPER_STAR_TO_AVERAGE(STAR, AVERAGE),
    DECELERATION_STAR_TO_AVERAGE(AVERAGE, AVERAGE);

    /**
     * The pathway image of [badge].
     */
    val icon: Int?
        get() = when (badge) {
            VIP_ELITE -> R.drawable.ic_vip_pathway_vip_elite
            VIP -> R.drawable.ic_vip_pathway_vip
            SUPER_STAR -> R.drawable.ic_vip_pathway_super_star
            STAR -> R.drawable.ic_vip_pathway_star
            AVERAGE -> R.drawable.ic_vip_pathway_average
            null -> null
        }

    /**
     * The one-level drop from [badge]; null where there is none.
     */
    val nextAnimation: StatusAnimationType?
        get() = when (badge) {
            VIP -> DECELERATION_VIP_TO_SUPER_STAR
            SUPER_STAR -> DECELERATION_SUPER_STAR_TO_STAR
            STAR -> DECELERATION_STAR_TO_AVERAGE
            else -> null
        }
}
