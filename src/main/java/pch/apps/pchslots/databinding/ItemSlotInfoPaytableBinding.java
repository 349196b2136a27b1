/*
 * Binds a paytable item layout whose only exposed view is its LinearLayout root. inflate builds
 * the item detached and adds it to parent only when attachToParent is true, then bind wraps the
 * root.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.R;

public final class ItemSlotInfoPaytableBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemSlotInfoPaytableBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSlotInfoPaytableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_slot_info_paytable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlotInfoPaytableBinding bind(@NonNull View rootView) {
        // No child lookups happen, so bind cannot report a missing view; it fails only if the root
        // is not a LinearLayout, through ClassCastException.
        return new ItemSlotInfoPaytableBinding((LinearLayout) rootView);
    }
}
