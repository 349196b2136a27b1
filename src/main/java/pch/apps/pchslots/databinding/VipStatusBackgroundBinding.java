/*
 * Binds a layout with a required background ImageView and an overlay View under any root. bind
 * finds both by id, then builds the binding, or throws naming the first id not found.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class VipStatusBackgroundBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Looked up first in bind, so when both children are absent the error names
     * backgroundImageView.
     */
    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final View overlay;

    /**
     * rootView is typed as a plain View, so getRoot offers no layout-specific methods. backgroundImageView
     * and overlay are stored as passed.
     */
    public VipStatusBackgroundBinding(@NonNull View rootView, @NonNull ImageView backgroundImageView,
                                      @NonNull View overlay) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipStatusBackgroundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below rootView; a view of the wrong class with this
            // id throws ClassCastException at this assignment.
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views, so every field annotated
            // NonNull here does hold a value.
            return new VipStatusBackgroundBinding(rootView, backgroundImageView, overlay);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
