/*
 * Binds the full-screen sweep fragment layout: an inner container, an image, title and message
 * texts and an animated button, all under a ConstraintLayout root. inflate creates the view tree
 * and optionally attaches it, then bind looks up the five children and returns the binding,
 * throwing a NullPointerException that names the first missing ID.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class FragmentFullScreenSweepBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AnimatedButton sweepButton;

    @NonNull
    public final ImageView sweepImage;

    @NonNull
    public final TextView titleText;

    public FragmentFullScreenSweepBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedButton sweepButton, @NonNull ConstraintLayout containerLayout, @NonNull ImageView sweepImage, @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.sweepButton = sweepButton;
        this.containerLayout = containerLayout;
        this.sweepImage = sweepImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFullScreenSweepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent, so
        // bind runs on that root; parent may still supply layout parameters.
        View root = inflater.inflate(R.layout.fragment_full_screen_sweep, parent, false);
        // Attachment is done by hand after inflating; when attachToParent is true, parent must be
        // non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullScreenSweepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Children are checked in the order containerLayout, sweepImage, titleText,
            // messageText, sweepButton, and the first null one stops the search.
            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.sweepImage;
            ImageView sweepImage = ViewBindings.findChildViewById(rootView, id);
            if (sweepImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.sweepButton;
            AnimatedButton sweepButton = ViewBindings.findChildViewById(rootView, id);
            if (sweepButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; sweepButton is passed
            // second because the constructor lists it before the other children.
            return new FragmentFullScreenSweepBinding((ConstraintLayout) rootView, sweepButton,
                    containerLayout, sweepImage, titleText, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
