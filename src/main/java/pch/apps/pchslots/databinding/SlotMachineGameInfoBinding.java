package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.left_slider.round.RoundInfoView;
import pch.apps.pchslots.ui.common.left_slider.tournament_end.BoardView;

/**
 * Game info panel that holds the tournament board and the round info view inside a frame layout
 * root.
 */
public final class SlotMachineGameInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoardView board;

  @NonNull
  public final RoundInfoView roundInfo;

  public SlotMachineGameInfoBinding(@NonNull FrameLayout rootView, @NonNull BoardView board,
      @NonNull RoundInfoView roundInfo) {
    this.rootView = rootView;
    this.board = board;
    this.roundInfo = roundInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
