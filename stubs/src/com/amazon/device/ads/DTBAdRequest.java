// Stand-in for Amazon Publisher Services' bid request (com.amazon.device.ads.DTBAdRequest). No
// network: a request succeeds at once, on the main thread, with an empty bid response.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public final class DTBAdRequest {
    public void setSizes(DTBAdSize... sizes) {
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new DTBAdResponse()));
    }
}
