/*
 * Holds typed references to the views of a password-and-confirmation dialog layout, so callers
 * need no findViewById calls. inflate builds the view tree with no parent and hands it to bind.
 * bind looks up four required children by id and stops at the first one that is absent; otherwise
 * it wraps them with the root in a new instance. A missing child ends in a NullPointerException
 * naming that id's resource; a root that is not a ConstraintLayout fails the cast with
 * ClassCastException.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class AuthPasswordConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton submitButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText confirmationEditText;

  @NonNull
  public final PchFormTextInputLayout passwordLayout;

  /**
   * passwordEditText and confirmationEditText share a type, so swapping them still compiles but
   * binds each field to the other input.
   */
  public AuthPasswordConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton submitButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputEditText confirmationEditText,
      @NonNull PchFormTextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.passwordEditText = passwordEditText;
    this.confirmationEditText = confirmationEditText;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPasswordConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must
    // attach the returned root wherever it is shown.
    View root = inflater.inflate(R.layout.auth_password_confirmation_dialog, null, false);
    return bind(root);
  }

  @NonNull
  public static AuthPasswordConfirmationDialogBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      PchFormTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.confirmationEditText;
      TextInputEditText confirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AnimatedButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The constructor takes submitButton before the two edit texts, unlike the lookup order, so
      // arguments are matched by position, not by the order views are found.
      return new AuthPasswordConfirmationDialogBinding((ConstraintLayout) rootView, submitButton,
          passwordEditText, confirmationEditText, passwordLayout);
    }
    // Worked case: if passwordEditText and submitButton were both absent, the first lookup breaks
    // out with id still set to passwordEditText's id, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
