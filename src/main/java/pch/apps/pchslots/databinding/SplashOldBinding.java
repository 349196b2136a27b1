package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.splash.SplashBalloonsView;

/**
 * Holds direct references to the views of one splash layout instance. Every field is final and set
 * once in the constructor, so a binding never points at views from a different inflation.
 */
public final class SplashOldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SplashBalloonsView balloons;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final View overlay;

    @NonNull
    public final LinearLayout progressRoot;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final View spinnerBackground;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View topBand;

    @NonNull
    public final View wakeUpScreenShadow;

    /**
     * Arguments arrive in a different order from the fields, so callers must follow this parameter
     * list, not the field list. Adjacent View parameters can be swapped without a compile error.
     */
    public SplashOldBinding(@NonNull View rootView, @NonNull SplashBalloonsView balloons,
                            @NonNull View background, @NonNull ImageView logo, @NonNull View overlay,
                            @NonNull LinearLayout progressRoot, @NonNull ProgressBar spinner,
                            @NonNull View spinnerBackground, @NonNull PartialSplashTopViewBinding splashTopView,
                            @NonNull TextView textView, @NonNull View topBand,
                            @NonNull View wakeUpScreenShadow) {
        this.rootView = rootView;
        this.balloons = balloons;
        this.background = background;
        this.logo = logo;
        this.overlay = overlay;
        this.progressRoot = progressRoot;
        this.spinner = spinner;
        this.spinnerBackground = spinnerBackground;
        this.textView = textView;
        this.topBand = topBand;
        this.wakeUpScreenShadow = wakeUpScreenShadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
