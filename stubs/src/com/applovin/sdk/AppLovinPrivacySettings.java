// Stand-in for AppLovin's privacy settings (com.applovin.sdk.AppLovinPrivacySettings). The user's
// choices are kept in the app's own preferences, as the SDK keeps them across starts; each unset
// flag reads false.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppLovinPrivacySettings {
    private static final String PREFS = "applovin_privacy_settings";
    private static final String DO_NOT_SELL = "do_not_sell";
    private static final String HAS_USER_CONSENT = "has_user_consent";
    private static final String AGE_RESTRICTED_USER = "age_restricted_user";

    private AppLovinPrivacySettings() {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        prefs(context).edit().putBoolean(DO_NOT_SELL, doNotSell).apply();
    }

    public static boolean isDoNotSell(Context context) {
        return prefs(context).getBoolean(DO_NOT_SELL, false);
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        prefs(context).edit().putBoolean(HAS_USER_CONSENT, hasUserConsent).apply();
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        prefs(context).edit().putBoolean(AGE_RESTRICTED_USER, isAgeRestrictedUser).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
