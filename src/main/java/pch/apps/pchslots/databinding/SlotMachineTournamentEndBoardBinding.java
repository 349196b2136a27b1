/*
 * Pairs a LinearLayout root with a TournamentTotalsView and a SwipePanelView. Both of these
 * classes come from the tournament_end package.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.left_slider.tournament_end.SwipePanelView;
import pch.apps.pchslots.ui.common.left_slider.tournament_end.TournamentTotalsView;

public final class SlotMachineTournamentEndBoardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * story holds the totals view. tokensReward is the tournament_end SwipePanelView, not the
   * round_end SwipePanelView of the same simple name.
   */
  @NonNull
  public final TournamentTotalsView story;

  @NonNull
  public final SwipePanelView tokensReward;

  public SlotMachineTournamentEndBoardBinding(@NonNull LinearLayout rootView,
      @NonNull TournamentTotalsView story, @NonNull SwipePanelView tokensReward) {
    this.rootView = rootView;
    this.story = story;
    this.tokensReward = tokensReward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
