/*
 * Binds a form with five text fields, five input layouts, a submit button and three labels that is
 * inflated directly into a parent given by the caller. inflate() adds the layout's views to parent
 * and then calls bind(parent), so the parent itself becomes the binding's root and every lookup
 * searches beneath it. bind() also works on any view that already contains these children, and
 * throws NullPointerException with the resource name of the first id it cannot find.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class AuthMiniRegPlusFormBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton btnSubmit;

  /**
   * Field numbers do not follow the lookup order: bind() finds inputField2 right after
   * inputLayoutEmail and inputField5 right after inputLayoutPassword.
   */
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
  public final PchFormTextInputLayout inputLayoutEmail;

  @NonNull
  public final PchFormTextInputLayout inputLayout3;

  @NonNull
  public final PchFormTextInputLayout inputLayout4;

  @NonNull
  public final PchFormTextInputLayout inputLayoutPassword;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Looked up first in bind(), so a missing formTitle masks every other missing view.
   */
  @NonNull
  public final TextView formTitle;

  /**
   * Order is rootView, btnSubmit, inputField1 to inputField5, the five input layouts, then
   * textView1, textView2 and formTitle. Each group shares one type, so swapping two arguments within a group
   * still compiles but binds the wrong view.
   */
  public AuthMiniRegPlusFormBinding(@NonNull View rootView, @NonNull AnimatedButton btnSubmit,
      @NonNull TextInputEditText inputField1, @NonNull TextInputEditText inputField2,
      @NonNull TextInputEditText inputField3, @NonNull TextInputEditText inputField4,
      @NonNull TextInputEditText inputField5, @NonNull PchFormTextInputLayout inputLayout1,
      @NonNull PchFormTextInputLayout inputLayoutEmail, @NonNull PchFormTextInputLayout inputLayout3,
      @NonNull PchFormTextInputLayout inputLayout4, @NonNull PchFormTextInputLayout inputLayoutPassword,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView formTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.inputLayout1 = inputLayout1;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayoutPassword = inputLayoutPassword;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.formTitle = formTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthMiniRegPlusFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test makes a null parent fail here,
    // with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind() works from parent.
    inflater.inflate(R.layout.auth_mini_reg_plus_form, parent);
    // Passing parent, not the inflated view, makes getRoot() return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static AuthMiniRegPlusFormBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on break it names the view that was missing.
    int id;
    missingId: {
      // Order is labels first, then layout and field pairs, then the button; if textView1 and
      // btnSubmit are both missing, textView1 is reported.
      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Layouts are fetched in the order 3, 4, Email, 1, Password, each followed by one edit text,
      // not in numeric order.
      id = R.id.inputLayout3;
      PchFormTextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.inputField3;
      TextInputEditText inputField3 = ViewBindings.findChildViewById(rootView, id);
      if (inputField3 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      PchFormTextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.inputField4;
      TextInputEditText inputField4 = ViewBindings.findChildViewById(rootView, id);
      if (inputField4 == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      PchFormTextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputField2;
      TextInputEditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.inputLayout1;
      PchFormTextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.inputField1;
      TextInputEditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      PchFormTextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputField5;
      TextInputEditText inputField5 = ViewBindings.findChildViewById(rootView, id);
      if (inputField5 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AnimatedButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // rootView is passed without a cast because the field is a plain View, so unlike bindings
      // with a typed root, no ClassCastException can come from the root here.
      return new AuthMiniRegPlusFormBinding(rootView, btnSubmit, inputField1, inputField2,
          inputField3, inputField4, inputField5, inputLayout1, inputLayoutEmail, inputLayout3,
          inputLayout4, inputLayoutPassword, textView1, textView2, formTitle);
    }
    // Example: with every view present except inputField4, the search breaks with id equal to
    // R.id.inputField4 and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
