package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.MyLottieAnimationView;

public final class TokenAwardedDropDownBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout TOP;

    @NonNull
    public final MyLottieAnimationView dropAnimation;

    /**
     * rootView and TOP are both RelativeLayout, so swapping these two arguments compiles and
     * getRoot would return the other container.
     */
    public TokenAwardedDropDownBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout TOP, @NonNull MyLottieAnimationView dropAnimation) {
        this.rootView = rootView;
        this.TOP = TOP;
        this.dropAnimation = dropAnimation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
