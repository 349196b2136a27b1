/*
 * Lets one Runnable class carry thirty deferred SDK calls: the kind number picks a static method,
 * and the two stored objects are cast to that method's parameter types only when run executes.
 * Whoever constructs it must pair each kind with objects of the types its case casts to, because a
 * mismatch, other than null, shows up as a ClassCastException on the running thread rather than at
 * construction. Kinds 0 to 26 call classes of one SDK, and kinds 27 onward call those of another.
 */
package dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.a_2$e;
import com.inmobi.ads.controllers.b;
import com.inmobi.ads.controllers.e;
import com.inmobi.media.a1_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.b7;
import com.inmobi.media.b8;
import com.inmobi.media.b9;
import com.inmobi.media.c9;
import com.inmobi.media.de;
import com.inmobi.media.e5;
import com.inmobi.media.f2_2;
import com.inmobi.media.g_2;
import com.inmobi.media.gb;
import com.inmobi.media.gd;
import com.inmobi.media.h2;
import com.inmobi.media.h9;
import com.inmobi.media.i8;
import com.inmobi.media.j8;
import com.inmobi.media.k6;
import com.inmobi.media.l9;
import com.inmobi.media.n6;
import com.inmobi.media.p3;
import com.inmobi.media.pb;
import com.inmobi.media.rb;
import com.inmobi.media.s0;
import com.inmobi.media.v7;
import com.inmobi.media.vc;
import com.inmobi.media.w0_2$c;
import com.inmobi.media.z1_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.af;
import com.ironsource.bm;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class CallbackDispatcher implements Runnable {
    // Selects which SDK callback is run with the two stored arguments.
    public final int kind;
    /**
     * First operand, usually the object the callback acts on; kinds 2 and 25 expect a Context
     * here, and kind 21 expects window insets.
     */
    public final Object first;
    /**
     * Second operand; kind 15 passes it uncast, so only that kind accepts any type here, while
     * kind 17 leaves the first operand uncast instead.
     */
    public final Object second;

    public CallbackDispatcher(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        // Example: kind 7 with an e and an AdMetaInfo calls e.n with both; any kind above 28 or
        // below 0 falls to the default branch.
        switch (this.kind) {
            case 0:
                InMobiBanner.a((InMobiBanner) first, (Function0) second);
                return;
            case 1:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) first, (vc) second);
                return;
            case 2:
                // The order is reversed from kinds 1 and 3: the context comes first and the
                // controller second.
                com.inmobi.ads.controllers.a_2.a((Context) first, (com.inmobi.ads.controllers.a_2) second);
                return;
            case 3:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) first, (JSONObject) second);
                return;
            case 4:
                a_2$e.a((i8) first, (com.inmobi.ads.controllers.a_2) second);
                return;
            case 5:
                b.a((b) first, (RelativeLayout) second);
                return;
            case 6:
                // Kinds 6 to 10 call different statics on class e, and each expects a different
                // type of second operand.
                e.p((e) first, (byte[]) second);
                return;
            case 7:
                e.n((e) first, (AdMetaInfo) second);
                return;
            case 8:
                e.m((e) first, (com.inmobi.ads.banner.a_2) second);
                return;
            case 9:
                e.l((e) first, (String) second);
                return;
            case 10:
                e.j((e) first, (vc) second);
                return;
            case 11:
                // The first operand here is a g_2, not an instance of the class whose method is
                // called.
                a1_2.b((g_2) first, (String) second);
                return;
            case 12:
                b7.a((b7) first, (Context) second);
                return;
            case 13:
                b8.a((b8) first, (de) second);
                return;
            case 14:
                gb.a((gb) first, (String) second);
                return;
            case 15:
                gd.a((gd) first, second);
                return;
            case 16:
                h2.a((f2_2) first, (e5) second);
                return;
            case 17:
                j8.a(first, (j8) second);
                return;
            case 18:
                k6.a((k6) first, (h9) second);
                return;
            case 19:
                l9.a((b9) first, (c9) second);
                return;
            case 20:
                n6.a((n6) first, (b2_2) second);
                return;
            case 21:
                p3.a((WindowInsets) first, (Context) second);
                return;
            case 22:
                pb.a((pb) first, (rb) second);
                return;
            case 23:
                s0.a((s0) first, (ApplicationExitInfo) second);
                return;
            case 24:
                v7.a((z1_2) first, (v7) second);
                return;
            case 25:
                w0_2$c.a((Context) first, (w0_2$c) second);
                return;
            case 26:
                // Kind 26 takes an initialization listener and a String.
                InMobiSdk.c((SdkInitializationListener) first, (String) second);
                return;
            case 27:
                // Kinds 27 and 28 both take an error as the second operand; kind 28 and the
                // default share class bm.
                af.i((af) first, (IronSourceError) second);
                return;
            case 28:
                bm.c((bm) first, (IronSourceError) second);
                return;
            default:
                // Kind 29 and every unlisted value reach this call, which then needs a RewardedAd
                // as the second operand.
                bm.b((bm) first, (RewardedAd) second);
                return;
        }
    }
}
