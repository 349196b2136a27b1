package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

/**
 * Binds the password confirmation dialog: its submit button, the password layout and both password
 * input fields.
 */
public final class AuthPasswordConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton submitButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final PchFormTextInputLayout passwordLayout;

  /**
   * passwordEditText and confirmPasswordEditText share a type, so swapping them still compiles but
   * binds each field to the other input.
   */
  public AuthPasswordConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton submitButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull PchFormTextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
