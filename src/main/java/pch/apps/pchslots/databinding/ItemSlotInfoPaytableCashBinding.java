/*
 * Binds the cash paytable item, exposing its RelativeLayout root and an animated action button.
 * inflate creates the item, attaching it to parent only on request. bind looks up actionButton and
 * throws a NullPointerException with its resource name if it is absent.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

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

    @NonNull
    public static ItemSlotInfoPaytableCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached means the returned root is the item itself, which bind then expects
        // to be a RelativeLayout; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_slot_info_paytable_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlotInfoPaytableCashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // actionButton is the only required child, so any missing-view error from bind names
            // it.
            id = R.id.actionButton;
            AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the item's root is not a RelativeLayout.
            return new ItemSlotInfoPaytableCashBinding((RelativeLayout) rootView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
