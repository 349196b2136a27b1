package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.home.left_slider.StatsView;

public final class HomeLeftMenuNavStatsBinding implements ViewBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final StatsView statsView;

    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Four ImageView arguments sit side by side, so leftIcon, leftSlide, rightIcon and rightSlide
     * must be passed in exactly this order. A swap compiles silently.
     */
    public HomeLeftMenuNavStatsBinding(@NonNull View rootView, @NonNull ImageView leftIcon, @NonNull ImageView leftSlide, @NonNull ImageView rightIcon, @NonNull ImageView rightSlide, @NonNull StatsView statsView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statsView = statsView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
