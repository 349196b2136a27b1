package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.toolbar.CounterText;
import pch.apps.pchslots.ui.toolbar.token.TokenIcon;

public final class ViewToolbarOverlayBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Space bottomSpacer;

    @NonNull
    public final CounterText counter;

    @NonNull
    public final View responseAnimationBg;

    @NonNull
    public final View overlayView;

    @NonNull
    public final RelativeLayout responseCntr;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TokenIcon tokenIcon;

    /**
     * Parameter order differs from field order: responseCntr comes second here. Three plain Views
     * and two Spaces sit side by side, so swapping arguments of the same type compiles without
     * error.
     */
    public ViewToolbarOverlayBinding(@NonNull View rootView, @NonNull RelativeLayout responseCntr,
                                     @NonNull Space bottomSpacer, @NonNull View responseAnimationBg,
                                     @NonNull View overlayView, @NonNull CounterText counter,
                                     @NonNull TokenIcon tokenIcon, @NonNull Space spacer) {
        this.rootView = rootView;
        this.bottomSpacer = bottomSpacer;
        this.counter = counter;
        this.responseAnimationBg = responseAnimationBg;
        this.overlayView = overlayView;
        this.responseCntr = responseCntr;
        this.spacer = spacer;
        this.tokenIcon = tokenIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
