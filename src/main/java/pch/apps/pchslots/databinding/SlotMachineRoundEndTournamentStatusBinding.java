/*
 * Groups a score box, a ScorersFlipBoxView and a nested buttons binding under a plain View root.
 * No lookup method appears here, so the constructor receives views that were found elsewhere.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScorersFlipBoxView;

public final class SlotMachineRoundEndTournamentStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final ScorersFlipBoxView swipeBox;

  @NonNull
  public final PartialSlotsMachineButtonsBinding partialView;

  /**
   * partialView is the second parameter even though it is declared last. Callers must follow this
   * parameter order, not the field order.
   */
  public SlotMachineRoundEndTournamentStatusBinding(@NonNull View rootView,
      @NonNull PartialSlotsMachineButtonsBinding partialView, @NonNull ScoreBoxView scoreBox,
      @NonNull ScorersFlipBoxView swipeBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.swipeBox = swipeBox;
    this.partialView = partialView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
