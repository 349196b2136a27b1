// Stand-in for AppNexus (Xandr) Mobile SDK settings (com.appnexus.opensdk.SDKSettings). No ads are
// requested, so the advertising id goes nowhere.
package com.appnexus.opensdk;

public final class SDKSettings {
    private SDKSettings() {
    }

    public static void setAAID(String aaid, boolean limitAdTracking) {
    }
}
