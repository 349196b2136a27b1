/*
 * Binds the wild paytable item: a RelativeLayout root holding the wildIcon image. inflate builds
 * the item detached, adds it to parent only when attachToParent is true, and hands the new root to
 * bind.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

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

    @NonNull
    public static ItemSlotInfoPaytableWildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_slot_info_paytable_wild, parent, false);
        // Attachment happens only after inflation, so with attachToParent false the caller gets an
        // unattached item; parent is dereferenced only on the true branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlotInfoPaytableWildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // wildIcon is the sole required child, so a NullPointerException from bind always
            // names it.
            id = R.id.wildIcon;
            ImageView wildIcon = ViewBindings.findChildViewById(rootView, id);
            if (wildIcon == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
            return new ItemSlotInfoPaytableWildBinding((RelativeLayout) rootView, wildIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
