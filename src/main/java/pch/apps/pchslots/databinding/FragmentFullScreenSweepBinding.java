package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the views of the full-screen sweep fragment. getRoot returns rootView, which is a
 * different ConstraintLayout from containerLayout.
 */
public final class FragmentFullScreenSweepBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AnimatedButton sweepButton;

    @NonNull
    public final ImageView sweepImage;

    @NonNull
    public final TextView titleText;

    /**
     * titleText and messageText are adjacent TextView arguments, so the compiler does not catch
     * them being swapped.
     */
    public FragmentFullScreenSweepBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedButton sweepButton, @NonNull ConstraintLayout containerLayout, @NonNull ImageView sweepImage, @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.sweepButton = sweepButton;
        this.containerLayout = containerLayout;
        this.sweepImage = sweepImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
