package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.common.left_slider.LeftSwipeView;
import pch.apps.pchslots.ui.slot_machine.SlotMachineView;

/**
 * Main slots screen: spin and auto-spin buttons, a label, the left swipe panel, an overlay and the
 * SlotMachineView. This is SlotMachineView, while the wrapper fragment binding holds
 * SlotMachineCustomView.
 */
public final class SlotMachinesMainViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton spinButton;

  @NonNull
  public final AnimatedButton autoSpinButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final LeftSwipeView leftSwipe;

  @NonNull
  public final View overlay;

  @NonNull
  public final SlotMachineView slotMachine;

  /**
   * spinButton and autoSpinButton share a type, so only argument position keeps them apart.
   */
  public SlotMachinesMainViewBinding(@NonNull View rootView, @NonNull AnimatedButton spinButton,
      @NonNull AnimatedButton autoSpinButton, @NonNull TextView label,
      @NonNull LeftSwipeView leftSwipe, @NonNull View overlay,
      @NonNull SlotMachineView slotMachine) {
    this.rootView = rootView;
    this.spinButton = spinButton;
    this.autoSpinButton = autoSpinButton;
    this.label = label;
    this.leftSwipe = leftSwipe;
    this.overlay = overlay;
    this.slotMachine = slotMachine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
