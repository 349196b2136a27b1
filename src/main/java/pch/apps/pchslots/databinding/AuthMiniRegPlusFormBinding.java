package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class AuthMiniRegPlusFormBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton button;

  @NonNull
  public final TextInputEditText inputField1;

  @NonNull
  public final TextInputEditText inputField2;

  @NonNull
  public final TextInputEditText inputField3;

  @NonNull
  public final TextInputEditText inputField4;

  @NonNull
  public final TextInputEditText inputField5;

  @NonNull
  public final PchFormTextInputLayout inputLayout1;

  @NonNull
  public final PchFormTextInputLayout inputLayout2;

  @NonNull
  public final PchFormTextInputLayout inputLayout3;

  @NonNull
  public final PchFormTextInputLayout inputLayout4;

  @NonNull
  public final PchFormTextInputLayout inputLayout5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Order is rootView, button, inputField1 to inputField5, inputLayout1 to inputLayout5, then
   * textView1 and textView2. Each group shares one type, so swapping two arguments within a group
   * still compiles but binds the wrong view.
   */
  public AuthMiniRegPlusFormBinding(@NonNull View rootView, @NonNull AnimatedButton button,
      @NonNull TextInputEditText inputField1, @NonNull TextInputEditText inputField2,
      @NonNull TextInputEditText inputField3, @NonNull TextInputEditText inputField4,
      @NonNull TextInputEditText inputField5, @NonNull PchFormTextInputLayout inputLayout1,
      @NonNull PchFormTextInputLayout inputLayout2, @NonNull PchFormTextInputLayout inputLayout3,
      @NonNull PchFormTextInputLayout inputLayout4, @NonNull PchFormTextInputLayout inputLayout5,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.textView1 = textView1;
    this.textView2 = textView2;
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
