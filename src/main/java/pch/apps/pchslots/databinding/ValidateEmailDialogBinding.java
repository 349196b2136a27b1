package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.authentication.ValidateEmailView;

/**
 * getRoot returns the ConstraintLayout typed as a plain View. Callers needing ConstraintLayout
 * methods use the rootView field instead.
 */
public final class ValidateEmailDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ValidateEmailView validateEmailDialog;

    public ValidateEmailDialogBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ValidateEmailView validateEmailDialog) {
        this.rootView = rootView;
        this.validateEmailDialog = validateEmailDialog;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
