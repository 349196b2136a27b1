/*
 * Holds typed references to a header and a swipe panel that the slot_machine_round_end layout
 * places under a parent view. inflate adds the layout's views straight into the given parent and
 * then calls bind on that same parent, so the parent becomes the binding's root. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. It then
 * throws a NullPointerException that names the missing id by its resource name.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.round.round_end.SwipePanelView;

public final class SlotMachineRoundEndBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwipePanelView swipePanel;

  @NonNull
  public final PartialSlotsMachineTopLabelBinding header;

  public SlotMachineRoundEndBinding(@NonNull View rootView,
      @NonNull PartialSlotsMachineTopLabelBinding header,
      @NonNull SwipePanelView swipePanel) {
    this.rootView = rootView;
    this.swipePanel = swipePanel;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineRoundEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate adds the inflated views to parent instead of
    // returning a separate child, which is why bind searches parent itself.
    inflater.inflate(R.layout.slot_machine_round_end, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotMachineRoundEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so when a break leaves the block it still holds the id
      // of the view that was not found.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      PartialSlotsMachineTopLabelBinding header = PartialSlotsMachineTopLabelBinding.bind(headerView);

      id = R.id.swipePanel;
      SwipePanelView swipePanel = ViewBindings.findChildViewById(rootView, id);
      if (swipePanel == null) {
        break missingId;
      }

      return new SlotMachineRoundEndBinding(rootView, header, swipePanel);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing swipe panel gives a message ending in id/swipePanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
