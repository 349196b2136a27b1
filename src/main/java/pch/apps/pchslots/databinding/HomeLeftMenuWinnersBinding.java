/*
 * Binds the winners panel of the home left menu: title and subtitle texts, two flip views and an
 * animated play button. inflate inflates the panel into a required parent and passes that parent
 * to bind, which finds the five children in a fixed order. bind either returns the binding with
 * the root stored uncast or throws a NullPointerException naming the first ID that could not be
 * found.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.component.WinnersFlipView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

/**
 * Holds the winners panel of the home left menu, which has two separate WinnersFlipView fields,
 * topWinnersProcessSmallAmount and topWinnersProcessBigAmount.
 */
public final class HomeLeftMenuWinnersBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton btnPlay;

    @NonNull
    public final View rootView;

    @NonNull
    public final WinnersFlipView topWinnersProcessBigAmount;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WinnersFlipView topWinnersProcessSmallAmount;

    /**
     * The two WinnersFlipView parameters, and likewise the two TextViews, share a type, so
     * swapping topWinnersProcessSmallAmount with topWinnersProcessBigAmount compiles but binds
     * each field to the other view.
     */
    public HomeLeftMenuWinnersBinding(@NonNull View rootView, @NonNull AnimatedButton btnPlay, @NonNull TextView titleText, @NonNull WinnersFlipView topWinnersProcessSmallAmount, @NonNull TextView subtitleText, @NonNull WinnersFlipView topWinnersProcessBigAmount) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.titleText = titleText;
        this.topWinnersProcessSmallAmount = topWinnersProcessSmallAmount;
        this.subtitleText = subtitleText;
        this.topWinnersProcessBigAmount = topWinnersProcessBigAmount;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLeftMenuWinnersBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with the message "parent" before inflation when no parent is given.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent and no attach flag attaches the panel's views to
        // parent, which is why bind is run on parent next.
        inflater.inflate(R.layout.home_left_menu_winners, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeLeftMenuWinnersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run subtitleText, topWinnersProcessBigAmount, titleText,
            // topWinnersProcessSmallAmount, btnPlay, so the big-amount view is checked before the
            // small-amount one.
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.topWinnersProcessBigAmount;
            WinnersFlipView topWinnersProcessBigAmount = ViewBindings.findChildViewById(rootView, id);
            if (topWinnersProcessBigAmount == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topWinnersProcessSmallAmount;
            WinnersFlipView topWinnersProcessSmallAmount = ViewBindings.findChildViewById(rootView, id);
            if (topWinnersProcessSmallAmount == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            AnimatedButton btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            // The root is passed without a cast, and the children are placed in constructor order
            // rather than lookup order.
            return new HomeLeftMenuWinnersBinding(rootView, btnPlay, titleText,
                    topWinnersProcessSmallAmount, subtitleText, topWinnersProcessBigAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
