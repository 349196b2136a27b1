/*
 * Binds the paytable popup: bind finds a PayTableRecyclerView under the given root and wraps it
 * with the root cast to RelativeLayout. If the recycler is absent, its id is turned into a full
 * resource name and thrown inside a NullPointerException.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.slot_machine.popup.paytable.PayTableRecyclerView;

public final class SlotMachinePaytablesPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PayTableRecyclerView payTable;

  public SlotMachinePaytablesPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PayTableRecyclerView payTable) {
    this.rootView = rootView;
    this.payTable = payTable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachinePaytablesPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payTable;
      PayTableRecyclerView payTable = ViewBindings.findChildViewById(rootView, id);
      if (payTable == null) {
        break missingId;
      }

      // Reached only after the recycler is found; it fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new SlotMachinePaytablesPopupBinding((RelativeLayout) rootView, payTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
