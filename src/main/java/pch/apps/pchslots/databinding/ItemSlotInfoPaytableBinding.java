package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a paytable item layout that exposes no child views, only its LinearLayout root.
 */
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
}
