package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the horizontal slide button layout: a RelativeLayout root with one exposed AnimatedButton.
 * Both references are final and fixed at construction.
 */
public final class HorizontalSlideButtonBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton slideButton;

    @NonNull
    public final RelativeLayout rootView;

    public HorizontalSlideButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView slideArrowLeft, @NonNull ImageView slideArrowCenter, @NonNull ImageView slideArrowRight, @NonNull AnimatedButton slideButton) {
        this.rootView = rootView;
        this.slideButton = slideButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
