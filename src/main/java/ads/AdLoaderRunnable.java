/*
 * Packs a target and an integer kind into a Runnable, so the choice of loader is put off until
 * some thread runs it.
 */
package ads;

import com.ironsource.bi;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderRunnable implements Runnable {
    // Selects which ad loader handles the target.
    public final int kind;
    public final bi target;

    public AdLoaderRunnable(bi target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 goes to the banner loader and 1 to the interstitial loader; any other value,
        // negatives included, goes to the rewarded loader.
        switch (this.kind) {
            case 0:
                BannerAdLoader.b(this.target);
                return;
            case 1:
                InterstitialAdLoader.b(this.target);
                return;
            default:
                RewardedAdLoader.b(this.target);
                return;
        }
    }
}
