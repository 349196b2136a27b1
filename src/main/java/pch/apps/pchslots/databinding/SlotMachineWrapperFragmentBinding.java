package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView;

/**
 * Wrapper fragment binding: a RelativeLayout root holding the SlotMachineCustomView. getRoot
 * returns that same root instance on every call.
 */
public final class SlotMachineWrapperFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlotMachineCustomView slotMachine;

  public SlotMachineWrapperFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SlotMachineCustomView slotMachine) {
    this.rootView = rootView;
    this.slotMachine = slotMachine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
