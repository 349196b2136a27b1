/*
 * Holds typed references to a LinearLayout root and six views inside it, all supplied directly
 * through the constructor. The class does no id lookup of its own, so whoever builds it must
 * locate each view and pass it in the right argument slot.
 */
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
    public final RelativeLayout top;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout bottom;

    @NonNull
    public final ImageView scrollImage;

    /**
     * Arguments run image, scrollView, top, bottom, text, scrollImage, unlike the field
     * order. top and bottom are both RelativeLayout, and image and scrollImage are both
     * ImageView, so swaps compile silently.
     */
    public VipStatusScrollerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                                    @NonNull ScrollView scrollView, @NonNull RelativeLayout top,
                                    @NonNull RelativeLayout bottom, @NonNull TextView text,
                                    @NonNull ImageView scrollImage) {
        this.rootView = rootView;
        this.top = top;
        this.image = image;
        this.text = text;
        this.scrollView = scrollView;
        this.bottom = bottom;
        this.scrollImage = scrollImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored LinearLayout; the declared return type widens it to View.
        return rootView;
    }

}
