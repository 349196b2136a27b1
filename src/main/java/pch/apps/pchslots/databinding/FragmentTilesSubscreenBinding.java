/*
 * Binds the tiles subscreen layout, exposing its LinearLayout root and a RecyclerView. Only bind
 * is provided: it looks up tilesList under the given root and throws a NullPointerException with
 * the resource name if it is absent.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class FragmentTilesSubscreenBinding implements ViewBinding {

    @NonNull
    public final RecyclerView tilesList;

    @NonNull
    public final LinearLayout rootView;

    public FragmentTilesSubscreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tilesList) {
        this.rootView = rootView;
        this.tilesList = tilesList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTilesSubscreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tilesList;
            RecyclerView tilesList = ViewBindings.findChildViewById(rootView, id);
            if (tilesList == null) {
                break missingId;
            }

            // The given root must be a LinearLayout, otherwise this cast throws ClassCastException
            // before any binding is made.
            return new FragmentTilesSubscreenBinding((LinearLayout) rootView, tilesList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
