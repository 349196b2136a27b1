/*
 * Binds a dialog layout whose ConstraintLayout root contains one required ValidateEmailView. bind
 * finds that child by id, casts the root and stores both, or throws naming the missing id.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.authentication.ValidateEmailView;

public final class ValidateEmailDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ValidateEmailView validateEmailView;

    public ValidateEmailDialogBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ValidateEmailView validateEmailView) {
        this.rootView = rootView;
        this.validateEmailView = validateEmailView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidateEmailDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.validateEmailView;
            ValidateEmailView validateEmailView = ViewBindings.findChildViewById(rootView, id);
            if (validateEmailView == null) {
                break missingId;
            }

            // The cast happens only after the child is found, so a root that is not a
            // ConstraintLayout yields ClassCastException rather than the missing-view error.
            return new ValidateEmailDialogBinding((ConstraintLayout) rootView, validateEmailView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
