/*
 * Binds a short form with a header, a title, a label, two named input layouts with their edit
 * texts, and a button, inflated into a parent given by the caller. inflate() attaches the layout
 * to parent and binds against parent, which becomes the root; bind() searches for eight children
 * by id and fails with NullPointerException on the first one absent.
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

  /**
   * bind() fetches inputField1 right after this layout and inputField2 right after
   * lastNameInputLayout.
   */
  @NonNull
  public final PchFormTextInputLayout firstNameInputLayout;

  @NonNull
  public final PchFormTextInputLayout lastNameInputLayout;

  @NonNull
  public final TextView formTitle;

  /**
   * Parameter order (button, fields, textView, header, layouts, formTitle) differs from the lookup
   * order in bind(); textView and formTitle share a type, so swapping them still compiles.
   */
  public AuthMiniRegToMiniRegPlusFormBinding(@NonNull View rootView,
      @NonNull AnimatedButton button, @NonNull TextInputEditText inputField1,
      @NonNull TextInputEditText inputField2, @NonNull TextView textView,
      @NonNull HeaderView headerView, @NonNull PchFormTextInputLayout firstNameInputLayout,
      @NonNull PchFormTextInputLayout lastNameInputLayout, @NonNull TextView formTitle) {
    this.rootView = rootView;
    this.button = button;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.textView = textView;
    this.headerView = headerView;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInputLayout = lastNameInputLayout;
    this.formTitle = formTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthMiniRegToMiniRegPlusFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null test is explicit because @NonNull is not enforced, and it fails before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.auth_mini_reg_to_mini_reg_plus_form, parent);
    // getRoot() of the result is parent itself, not a new view.
    return bind(parent);
  }

  @NonNull
  public static AuthMiniRegToMiniRegPlusFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerView is searched first, so its absence is reported even when other views are missing
      // too.
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      PchFormTextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.inputField1;
      TextInputEditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      PchFormTextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.inputField2;
      TextInputEditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.button;
      AnimatedButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView stays a plain View, so unlike the RelativeLayout bindings there is no root cast
      // that can fail.
      return new AuthMiniRegToMiniRegPlusFormBinding(rootView, button, inputField1, inputField2,
          textView, headerView, firstNameInputLayout, lastNameInputLayout, formTitle);
    }
    // Example: if only button is absent, the seven earlier lookups succeed, the break leaves id
    // equal to R.id.button, and the message gives that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
