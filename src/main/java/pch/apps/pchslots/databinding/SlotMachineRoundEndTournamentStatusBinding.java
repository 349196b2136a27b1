package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScorersFlipBoxView;

/**
 * Tournament-status form of the round-end views: a score box plus a flip box of scorers. Each
 * field is non-null and set once in the constructor.
 */
public final class SlotMachineRoundEndTournamentStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final ScorersFlipBoxView scorersFlipBox;

  public SlotMachineRoundEndTournamentStatusBinding(@NonNull View rootView,
      @NonNull PartialSlotsMachineButtonsBinding buttons, @NonNull ScoreBoxView scoreBox,
      @NonNull ScorersFlipBoxView scorersFlipBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.scorersFlipBox = scorersFlipBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
