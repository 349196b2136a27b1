/*
 * Binds a password form: bind finds two PchFormTextInputLayout fields and an AnimatedButton under
 * the given root, in that order, and wraps them with the root, left untyped as View. Any lookup
 * that comes back null ends the search and throws a NullPointerException naming that id.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.PchFormTextInputLayout;

public final class SetPasswordViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout inputLayoutPassword;

  @NonNull
  public final PchFormTextInputLayout inputLayoutPassword2;

  @NonNull
  public final AnimatedButton confirm;

  /**
   * The button comes before the two input layouts here, unlike the field and lookup order, so
   * callers must match this parameter order.
   */
  public SetPasswordViewBinding(@NonNull View rootView, @NonNull AnimatedButton confirm,
      @NonNull PchFormTextInputLayout inputLayoutPassword,
      @NonNull PchFormTextInputLayout inputLayoutPassword2) {
    this.rootView = rootView;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPassword2 = inputLayoutPassword2;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputLayoutPassword;
      PchFormTextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      // Both inputs share a type, so swapping their ids would still pass the lookup; only the id
      // tells the first field from the second.
      id = R.id.inputLayoutPassword2;
      PchFormTextInputLayout inputLayoutPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword2 == null) {
        break missingId;
      }

      id = R.id.confirm;
      AnimatedButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new SetPasswordViewBinding(rootView, confirm, inputLayoutPassword,
          inputLayoutPassword2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
