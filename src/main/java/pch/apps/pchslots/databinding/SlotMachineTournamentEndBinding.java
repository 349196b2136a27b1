package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel.RoundStatusView;

/**
 * Tournament-end root holding a RoundStatusView from the round_end swipe_panel package, so
 * tournament end reuses the round-status view.
 */
public final class SlotMachineTournamentEndBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundStatusView roundStatus;

  public SlotMachineTournamentEndBinding(@NonNull View rootView,
      @NonNull PartialSlotsMachineTopLabelBinding label,
      @NonNull RoundStatusView roundStatus) {
    this.rootView = rootView;
    this.roundStatus = roundStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
