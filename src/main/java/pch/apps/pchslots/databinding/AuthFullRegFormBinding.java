/*
 * Holds references to a registration form's views: a submit button, two checkboxes, five text
 * fields with their five input layouts, a header, three labels, two spinners and an error label.
 * Here it is built only through the constructor, which stores each argument unchanged, so finding
 * the views by id falls to whoever calls it.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.common.ErrorTextView;
import pch.apps.pchslots.ui.common.MaterialDesignSpinner;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class AuthFullRegFormBinding implements ViewBinding {
  /**
   * The root is typed as plain View, so getRoot() offers no layout-specific API and callers should
   * not assume a particular container class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton button;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextInputEditText editTextAddress;

  @NonNull
  public final TextInputEditText editTextApt;

  @NonNull
  public final TextInputEditText editTextCity;

  @NonNull
  public final TextInputEditText inputField4;

  @NonNull
  public final TextInputEditText editTextZipCode;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final PchFormTextInputLayout inputLayoutAddress;

  @NonNull
  public final PchFormTextInputLayout inputLayoutApt;

  @NonNull
  public final PchFormTextInputLayout inputLayoutCity;

  @NonNull
  public final PchFormTextInputLayout inputLayout4;

  @NonNull
  public final PchFormTextInputLayout inputLayoutZipCode;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialDesignSpinner spinner1;

  /**
   * ErrorTextView is a separate type from the plain TextViews, so it cannot be swapped with them
   * in the constructor by mistake.
   */
  @NonNull
  public final ErrorTextView errorTextView;

  @NonNull
  public final MaterialDesignSpinner spinner2;

  @NonNull
  public final TextView textView3;

  /**
   * Parameters run button, the two checkboxes, five edit texts, header, five layouts, textView1
   * and textView2, spinner1, errorTextView, spinner2, textView3. The edit texts, the layouts, the
   * spinners and the TextViews each share a type, so only position keeps them apart; keep this
   * order when adding a view.
   */
  public AuthFullRegFormBinding(@NonNull View rootView, @NonNull AnimatedButton button,
      @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
      @NonNull TextInputEditText editTextAddress, @NonNull TextInputEditText editTextApt,
      @NonNull TextInputEditText editTextCity, @NonNull TextInputEditText inputField4,
      @NonNull TextInputEditText editTextZipCode, @NonNull HeaderView headerView,
      @NonNull PchFormTextInputLayout inputLayoutAddress, @NonNull PchFormTextInputLayout inputLayoutApt,
      @NonNull PchFormTextInputLayout inputLayoutCity, @NonNull PchFormTextInputLayout inputLayout4,
      @NonNull PchFormTextInputLayout inputLayoutZipCode, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull MaterialDesignSpinner spinner1,
      @NonNull ErrorTextView errorTextView, @NonNull MaterialDesignSpinner spinner2,
      @NonNull TextView textView3) {
    // No null checks are made: the @NonNull marks are not enforced at runtime, so a null argument
    // surfaces only when that field is used.
    this.rootView = rootView;
    this.button = button;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.editTextAddress = editTextAddress;
    this.editTextApt = editTextApt;
    this.editTextCity = editTextCity;
    this.inputField4 = inputField4;
    this.editTextZipCode = editTextZipCode;
    this.headerView = headerView;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutApt = inputLayoutApt;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayout4 = inputLayout4;
    this.inputLayoutZipCode = inputLayoutZipCode;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.spinner1 = spinner1;
    this.errorTextView = errorTextView;
    this.spinner2 = spinner2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
