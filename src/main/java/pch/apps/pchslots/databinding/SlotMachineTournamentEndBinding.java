/*
 * Binds the slot_machine_tournament_end layout, which contains a top-label section and a
 * RoundStatusView. inflate merges the layout into the given parent and binds from it. bind first
 * wraps the top-label section in its own PartialSlotsMachineTopLabelBinding, then finds
 * roundStatus, and throws with the resource name of the first id it cannot find.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel.RoundStatusView;

public final class SlotMachineTournamentEndBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundStatusView roundStatus;

  @NonNull
  public final PartialSlotsMachineTopLabelBinding partialView;

  public SlotMachineTournamentEndBinding(@NonNull View rootView,
      @NonNull PartialSlotsMachineTopLabelBinding partialView,
      @NonNull RoundStatusView roundStatus) {
    this.rootView = rootView;
    this.roundStatus = roundStatus;
    this.partialView = partialView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, so the resulting binding's rootView is that parent and
    // not a new child view.
    inflater.inflate(R.layout.slot_machine_tournament_end, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotMachineTournamentEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The top-label section is found under the partial_view id, and the field is named
      // partialView.
      id = R.id.partial_view;
      View partialViewView = ViewBindings.findChildViewById(rootView, id);
      if (partialViewView == null) {
        break missingId;
      }
      // The nested binding is built from the found child before roundStatus is looked up, so it is
      // created even if the next lookup fails.
      PartialSlotsMachineTopLabelBinding partialView = PartialSlotsMachineTopLabelBinding.bind(partialViewView);

      // roundStatus is checked second, so it is reported only when the partial_view child is
      // present.
      id = R.id.roundStatus;
      RoundStatusView roundStatus = ViewBindings.findChildViewById(rootView, id);
      if (roundStatus == null) {
        break missingId;
      }

      return new SlotMachineTournamentEndBinding(rootView, partialView, roundStatus);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
