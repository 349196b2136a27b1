// Stand-in for InMobi's SDK entry point (com.inmobi.sdk.InMobiSdk). No ads are served, so the
// publisher's unified id goes nowhere.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void setPublisherProvidedUnifiedId(JSONObject unifiedIds) {
    }
}
