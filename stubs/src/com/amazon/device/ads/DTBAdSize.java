// Stand-in for Amazon Publisher Services' ad slot sizes (com.amazon.device.ads.DTBAdSize): the
// interstitial and video slots that the interstitial helper requests.
package com.amazon.device.ads;

public class DTBAdSize {
    DTBAdSize() {
    }

    public static final class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUuid) {
        }
    }

    public static final class DTBVideo extends DTBAdSize {
        public DTBVideo(int width, int height, String slotUuid) {
        }
    }
}
