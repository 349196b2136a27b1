package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VipStatusScrollerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout BOTTOM;

    @NonNull
    public final ImageView VIP;

    @NonNull
    public final TextView greetingSecondLine;

    @NonNull
    public final ScrollView scroller;

    @NonNull
    public final RelativeLayout vipAssetRoot;

    @NonNull
    public final ImageView wand;

    /**
     * Arguments run VIP, scroller, BOTTOM, vipAssetRoot, greetingSecondLine, wand, unlike the
     * field order. BOTTOM and vipAssetRoot are both RelativeLayout, and VIP and wand are both
     * ImageView, so swaps compile silently.
     */
    public VipStatusScrollerBinding(@NonNull LinearLayout rootView, @NonNull ImageView VIP,
                                    @NonNull ScrollView scroller, @NonNull RelativeLayout BOTTOM,
                                    @NonNull RelativeLayout vipAssetRoot, @NonNull TextView greetingSecondLine,
                                    @NonNull ImageView wand) {
        this.rootView = rootView;
        this.BOTTOM = BOTTOM;
        this.VIP = VIP;
        this.greetingSecondLine = greetingSecondLine;
        this.scroller = scroller;
        this.vipAssetRoot = vipAssetRoot;
        this.wand = wand;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
