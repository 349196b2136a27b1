package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

/**
 * Binds the password and confirmation input layouts of the set-password view. The root is a plain
 * View, so its layout class is not fixed here.
 */
public final class SetPasswordViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout passwordLayout;

  @NonNull
  public final PchFormTextInputLayout confirmLayout;

  public SetPasswordViewBinding(@NonNull View rootView, @NonNull AnimatedButton okButton,
      @NonNull PchFormTextInputLayout passwordLayout,
      @NonNull PchFormTextInputLayout confirmLayout) {
    this.rootView = rootView;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
