package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

/**
 * Holds the views of the forgot-password form. rootView is typed as a plain View, so callers
 * cannot rely on a particular layout class.
 */
public final class ForgotPasswordViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final PchFormTextInputLayout formInput;

    public ForgotPasswordViewBinding(@NonNull View rootView, @NonNull AnimatedButton sendBtn, @NonNull PchFormTextInputLayout formInput) {
        this.rootView = rootView;
        this.formInput = formInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
