package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the paytable wild row: the RelativeLayout root and the wild icon image, both assigned once
 * in the constructor.
 */
public final class ItemSlotInfoPaytableWildBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView wildIcon;

    public ItemSlotInfoPaytableWildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView wildIcon) {
        this.rootView = rootView;
        this.wildIcon = wildIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
