/*
 * Binds a horizontal slide button layout made of an animated button and three arrow images under a
 * RelativeLayout root. Only bind is provided; it looks up the button and then the arrows by ID,
 * and throws a NullPointerException naming the first one missing.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class HorizontalSlideButtonBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton slideButton;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView firstArrow;

    @NonNull
    public final ImageView secondArrow;

    @NonNull
    public final ImageView thirdArrow;

    /**
     * The three arrows share the ImageView type and are matched by position, so firstArrow,
     * secondArrow and thirdArrow must be passed in that order.
     */
    public HorizontalSlideButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstArrow, @NonNull ImageView secondArrow, @NonNull ImageView thirdArrow, @NonNull AnimatedButton slideButton) {
        this.rootView = rootView;
        this.slideButton = slideButton;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.thirdArrow = thirdArrow;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HorizontalSlideButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // slideButton is checked first, so a layout lacking the button reports it even if
            // arrows are also missing.
            id = R.id.slideButton;
            AnimatedButton slideButton = ViewBindings.findChildViewById(rootView, id);
            if (slideButton == null) {
                break missingId;
            }

            id = R.id.firstArrow;
            ImageView firstArrow = ViewBindings.findChildViewById(rootView, id);
            if (firstArrow == null) {
                break missingId;
            }

            id = R.id.secondArrow;
            ImageView secondArrow = ViewBindings.findChildViewById(rootView, id);
            if (secondArrow == null) {
                break missingId;
            }

            id = R.id.thirdArrow;
            ImageView thirdArrow = ViewBindings.findChildViewById(rootView, id);
            if (thirdArrow == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; slideButton moves from first lookup
            // to last argument.
            return new HorizontalSlideButtonBinding((RelativeLayout) rootView, firstArrow,
                    secondArrow, thirdArrow, slideButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
