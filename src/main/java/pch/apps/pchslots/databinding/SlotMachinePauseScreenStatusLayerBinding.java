/*
 * Holds references to the pause screen's status layer, a ScoreBoxView and a SealedScoreBoxView
 * under a plain View root. There is no lookup method here; the constructor receives views already
 * found and keeps the root and both score boxes, which getRoot and the public fields expose.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

public final class SlotMachinePauseScreenStatusLayerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final SealedScoreBoxView sealedScoreBox;

  public SlotMachinePauseScreenStatusLayerBinding(@NonNull View rootView,
      @NonNull PartialSlotsMachineButtonsBinding bottomButtonsAndLabel,
      @NonNull PartialSlotsMachineTopLabelBinding topLabel, @NonNull ScoreBoxView scoreBox,
      @NonNull SealedScoreBoxView sealedScoreBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.sealedScoreBox = sealedScoreBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
