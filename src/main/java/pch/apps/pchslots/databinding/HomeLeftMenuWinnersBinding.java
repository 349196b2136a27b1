package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.WinnersFlipView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the winners panel of the home left menu, which has two separate WinnersFlipView fields,
 * winnersFlipView and secondWinnersFlipView.
 */
public final class HomeLeftMenuWinnersBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton actionButton;

    @NonNull
    public final View rootView;

    @NonNull
    public final WinnersFlipView secondWinnersFlipView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WinnersFlipView winnersFlipView;

    /**
     * Arguments alternate between TextView and WinnersFlipView, so the two flip views, or the two
     * texts, can be swapped without a compile error.
     */
    public HomeLeftMenuWinnersBinding(@NonNull View rootView, @NonNull AnimatedButton actionButton, @NonNull TextView titleText, @NonNull WinnersFlipView winnersFlipView, @NonNull TextView subtitleText, @NonNull WinnersFlipView secondWinnersFlipView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.winnersFlipView = winnersFlipView;
        this.subtitleText = subtitleText;
        this.secondWinnersFlipView = secondWinnersFlipView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
