// Stand-in for AppLovin MAX's SDK entry point (com.applovin.sdk.AppLovinSdk), which no registry
// here serves. No network: initialisation reports success at once and no network is mediated.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxMediatedNetworkInfo;

import java.util.Collections;
import java.util.List;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public void setMediationProvider(String provider) {
    }

    /** Reports success on the main thread, as the SDK does. */
    public void initializeSdk(SdkInitializationListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public void setUserIdentifier(String userIdentifier) {
    }

    /** There is no mediation debugger without the SDK; nothing is shown. */
    public void showMediationDebugger() {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public List<MaxMediatedNetworkInfo> getAvailableMediatedNetworks() {
        return Collections.emptyList();
    }
}
