// Stand-in for AppLovin MAX's loaded ad (com.applovin.mediation.MaxAd), as the stand-in ads
// report it: served by no network, so it earns no revenue and has no creative or DSP.
package com.applovin.mediation;

public final class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;

    public MaxAd(String adUnitId, MaxAdFormat format, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "Stand-in";
    }

    public double getRevenue() {
        return 0.0;
    }

    public String getRevenuePrecision() {
        return "undefined";
    }

    /** The placement that the ad is shown for; null while it is only loaded. */
    public String getPlacement() {
        return placement;
    }

    public String getNetworkPlacement() {
        return "";
    }

    public String getCreativeId() {
        return null;
    }

    public String getDspName() {
        return null;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format + ", placement=" + placement + "}";
    }
}
