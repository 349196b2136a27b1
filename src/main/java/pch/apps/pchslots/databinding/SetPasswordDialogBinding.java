package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.authentication.SetPasswordView;

/**
 * Set-password dialog that pairs the authentication header with the set-password view. Both are
 * required and fixed once the binding is built.
 */
public final class SetPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final SetPasswordView passwordView;

  public SetPasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderView header,
      @NonNull SetPasswordView passwordView) {
    this.rootView = rootView;
    this.header = header;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
