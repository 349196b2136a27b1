package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the invalid-user dialog content: a message text and one OK button inside a
 * ConstraintLayout root, all fixed at construction.
 */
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
}
