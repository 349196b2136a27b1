/*
 * Pairs a root view with its one required ImageView: bind finds star under the root and either
 * builds the binding or throws naming the missing id.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

/**
 * Binding for a layout whose only named child is star. getRoot returns the view passed in as
 * rootView.
 */
public final class StarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView star;

    public StarBinding(@NonNull View rootView, @NonNull ImageView star) {
        this.rootView = rootView;
        this.star = star;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.star;
            // id is set before the lookup so the failure path below reports R.id.star; a view with
            // that id that is not an ImageView fails with ClassCastException instead.
            ImageView star = ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }

            return new StarBinding(rootView, star);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
