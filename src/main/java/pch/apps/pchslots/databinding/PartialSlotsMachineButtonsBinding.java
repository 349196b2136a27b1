/*
 * Binds the slot machine's bottom button area: a RelativeLayout root with a SlideButtonView, a
 * LinearLayout button row and a label TextView. bind looks up four children, one of them checked
 * but not stored, and builds the holder only when every lookup succeeds. Some ids are plain
 * integers and others come from R, yet all go through the same findChildViewById check and the
 * same error path.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

import pch.apps.pchslots.ui.common.left_slider.SlideButtonView;

public final class PartialSlotsMachineButtonsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlideButtonView slideButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView label;

  public PartialSlotsMachineButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull SlideButtonView slideButton, @NonNull LinearLayout buttonRow,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.slideButton = slideButton;
    this.buttonRow = buttonRow;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSlotsMachineButtonsBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block and reports its resource name below.
    int id;
    missingId: {
      id = 2131362050;
      SlideButtonView slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      // The row is looked up under R.id.home, so the layout has to give the row that id.
      id = R.id.home;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding.
      id = 2131363216;
      TextView slotMachineBottomLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotMachineBottomLabelLayout == null) {
        break missingId;
      }

      // This lookup runs only after the unkept child was found, so a layout lacking both reports
      // the earlier id.
      id = 2131363334;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PartialSlotsMachineButtonsBinding((RelativeLayout) rootView, slideButton,
          buttonRow, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
