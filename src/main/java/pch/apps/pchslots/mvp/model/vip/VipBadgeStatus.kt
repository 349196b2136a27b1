/*
 * Maps integer badge levels 1 to 5 to named tiers with display descriptions.
 */
package pch.apps.pchslots.mvp.model.vip

enum class VipBadgeStatus(val value: Int, val description: String) {
    AVERAGE(1, "Player"),
    STAR(2, "Star"),
    SUPER_STAR(3, "SuperStar"),
    VIP(4, "VIP"),
    VIP_ELITE(5, "VIPElite");

    companion object {
        @JvmStatic
        fun getInstance(value: Int): VipBadgeStatus {
            for (type in values()) {
                if (type.value == value) return type
            }
            // Any value outside 1 to 5, such as 0 or 6, falls back to AVERAGE and never to null.
            return AVERAGE
        }
    }

}
