/*
 * Binds a dialog layout holding a message text and an OK button under a ConstraintLayout root.
 * bind finds messageText, then okButton, and either builds the binding or throws a
 * NullPointerException naming the missing ID.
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

public final class InvalidUserDialogBinding implements ViewBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AnimatedButton okButton;

    @NonNull
    public final ConstraintLayout rootView;

    public InvalidUserDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedButton okButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InvalidUserDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when messageText exists, so a failure here names okButton.
            id = R.id.okButton;
            AnimatedButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException;
            // okButton precedes messageText in the constructor.
            return new InvalidUserDialogBinding((ConstraintLayout) rootView, okButton, messageText);
        }
        // id holds whichever lookup failed, and its full resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
