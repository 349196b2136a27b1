package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the all-time totals panel of the home left menu. rootView is a plain View, so any
 * layout-specific call needs a cast by the caller.
 */
public final class HomeLeftMenuAlltimeTotalsBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton actionButton;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView valueText;

    public HomeLeftMenuAlltimeTotalsBinding(@NonNull View rootView, @NonNull TextView valueText, @NonNull RecyclerView slotList, @NonNull AnimatedButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
