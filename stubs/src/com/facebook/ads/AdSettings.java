// Stand-in for Facebook Audience Network's ad settings (com.facebook.ads.AdSettings). No ads are
// served, so the data processing options go nowhere.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
    }
}
