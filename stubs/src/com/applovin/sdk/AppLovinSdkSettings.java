// Stand-in for AppLovin MAX's SDK settings (com.applovin.sdk.AppLovinSdkSettings). With no
// network behind it, extra parameters go nowhere.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    public void setExtraParameter(String key, String value) {
    }
}
