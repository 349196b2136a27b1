// Stand-in for AppLovin's privacy settings (com.applovin.sdk.AppLovinPrivacySettings). Nothing
// sets the "do not sell" flag, so it reads as the SDK's default, false.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static boolean isDoNotSell(Context context) {
        return false;
    }
}
