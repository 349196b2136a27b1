/*
 * Binds the sweepstakes wall layout to typed view fields. inflate builds the layout without
 * attaching it, adds it to the parent on request, then hands the root to bind. bind looks up each
 * required child by ID in a fixed order and fails on the first one that is absent. getRoot gives
 * back the LinearLayout root for the fragment to use as its view.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

/**
 * Holds the views of the sweepstakes wall: the list of sweepstakes, the text shown when it is
 * empty, and the button back to the slots.
 */
public final class FragmentSweepstakesWallBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView sweepstakesList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AnimatedButton returnButton;

    public FragmentSweepstakesWallBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sweepstakesList, @NonNull TextView emptyText, @NonNull AnimatedButton returnButton) {
        this.rootView = rootView;
        this.sweepstakesList = sweepstakesList;
        this.emptyText = emptyText;
        this.returnButton = returnButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSweepstakesWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root and not the parent;
        // attaching is done separately below so that bind always receives that root.
        View root = inflater.inflate(R.layout.fragment_sweepstakes_wall, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSweepstakesWallBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the ID that
        // was not found, so the error below can name it. Only a complete set of views returns from
        // inside the block.
        missingId: {
            id = R.id.sweepstakesList;
            RecyclerView sweepstakesList = ViewBindings.findChildViewById(rootView, id);
            if (sweepstakesList == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.returnButton;
            AnimatedButton returnButton = ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentSweepstakesWallBinding((LinearLayout) rootView, sweepstakesList,
                    emptyText, returnButton);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
