package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

/**
 * Tournament-end totals: a double score box and a plain score box. Both are final and non-null,
 * set once in the constructor.
 */
public final class SlotMachineTournamentEndTotalsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final DoubleScoreBoxView doubleScoreBox;

  @NonNull
  public final ScoreBoxView scoreBox;

  public SlotMachineTournamentEndTotalsBinding(@NonNull View rootView,
      @NonNull TextView textViewWithDrawable, @NonNull DoubleScoreBoxView doubleScoreBox,
      @NonNull ScoreBoxView scoreBox) {
    this.rootView = rootView;
    this.doubleScoreBox = doubleScoreBox;
    this.scoreBox = scoreBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
