package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class AuthMiniRegToMiniRegPlusFormBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton button;

  @NonNull
  public final TextInputEditText inputField1;

  @NonNull
  public final TextInputEditText inputField2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final PchFormTextInputLayout inputLayout1;

  @NonNull
  public final PchFormTextInputLayout inputLayout2;

  /**
   * textView and headerView come between the two inputField and the two inputLayout arguments.
   * Swapping two same-typed arguments still compiles.
   */
  public AuthMiniRegToMiniRegPlusFormBinding(@NonNull View rootView,
      @NonNull AnimatedButton button, @NonNull TextInputEditText inputField1,
      @NonNull TextInputEditText inputField2, @NonNull TextView textView,
      @NonNull HeaderView headerView, @NonNull PchFormTextInputLayout inputLayout1,
      @NonNull PchFormTextInputLayout inputLayout2) {
    this.rootView = rootView;
    this.button = button;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.textView = textView;
    this.headerView = headerView;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
  }

  /**
   * Returns the plain View passed as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
