/*
 * Binds the wrapper fragment layout, whose RelativeLayout root holds a SlotMachineCustomView.
 * Unlike the merge-style bindings, inflate creates a separate root view, optionally adds it to the
 * parent, and then binds from that new root. bind casts the root to RelativeLayout and throws
 * naming the slotMachine id if that child is missing.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView;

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

  @NonNull
  public static SlotMachineWrapperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters without attaching, and
    // the new root view is returned.
    View root = inflater.inflate(R.layout.slot_machine_wrapper_fragment, parent, false);
    // When attachToParent is true, parent.addView is called, so parent has to be a real view in
    // that case. When it is false, a null parent is only handed to the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineWrapperFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slotMachine;
      SlotMachineCustomView slotMachine = ViewBindings.findChildViewById(rootView, id);
      if (slotMachine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after slotMachine has been found.
      return new SlotMachineWrapperFragmentBinding((RelativeLayout) rootView, slotMachine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
