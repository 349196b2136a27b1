/*
 * Builds the set-password dialog: inflate creates the layout with no parent and hands the root to
 * bind, which finds a HeaderView and a SetPasswordView beneath it. The holder keeps the root as a
 * ConstraintLayout, and a missing child is reported by a NullPointerException carrying its
 * resource name.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.authentication.SetPasswordView;

public final class SetPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerStore;

  @NonNull
  public final SetPasswordView passwordView;

  public SetPasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderView headerStore,
      @NonNull SetPasswordView passwordView) {
    this.rootView = rootView;
    this.headerStore = headerStore;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout params from any
    // container.
    View root = inflater.inflate(R.layout.set_password_dialog, null, false);
    return bind(root);
  }

  @NonNull
  public static SetPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked before the password view; if both are absent, only the header's id
      // is named.
      id = R.id.headerStore;
      HeaderView headerStore = ViewBindings.findChildViewById(rootView, id);
      if (headerStore == null) {
        break missingId;
      }

      id = R.id.passwordView;
      SetPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SetPasswordDialogBinding((ConstraintLayout) rootView, headerStore, passwordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
