package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.authentication.ForgotPasswordView;
import pch.apps.pchslots.ui.authentication.HeaderView;

/**
 * Binds the forgot-password dialog root with its ForgotPasswordView and HeaderView. Each has a
 * distinct type, so argument mix-ups fail to compile.
 */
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
}
