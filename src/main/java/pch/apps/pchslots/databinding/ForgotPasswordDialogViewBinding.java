/*
 * Binds a ConstraintLayout-rooted dialog layout holding a header view and a forgot-password view.
 * inflate builds it with parent used for layout params, adds it to parent if asked, and calls
 * bind. bind finds headerView then forgotPasswordView, throwing NullPointerException named for the
 * first missing one.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.authentication.ForgotPasswordView;
import pch.apps.pchslots.ui.authentication.HeaderView;

public final class ForgotPasswordDialogViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ForgotPasswordView forgotPasswordView;

  @NonNull
  public final HeaderView headerView;

  public ForgotPasswordDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForgotPasswordView forgotPasswordView, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.forgotPasswordView = forgotPasswordView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgot_password_dialog_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordView;
      ForgotPasswordView forgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      // The constructor takes forgotPasswordView before headerView, the opposite of the lookup
      // order, so match arguments by position.
      return new ForgotPasswordDialogViewBinding((ConstraintLayout) rootView, forgotPasswordView,
          headerView);
    }
    // Example: if both views are missing, the first lookup breaks with id set to headerView's id,
    // so the message names headerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
