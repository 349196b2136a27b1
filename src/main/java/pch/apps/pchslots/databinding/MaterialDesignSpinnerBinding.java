/*
 * Binds a spinner layout: bind searches under the given root for a container LinearLayout, a
 * caption TextView and an AppCompatSpinner, and returns a holder with all three plus the root. The
 * lookups run in that fixed order and stop at the first one missing, whose resource name is then
 * reported through a NullPointerException.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class MaterialDesignSpinnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView caption;

  public MaterialDesignSpinnerBinding(@NonNull View rootView, @NonNull AppCompatSpinner spinner,
      @NonNull LinearLayout container,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.container = container;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDesignSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; with
    // caption missing, the message ends in caption's full resource name and the spinner is never
    // searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The constructor takes spinner before container, unlike the lookup order, so the arguments
      // follow the signature.
      return new MaterialDesignSpinnerBinding(rootView, spinner, container, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
