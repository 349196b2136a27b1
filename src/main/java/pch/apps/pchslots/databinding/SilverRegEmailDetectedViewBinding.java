package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

/**
 * Exposes only the email input layout besides the root, which is typed as a plain View.
 */
public final class SilverRegEmailDetectedViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout emailLayout;

  public SilverRegEmailDetectedViewBinding(@NonNull View rootView,
      @NonNull AnimatedButton okButton, @NonNull PchFormTextInputLayout emailLayout) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
