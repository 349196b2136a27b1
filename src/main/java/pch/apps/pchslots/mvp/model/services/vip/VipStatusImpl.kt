/*
 * Works out which badge animation to show by comparing the previous badge and progress from the
 * config with today's. Both states are ProgressState objects that read the config on every call.
 * The init block compares them, takes the sign of the change and picks an animation from a static
 * table keyed by the two badge values. When the player rises out of Average, the previous state is
 * swapped for a normalized one, so getPreviousState then reports that badge.
 */
package pch.apps.pchslots.mvp.model.services.vip

import kotlin.math.abs
import kotlin.math.max
import pch.apps.pchslots.mvp.model.services.vip.VipService.Message
import pch.apps.pchslots.mvp.model.services.vip.VipService.ProgressState
import pch.apps.pchslots.mvp.model.vip.StatusAnimationType
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus
import pch.apps.pchslots.mvp.presenter.drop_down.vip.BadgeStateImpl
import pch.apps.pchslots.mvp.model.vip.VipConfig

class VipStatusImpl(vipConfig: VipConfig) : VipService.VipStatus {
    companion object {
        /**
         * Keys join the previous and current badge values as decimal digits, so a SuperStar-to-Vip
         * rise is looked up as "34". The table has no key starting with "1" and no key for a rise
         * of more than one step.
         */
        private val BADGE_ANIMATIONS_MAP: Map<String, StatusAnimationType>
        private const val TYPE_WARNING = "warning"

        init {
            val statuses = HashMap<String, StatusAnimationType>()

            // increase VIP progress/status
            statuses["23"] =
                StatusAnimationType.ACCELERATION_STAR_TO_SUPER_STAR    // Star --> SuperStar
            statuses["34"] =
                StatusAnimationType.ACCELERATION_SUPER_STAR_TO_VIP    // SuperStar --> Vip
            statuses["45"] =
                StatusAnimationType.ACCELERATION_VIP_TO_VIP_ELITE    // Vip --> VipElite


            // decrease VIP progress/status
            statuses["54"] =
                StatusAnimationType.DECELERATION_VIP_ELITE_TO_VIP    // VipElite --> Vip
            statuses["53"] =
                StatusAnimationType.DECELERATION_VIP_ELITE_TO_SUPER_STAR    // VipElite --> SuperStar
            statuses["52"] =
                StatusAnimationType.DECELERATION_VIP_ELITE_TO_STAR    // VipElite --> Star
            statuses["51"] =
                StatusAnimationType.DECELERATION_VIP_ELITE_TO_AVERAGE    // VipElite --> Average
            statuses["43"] =
                StatusAnimationType.DECELERATION_VIP_TO_SUPER_STAR    // Vip --> SuperStar
            statuses["42"] =
                StatusAnimationType.DECELERATION_VIP_TO_STAR    // Vip --> Star
            statuses["41"] =
                StatusAnimationType.DECELERATION_VIP_TO_AVERAGE    // Vip --> Average
            statuses["32"] =
                StatusAnimationType.DECELERATION_SUPER_STAR_TO_STAR    // SuperStar --> Star
            statuses["31"] =
                StatusAnimationType.DECELERATION_SUPER_STAR_TO_AVERAGE    // SuperStar --> Average
            statuses["21"] =
                StatusAnimationType.DECELERATION_STAR_TO_AVERAGE    // Star --> Average

            BADGE_ANIMATIONS_MAP = statuses
        }
    }

    /**
     * Set once during construction, and left null when the badge pair has no table entry.
     */
    private var mStatusAnimationType: StatusAnimationType? = null
    private var mCurrentState: ProgressState = object : ProgressState {
        override fun getBadge(): VipBadgeStatus {
            return VipBadgeStatus.getInstance(vipConfig.dailyMessage.badge)
        }

        override fun getProgress(): Int {
            return vipConfig.dailyMessage.progress
        }
    }
    /**
     * With no stored previous badge this is the very same object as the current state, so badge
     * and progress match and the animation becomes NONE.
     */
    private var mPreviousState: ProgressState = if (vipConfig.previousBadgeStatus == null) {
        mCurrentState
    } else {
        object : ProgressState {
            override fun getBadge(): VipBadgeStatus {
                return VipBadgeStatus.getInstance(vipConfig.previousBadgeStatus!!.badgeId)
            }

            override fun getProgress(): Int {
                return vipConfig.previousBadgeStatus!!.progress
            }
        }
    }

    /**
     * Must stay below both state initializers, because Kotlin runs property initializers and init
     * blocks in source order; placed higher, it would read states not yet assigned.
     */
    init {
        setStatusAnimationType(vipConfig)
    }

