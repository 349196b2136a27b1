package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.FlipViewScoreBoxView;

/**
 * Winners view with two flip boxes of the same type. Left and right are told apart only by
 * argument order in the constructor.
 */
public final class SlotMachineTournamentEndWinnersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlipViewScoreBoxView leftFlipBox;

  @NonNull
  public final FlipViewScoreBoxView rightFlipBox;

  public SlotMachineTournamentEndWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull FlipViewScoreBoxView leftFlipBox, @NonNull FlipViewScoreBoxView rightFlipBox) {
    this.rootView = rootView;
    this.leftFlipBox = leftFlipBox;
    this.rightFlipBox = rightFlipBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
