/*
 * Binds the slot machine's top label area: bind finds one TextView by its integer id under the
 * given root and wraps it with the root cast to RelativeLayout. With the label absent, the id
 * becomes a resource name thrown in a NullPointerException; a root of another type fails the cast.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartialSlotsMachineTopLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView topLabel;

  public PartialSlotsMachineTopLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSlotsMachineTopLabelBinding bind(@NonNull View rootView) {
    // A missing child leaves the block and reports its resource name below.
    int id;
    missingId: {
      id = 2131363264;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // Reached only once the label is found, so the holder never carries a null label.
      return new PartialSlotsMachineTopLabelBinding((RelativeLayout) rootView, topLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
