// Stand-in for AppLovin MAX's description of a mediated network
// (com.applovin.mediation.MaxMediatedNetworkInfo). The stand-in SDK mediates none.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();

    String getAdapterVersion();
}
