// Stand-in for AppLovin MAX's initialisation result (com.applovin.sdk.AppLovinSdkConfiguration),
// handed to AppLovinSdk.SdkInitializationListener; its callers read nothing from it.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
