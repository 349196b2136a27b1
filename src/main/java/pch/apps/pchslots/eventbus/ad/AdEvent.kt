/*
 * Carries one ad outcome (load failure, dismissal, user rejection, reward limit exceeded or reward
 * failure) together with the ad request it answers. An AdEvent can only be made through Builder. A
 * caller calls setAdRequest and setActionType, may set the public message, tokens, extraTokens,
 * tokenSource and rewarded properties, and then calls build. build copies the builder's current
 * values into an event whose properties are all read-only.
 */
package pch.apps.pchslots.eventbus.ad

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController.AdType

/**
 * The constructor is private, so Builder.build is the only way to create an event.
 */
class AdEvent private constructor(val adActionType: AdActionType, val adType: AdType, val provider: String, val message: String, val addUnit: String, val action: String, val failOverToInterstitial: Boolean, val tokens: String?, val extraTokens: String?, val rewarded: Boolean) {
    override fun toString(): String {
        return "AdEvent{ " + "mAdActionType = " + adActionType +
                ", mAdType = " + adType +
                ", mProvider = " + provider +
                ", mMessage= " + message +
                ", mAddUnit = " + addUnit +
                ", mAction= " + action +
                ", mFailOverToInterstitial = "+ failOverToInterstitial +
                ", mTokens = "+ tokens +
                " }"
    }

    enum class AdActionType {
        AD_LOAD_FAILED,
        AD_DISMISSED,
        AD_REJECTED_BY_USER,
        AD_REWARD_LIMIT_EXCEEDED,
        AD_REWARD_FAILED
    }

    class Builder {

        /**
         * These request fields stay null until setAdRequest runs, and build treats a null as a
         * call that never happened.
         */
        private var failOverToInterstitial: Boolean? = null
        private var adType: AdType? = null
        private var provider: String? = null
        private var contentPath: String? = null
        private var addUnit: String? = null
        private var action: String? = null
        var tokens: String = ""
        /** The fail-over flag; the event carries it as failOverToInterstitial. */
        var extraTokens: Boolean = false
        private var actionType: AdActionType? = null
        var message: String? = null
        /** The all-time tokens; the event carries them as extraTokens. */
        var tokenSource: String? = null
        var rewarded: Boolean = false

        /**
         * All six request values are set together, and calling this again overwrites every one of
         * them.
         */
        fun setAdRequest(failOverToInterstitial: Boolean, adType: AdType, provider: String, addUnit: String, action: String, contentPath: String) {
            this.failOverToInterstitial = failOverToInterstitial
            this.adType = adType
            this.provider = provider
            this.addUnit = addUnit
            this.action = action
            this.contentPath = contentPath
        }

        fun setActionType(actionType: AdActionType) {
            this.actionType = actionType
        }

        /**
         * Throws NullPointerException if setAdRequest or setActionType was never called on this
         * builder.
         */
        fun build(): AdEvent {
            // The request values must have been set before building
            failOverToInterstitial!!
            val actionType = actionType!!
            val adType = adType!!
            val provider = provider!!
            val addUnit = addUnit!!
            val action = action!!
            contentPath!!

            // A null message becomes an empty string. If never assigned, tokens arrives as an
            // empty string, extraTokens and rewarded as false, and tokenSource as null.
            return AdEvent(actionType, adType, provider, message ?: "", addUnit,
                    action, extraTokens, tokens, tokenSource, rewarded)
        }

    }

}
