/*
 * Binds a layout with a message text and a retry button under a ConstraintLayout root. bind looks
 * up messageText first and retryButton second, so when both are absent the thrown
 * NullPointerException names messageText; otherwise it casts the root and builds the binding.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class FragmentUnrecognizedBinding implements ViewBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AnimatedButton retryButton;

    public FragmentUnrecognizedBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedButton retryButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentUnrecognizedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when messageText was found; a null result here leaves id set to
            // retryButton's ID for the error.
            id = R.id.retryButton;
            AnimatedButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // Arguments go in constructor order, retryButton before messageText, which differs
            // from the lookup order; the root must be a ConstraintLayout.
            return new FragmentUnrecognizedBinding((ConstraintLayout) rootView, retryButton,
                    messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
