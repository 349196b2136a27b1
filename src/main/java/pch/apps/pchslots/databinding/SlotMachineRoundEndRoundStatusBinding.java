/*
 * Bundles a LinearLayout root, its content layout, a score box, a sealed score box and a nested
 * buttons binding. This class has no inflate or bind of its own, so callers must pass views they
 * have already found.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

public final class SlotMachineRoundEndRoundStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final SealedScoreBoxView swipeBox;

  @NonNull
  public final PartialSlotsMachineButtonsBinding partialView;

  /**
   * The parameter order differs from the field order: partialView comes third here, ahead of
   * scoreBox and swipeBox.
   */
  public SlotMachineRoundEndRoundStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull PartialSlotsMachineButtonsBinding partialView,
      @NonNull ScoreBoxView scoreBox, @NonNull SealedScoreBoxView swipeBox) {
    this.rootView = rootView;
    this.content = content;
    this.scoreBox = scoreBox;
    this.swipeBox = swipeBox;
    this.partialView = partialView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
