/*
 * Binds the slot machine's info panel: a FrameLayout root holding a BoardView and a RoundInfoView.
 * bind finds the board first, then the round info, and builds the holder only when both exist;
 * otherwise the missing id's resource name is thrown in a NullPointerException.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.round.RoundInfoView;
import pch.apps.pchslots.ui.common.left_slider.tournament_end.BoardView;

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

  @NonNull
  public static SlotMachineGameInfoBinding bind(@NonNull View rootView) {
    int id;
    // If the board is absent the round info is never searched, so a layout missing both reports
    // only the board.
    missingId: {
      id = R.id.board;
      BoardView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.roundInfo;
      RoundInfoView roundInfo = ViewBindings.findChildViewById(rootView, id);
      if (roundInfo == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast.
      return new SlotMachineGameInfoBinding((FrameLayout) rootView, board, roundInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
