/*
 * Holds a LinearLayout root with two FlipViewScoreBoxView winner views.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.FlipViewScoreBoxView;

public final class SlotMachineTournamentEndWinnersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlipViewScoreBoxView firstWinner;

  @NonNull
  public final FlipViewScoreBoxView secondWinner;

  /**
   * Both winner parameters have the same type, so only their position keeps firstWinner and
   * secondWinner apart.
   */
  public SlotMachineTournamentEndWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull FlipViewScoreBoxView firstWinner, @NonNull FlipViewScoreBoxView secondWinner) {
    this.rootView = rootView;
    this.firstWinner = firstWinner;
    this.secondWinner = secondWinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
