/*
 * Holds a RelativeLayout root with a score box and a list score box. It has only a constructor and
 * getRoot.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ListScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

public final class SlotMachineTournamentEndLeaderboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final ListScoreBoxView listScoreBox;

  /**
   * Compared with the all-time totals binding, the order of the two box parameters is reversed;
   * here scoreBox comes first.
   */
  public SlotMachineTournamentEndLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoreBoxView scoreBox, @NonNull ListScoreBoxView listScoreBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.listScoreBox = listScoreBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
