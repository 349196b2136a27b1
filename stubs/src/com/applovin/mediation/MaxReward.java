// Stand-in for AppLovin MAX's reward (com.applovin.mediation.MaxReward). The stand-in rewarded ad
// has no reward configured, which MAX reports as an empty label and amount 0.
package com.applovin.mediation;

public final class MaxReward {
    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "MaxReward{amount=" + amount + ", label=" + label + "}";
    }
}
