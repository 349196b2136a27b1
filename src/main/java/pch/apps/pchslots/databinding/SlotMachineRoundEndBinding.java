package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.left_slider.round.round_end.SwipePanelView;

/**
 * Holds the round-end root and its swipe panel. This SwipePanelView is the round_end class, not
 * the tournament_end class with the same name.
 */
public final class SlotMachineRoundEndBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwipePanelView swipePanel;

  public SlotMachineRoundEndBinding(@NonNull View rootView,
      @NonNull PartialSlotsMachineTopLabelBinding label,
      @NonNull SwipePanelView swipePanel) {
    this.rootView = rootView;
    this.swipePanel = swipePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
