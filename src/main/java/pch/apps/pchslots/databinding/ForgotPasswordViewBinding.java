/*
 * Binds the forgot-password layout's email input and send button to typed fields. inflate adds the
 * layout's views under a caller-supplied parent and then calls bind on that parent. bind looks up
 * both children by ID and either builds the binding or throws a NullPointerException naming the
 * first one it could not find.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class ForgotPasswordViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final PchFormTextInputLayout inputLayoutEmail;

    @NonNull
    public final AnimatedButton sendButton;

    public ForgotPasswordViewBinding(@NonNull View rootView, @NonNull AnimatedButton sendButton, @NonNull PchFormTextInputLayout inputLayoutEmail) {
        this.rootView = rootView;
        this.inputLayoutEmail = inputLayoutEmail;
        this.sendButton = sendButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ForgotPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check fails fast with the message "parent" before any inflation, even
        // though the parameter is annotated non-null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.forgot_password_view, parent);
        // Binding runs on parent itself, not on a new root, so getRoot returns the caller's
        // container.
        return bind(parent);
    }

    @NonNull
    public static ForgotPasswordViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing it, so breaking out leaves id naming the
        // view that was not found; inputLayoutEmail is checked before sendButton.
        missingId: {
            id = R.id.inputLayoutEmail;
            PchFormTextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEmail == null) {
                break missingId;
            }

            id = R.id.sendButton;
            AnimatedButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            return new ForgotPasswordViewBinding(rootView, sendButton, inputLayoutEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
