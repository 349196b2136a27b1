package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the paytable cash row: a RelativeLayout root and one AnimatedButton, both final and set
 * only by the constructor.
 */
public final class ItemSlotInfoPaytableCashBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton actionButton;

    @NonNull
    public final RelativeLayout rootView;

    public ItemSlotInfoPaytableCashBinding(@NonNull RelativeLayout rootView, @NonNull AnimatedButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
