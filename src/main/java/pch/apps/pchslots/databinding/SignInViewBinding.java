/*
 * Binds the sign-in form: a ConstraintLayout root with email and password text inputs, a
 * forgot-password TextView and an AnimatedButton. inflate creates the layout without attaching it,
 * adds it to the parent on request, and always passes the new root to bind. bind checks the four
 * children in order and stops at the first missing one, throwing a NullPointerException with its
 * resource name.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class SignInViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText pwInput;

  @NonNull
  public final AnimatedButton signInButton;

  @NonNull
  public final TextView forgotPassword;

  /**
   * The button is the second parameter, ahead of the inputs, so argument order follows this
   * signature rather than the field order.
   */
  public SignInViewBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedButton signInButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText pwInput,
      @NonNull TextView forgotPassword) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.pwInput = pwInput;
    this.signInButton = signInButton;
    this.forgotPassword = forgotPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated view itself is returned and
    // parent only supplies layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.sign_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.pwInput;
      TextInputEditText pwInput = ViewBindings.findChildViewById(rootView, id);
      if (pwInput == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      // The button is looked up last; with email, password and the link present but the button
      // absent, the message names the button's id.
      id = R.id.signInButton;
      AnimatedButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      return new SignInViewBinding((ConstraintLayout) rootView, signInButton, emailInput, pwInput,
          forgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
