/*
 * Binds the email-detected form, a PchFormTextInputLayout and an AnimatedButton. inflate puts the
 * layout's children straight into the given parent and then binds that parent, so getRoot returns
 * the caller's container rather than a new view. bind checks the email input before the button and
 * throws a NullPointerException naming the first one missing.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class SilverRegEmailDetectedViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout inputLayoutEmail;

  @NonNull
  public final AnimatedButton okButton;

  public SilverRegEmailDetectedViewBinding(@NonNull View rootView,
      @NonNull AnimatedButton okButton, @NonNull PchFormTextInputLayout inputLayoutEmail) {
    this.rootView = rootView;
    this.inputLayoutEmail = inputLayoutEmail;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverRegEmailDetectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because the children go into parent and are then searched through it, a null parent is
    // refused here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.silver_reg_email_detected_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SilverRegEmailDetectedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputLayoutEmail;
      PchFormTextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.okButton;
      AnimatedButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The button precedes the input in the constructor, the reverse of the lookup order.
      return new SilverRegEmailDetectedViewBinding(rootView, okButton, inputLayoutEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
