/*
 * Holds the ad server names and placement IDs for the primary, secondary, rewarded-primary and
 * rewarded-secondary slots, plus three Boolean fail-over-to-interstitial flags. Instances come
 * only from the nested Builder, because the constructor is private and simply copies the builder's
 * fields. The Builder can be filled one value at a time through chained setters, or all at once
 * from an Action through set(Action). There are no setters on AdConfiguration itself, so its
 * values are fixed once build() returns.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers.model;

import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action;

public class AdConfiguration {

    /**
     * These fields are not final, but only the constructor assigns them, so a built instance never
     * changes.
     */
    private String primaryAdserver;
    private String primaryAdserverPlacementId;
    private String secondaryAdserver;
    private String secondaryAdserverPlacementId;
    private String rewardedPrimaryAdserver;
    private String rewardedPrimaryAdserverPlacementId;
    private String rewardedSecondaryAdserver;
    private String rewardedSecondaryAdserverPlacementId;
    /**
     * The three flags are Boolean wrappers and stay null when never set or when the Action
     * returned null, so a caller that unboxes them to boolean must handle null first.
     */
    private Boolean failOverToInterstitialIfNoCache;
    private Boolean failOverToInterstitialIfOverDeclineLimit;
    private Boolean failOverToInterstitialIfOverPlayLimitExceeded;

    public Boolean getFailOverToInterstitialIfNoCache() {
        return failOverToInterstitialIfNoCache;
    }

    public Boolean getFailOverToInterstitialIfOverDeclineLimit() {
        return failOverToInterstitialIfOverDeclineLimit;
    }

    public Boolean getFailOverToInterstitialIfOverPlayLimitExceeded() {
        return failOverToInterstitialIfOverPlayLimitExceeded;
    }

    public String getPrimaryAdserver() {
        return primaryAdserver;
    }

    public String getPrimaryAdserverPlacementId() {
        return primaryAdserverPlacementId;
    }

    public String getRewardedPrimaryAdserver() {
        return rewardedPrimaryAdserver;
    }

    public String getRewardedPrimaryAdserverPlacementId() {
        return rewardedPrimaryAdserverPlacementId;
    }

    public String getRewardedSecondaryAdserver() {
        return rewardedSecondaryAdserver;
    }

    public String getRewardedSecondaryAdserverPlacementId() {
        return rewardedSecondaryAdserverPlacementId;
    }

    public String getSecondaryAdserver() {
        return secondaryAdserver;
    }

    public String getSecondaryAdserverPlacementId() {
        return secondaryAdserverPlacementId;
    }

    /**
     * Copies each value out of the builder, so changing or reusing the builder after build() does
     * not affect instances already built.
     */
    private AdConfiguration(Builder builder) {
        primaryAdserver = builder.primaryAdserver;
        primaryAdserverPlacementId = builder.primaryAdserverPlacementId;
        secondaryAdserver = builder.secondaryAdserver;
        secondaryAdserverPlacementId = builder.secondaryAdserverPlacementId;
        rewardedPrimaryAdserver = builder.rewardedPrimaryAdserver;
        rewardedPrimaryAdserverPlacementId = builder.rewardedPrimaryAdserverPlacementId;
        rewardedSecondaryAdserver = builder.rewardedSecondaryAdserver;
        rewardedSecondaryAdserverPlacementId = builder.rewardedSecondaryAdserverPlacementId;
        failOverToInterstitialIfNoCache = builder.failOverToInterstitialIfNoCache;
        failOverToInterstitialIfOverDeclineLimit = builder.failOverToInterstitialIfOverDeclineLimit;
        failOverToInterstitialIfOverPlayLimitExceeded = builder.failOverToInterstitialIfOverPlayLimitExceeded;
    }

    /**
     * Each setter stores its argument as given, with no validation and nulls accepted, and returns
     * this for chaining; a later call for the same field overwrites the earlier one.
     */
    public static final class Builder {
        private String primaryAdserver;
        private String primaryAdserverPlacementId;
        private String secondaryAdserver;
        private String secondaryAdserverPlacementId;
        private String rewardedPrimaryAdserver;
        private String rewardedPrimaryAdserverPlacementId;
        private String rewardedSecondaryAdserver;
        private String rewardedSecondaryAdserverPlacementId;
        private Boolean failOverToInterstitialIfNoCache;
        private Boolean failOverToInterstitialIfOverDeclineLimit;
        private Boolean failOverToInterstitialIfOverPlayLimitExceeded;

        public Builder primaryAdserver(String primaryAdserver) {
            this.primaryAdserver = primaryAdserver;
            return this;
        }

        public Builder primaryAdserverPlacementId(String primaryAdserverPlacementId) {
            this.primaryAdserverPlacementId = primaryAdserverPlacementId;
            return this;
        }

        public Builder secondaryAdserver(String secondaryAdserver) {
            this.secondaryAdserver = secondaryAdserver;
            return this;
        }

        public Builder secondaryAdserverPlacementId(String secondaryAdserverPlacementId) {
            this.secondaryAdserverPlacementId = secondaryAdserverPlacementId;
            return this;
        }

        public Builder rewardedPrimaryAdserver(String rewardedPrimaryAdserver) {
            this.rewardedPrimaryAdserver = rewardedPrimaryAdserver;
            return this;
        }

        /**
         * This setter's name ends in a lowercase "id", but it writes
         * rewardedPrimaryAdserverPlacementId, and set(Action) calls it by this exact name.
         */
        public Builder rewardedPrimaryAdserverPlacementid(String rewardedPrimaryAdserverPlacementId) {
            this.rewardedPrimaryAdserverPlacementId = rewardedPrimaryAdserverPlacementId;
            return this;
        }

        public Builder rewardedSecondaryAdserver(String rewardedSecondaryAdserver) {
            this.rewardedSecondaryAdserver = rewardedSecondaryAdserver;
            return this;
        }

        public Builder rewardedSecondaryAdserverPlacementId(String rewardedSecondaryAdserverPlacementId) {
            this.rewardedSecondaryAdserverPlacementId = rewardedSecondaryAdserverPlacementId;
            return this;
        }

        public Builder failOverToInterstitialIfNoCache(Boolean failOverToInterstitialIfNoCache) {
            this.failOverToInterstitialIfNoCache = failOverToInterstitialIfNoCache;
            return this;
        }

        public Builder failOverToInterstitialIfOverDeclineLimit(Boolean failOverToInterstitialIfOverDeclineLimit) {
            this.failOverToInterstitialIfOverDeclineLimit = failOverToInterstitialIfOverDeclineLimit;
            return this;
        }

        public Builder failOverToInterstitialIfOverPlayLimitExceeded(Boolean failOverToInterstitialIfOverPlayLimitExceeded) {
            this.failOverToInterstitialIfOverPlayLimitExceeded = failOverToInterstitialIfOverPlayLimitExceeded;
            return this;
        }

        /**
         * A null Action returns the builder unchanged, so values set earlier survive; otherwise
         * all eleven fields are overwritten, including with nulls. For example,
         * primaryAdserver("x").set(action) where action's primary ad server is null leaves
         * primaryAdserver null. Call individual setters after set() to override values taken from
         * the Action.
         */
        public Builder set(Action action) {
            if (action == null)
                return this;

            // Every setter returns this same builder, so the chain's result is this builder. The
            // play-limit flag is read from the Action's
            // getFailOverToInterstitialIfPlayLimitExceeded.
            return primaryAdserver(action.getPrimaryAdserver())
                    .primaryAdserverPlacementId(action.getPrimaryAdserverPlacementId())
                    .secondaryAdserver(action.getSecondaryAdserver())
                    .secondaryAdserverPlacementId(action.getSecondaryAdserverPlacementId())
                    .failOverToInterstitialIfNoCache(action.getFailOverToInterstitialIfNoCache())
                    .failOverToInterstitialIfOverDeclineLimit(action.getFailOverToInterstitialIfOverDeclineLimit())
                    .failOverToInterstitialIfOverPlayLimitExceeded(action.getFailOverToInterstitialIfPlayLimitExceeded())
                    .rewardedPrimaryAdserver(action.getRewardedPrimaryAdserver())
                    .rewardedPrimaryAdserverPlacementid(action.getRewardedPrimaryAdserverPlacementId())
                    .rewardedSecondaryAdserver(action.getRewardedSecondaryAdserver())
                    .rewardedSecondaryAdserverPlacementId(action.getRewardedSecondaryAdserverPlacementId());
        }

        /**
         * Each call creates a new, separate instance from the builder's current values, so one
         * builder can produce several configurations.
         */
        public AdConfiguration build() {
            return new AdConfiguration(this);
        }
    }
}
