package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the leaderboard panel of the home left menu, exposing its title and action button. Every
 * reference is final and assigned once in the constructor.
 */
public final class HomeLeftMenuLeaderboardBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton actionButton;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleText;

    public HomeLeftMenuLeaderboardBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull RecyclerView playerList, @NonNull AnimatedButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
