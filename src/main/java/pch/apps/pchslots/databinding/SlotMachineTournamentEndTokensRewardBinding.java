/*
 * Holds a RelativeLayout root and a single sealed score box.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

public final class SlotMachineTournamentEndTokensRewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SealedScoreBoxView scoreBox;

  public SlotMachineTournamentEndTokensRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull SealedScoreBoxView scoreBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
