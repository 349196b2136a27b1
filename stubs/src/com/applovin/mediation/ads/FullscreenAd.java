// Shared body of the stand-ins for AppLovin MAX's full-screen ads (MaxInterstitialAd,
// MaxRewardedAd). No network: an ad loads at once, and showing it reports it displayed, completed
// and hidden, each on the main thread as the SDK reports them.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class FullscreenAd {
    /** The ad units shown in this process, in order, as a device's screen would have shown them. */
    public static final java.util.List<String> SHOWN = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** MAX's error code for showing a full-screen ad that is not loaded. */
    private static final int FULLSCREEN_AD_NOT_READY = -24;

    private final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void loadAd() {
        post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId, format, null));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** A shown ad is used up: it is ready again only after the next loadAd. */
    public void showAd(String placement) {
        MaxAd ad = new MaxAd(adUnitId, format, placement);
        if (!ready) {
            post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError(FULLSCREEN_AD_NOT_READY, "Ad not ready"));
                }
            });
            return;
        }
        ready = false;
        SHOWN.add(adUnitId);
        post(() -> {
            MaxAdListener l = listener;
            if (l == null) return;
            l.onAdDisplayed(ad);
            completed(ad);
            l.onAdHidden(ad);
        });
    }

    /** Local extra parameters are for the mediated networks, of which there are none. */
    public void setLocalExtraParameter(String key, Object value) {
    }

    /** Called between displayed and hidden, when the ad has played to its end. */
    void completed(MaxAd ad) {
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