    /**
     * Falls back to an empty header and body when the daily message has no details.
     */
    private var mMessage: Message = object : Message {
        override fun getHeader(): String {
            return if (vipConfig.dailyMessage.messageDetails != null) {
                vipConfig.dailyMessage.messageDetails!!.header
            } else ""
        }

        override fun getBody(): String {
            return if (vipConfig.dailyMessage.messageDetails != null) {
                vipConfig.dailyMessage.messageDetails!!.body
            } else ""
        }

        // Only a details type exactly equal to "warning" counts; absent details mean no warning.
        override fun isWarning(): Boolean {
            return vipConfig.dailyMessage.messageDetails != null &&
                    vipConfig.dailyMessage.messageDetails!!.type == TYPE_WARNING
        }

    }

    /**
     * Applies only when the player rises out of Average. The returned badge is one below the
     * current badge, but never below Star, and mPreviousState is replaced so later callers see it.
     * Example: Average to Vip (4) gives max(3, 2) = 3, key "34"; Average to Star (2) gives max(1,
     * 2) = 2, which equals the current badge, so the same-status animation is used.
     */
    private fun normalizeBadgeStatus(
        previousBadgeStatus: VipBadgeStatus,
        currentBadgeStatus: VipBadgeStatus,
        vipConfig: VipConfig
    ): VipBadgeStatus {
        var badgeResult = previousBadgeStatus
        if (previousBadgeStatus == VipBadgeStatus.AVERAGE && currentBadgeStatus != VipBadgeStatus.AVERAGE) {
            val normalizedBadge = VipBadgeStatus.getInstance(
                max(
                    currentBadgeStatus.value - 1,
                    2
                )
            ) // one step below the current badge, but at least Star (2)
            badgeResult = normalizedBadge
            // Keeps the stored previous progress, or today's progress when none is stored,
            // alongside the normalized badge.
            mPreviousState = object : ProgressState {
                override fun getProgress(): Int {
                    return if (vipConfig.previousBadgeStatus == null) {
                        vipConfig.dailyMessage.progress
                    } else {
                        vipConfig.previousBadgeStatus!!.progress
                    }
                }

                override fun getBadge(): VipBadgeStatus {
                    return normalizedBadge
                }
            }
        }
        return badgeResult
    }

    private fun setStatusAnimationType(vipConfig: VipConfig) {
        val currentState = BadgeStateImpl(mCurrentState)
        val previousBadgeState = BadgeStateImpl(mPreviousState)

        // A negative value means growth and a positive one means loss. With equal badges it is the
        // sign of previous minus current progress, e.g. 40 then 70 gives -30, hence -1. With
        // different badges only their order counts and progress is ignored.
        val progressDifference: Int
        progressDifference = if (previousBadgeState.badge === currentState.badge) {
            val currentProgress = currentState.progress
            val previousProgress = previousBadgeState.progress
            val difference = previousProgress - currentProgress
            if (difference == 0) 0 else difference / abs(difference) // positive or negative
        } else {
            if (previousBadgeState.badge.value < currentState.badge.value) {
                -1
            } else {
                1
            }
        }
        val currentBadgeStatus = currentState.badge
        // Used only when the badges match and progress is unchanged.
        var animation = StatusAnimationType.NONE
        if (progressDifference < 0) { // increase VIP progress/status
            val previousBadgeStatus = previousBadgeState.badge
            val normalizedBadge = normalizeBadgeStatus(
                previousBadgeStatus,
                currentBadgeStatus,
                vipConfig
            )
            // A pair with no table entry, such as Star to Vip ("24"), leaves the type null.
            mStatusAnimationType =
                if (normalizedBadge == currentBadgeStatus) StatusAnimationType.ACCELERATION_SAME_STATUS else BADGE_ANIMATIONS_MAP[Integer.toString(
                    normalizedBadge.value
                ) + Integer.toString(
                    currentBadgeStatus.value
                )]
        } else if (progressDifference > 0) { // decrease VIP progress/status
            val previousBadgeStatus = previousBadgeState.badge
            // Decreases skip normalization, so Vip Elite (5) to Star (2) is looked up directly as
            // "52".
            mStatusAnimationType =
                if (previousBadgeStatus === currentBadgeStatus) StatusAnimationType.DECELERATION_SAME_STATUS else BADGE_ANIMATIONS_MAP[Integer.toString(
                    previousBadgeStatus.value
                ) + Integer.toString(currentBadgeStatus.value)]
        } else
            mStatusAnimationType = animation
    }

    override fun getCurrentState(): ProgressState {
        return mCurrentState
    }

    override fun getMessage(): Message? {
        return mMessage
    }

    /**
     * May be the normalized state built during construction rather than the one read from the
     * config.
     */
    override fun getPreviousState(): ProgressState {
        return mPreviousState
    }

    override fun getStatusAnimationType(): StatusAnimationType? {
        return mStatusAnimationType
    }
}
