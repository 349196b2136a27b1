/*
 * Binds the main slots screen's root to a spin button, an info button, an info text, a left swipe
 * view, an overlay and a SlotMachineView. bind looks these six children up below rootView in a
 * fixed order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing id. No inflate is offered here, so the caller
 * supplies an already inflated root.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.LeftSwipeView;
import pch.apps.pchslots.ui.slot_machine.SlotMachineView;

/**
 * Main slots screen: spin and info buttons, an info text, the left swipe panel, an overlay and the
 * SlotMachineView. This is SlotMachineView, while the wrapper fragment binding holds
 * SlotMachineCustomView.
 */
public final class SlotMachinesMainViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton spinButton;

  @NonNull
  public final AnimatedButton infoButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LeftSwipeView leftSwipeView;

  @NonNull
  public final View overlay;

  @NonNull
  public final SlotMachineView slotMachineView;

  /**
   * spinButton and infoButton share a type, so only argument position keeps them apart.
   */
  public SlotMachinesMainViewBinding(@NonNull View rootView, @NonNull AnimatedButton spinButton,
      @NonNull AnimatedButton infoButton, @NonNull TextView infoText,
      @NonNull LeftSwipeView leftSwipeView, @NonNull View overlay,
      @NonNull SlotMachineView slotMachineView) {
    this.rootView = rootView;
    this.spinButton = spinButton;
    this.infoButton = infoButton;
    this.infoText = infoText;
    this.leftSwipeView = leftSwipeView;
    this.overlay = overlay;
    this.slotMachineView = slotMachineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run from slotMachineView to leftSwipeView. That order, not the field order, decides
   * which absent view is reported.
   */
  @NonNull
  public static SlotMachinesMainViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // slotMachineView is checked first, so a root that lacks it fails before the buttons are
      // searched.
      id = R.id.slotMachineView;
      SlotMachineView slotMachineView = ViewBindings.findChildViewById(rootView, id);
      if (slotMachineView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AnimatedButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // spinButton is found after infoButton, but both are later passed by position, so each local
      // must stay in its own slot in the constructor call.
      id = R.id.spinButton;
      AnimatedButton spinButton = ViewBindings.findChildViewById(rootView, id);
      if (spinButton == null) {
        break missingId;
      }

      // leftSwipeView is the last lookup, so it is reported only when the other five views are
      // present.
      id = R.id.leftSwipeView;
      LeftSwipeView leftSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (leftSwipeView == null) {
        break missingId;
      }

      // Arguments follow the constructor order: spinButton before infoButton, then infoText,
      // leftSwipeView, overlay and slotMachineView.
      return new SlotMachinesMainViewBinding(rootView, spinButton, infoButton, infoText,
          leftSwipeView, overlay, slotMachineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
