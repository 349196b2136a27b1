/*
 * Holds a LinearLayout root with a list score box and a single score box. It offers only the
 * constructor and getRoot.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ListScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

public final class SlotMachineTournamentEndAlltimeTotalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListScoreBoxView listScoreBox;

  @NonNull
  public final ScoreBoxView scoreBox;

  /**
   * The two box parameters have different types, so swapping them would not compile.
   */
  public SlotMachineTournamentEndAlltimeTotalsBinding(@NonNull LinearLayout rootView,
      @NonNull ListScoreBoxView listScoreBox, @NonNull ScoreBoxView scoreBox) {
    this.rootView = rootView;
    this.listScoreBox = listScoreBox;
    this.scoreBox = scoreBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
