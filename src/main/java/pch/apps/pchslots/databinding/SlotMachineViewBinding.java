package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.slot_machine.SlotMachineScorePanelView;
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView;
import pch.apps.pchslots.ui.slot_machine.sprite.SlotMachineSprite;

/**
 * Main slot machine layout: top, middle and bottom images, left and right sprites, an overlay, the
 * reel container and the score panel.
 */
public final class SlotMachineViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSlotHeader;

  @NonNull
  public final ImageView ivMachineFrame;

  @NonNull
  public final ImageView ivMachineBg;

  @NonNull
  public final SlotMachineSprite leftSprite;

  @NonNull
  public final RelativeLayout rlPayLinesContainer;

  @NonNull
  public final SlotMachineSprite rightSprite;

  @NonNull
  public final ReelContainerView rlReelsContainer;

  @NonNull
  public final SlotMachineScorePanelView scorePanel;

  /**
   * Nine arguments, several sharing a type: the three images are all ImageView and both sprites
   * are SlotMachineSprite. A swapped order still compiles but binds the wrong views.
   */
  public SlotMachineViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSlotHeader,
      @NonNull ImageView ivMachineFrame, @NonNull ImageView ivMachineBg,
      @NonNull SlotMachineSprite leftSprite, @NonNull RelativeLayout rlPayLinesContainer,
      @NonNull SlotMachineSprite rightSprite, @NonNull ReelContainerView rlReelsContainer,
      @NonNull SlotMachineScorePanelView scorePanel) {
    this.rootView = rootView;
    this.ivSlotHeader = ivSlotHeader;
    this.ivMachineFrame = ivMachineFrame;
    this.ivMachineBg = ivMachineBg;
    this.leftSprite = leftSprite;
    this.rlPayLinesContainer = rlPayLinesContainer;
    this.rightSprite = rightSprite;
    this.rlReelsContainer = rlReelsContainer;
    this.scorePanel = scorePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMachineBg;
      ImageView ivMachineBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineBg == null) {
        break missingId;
      }

      id = R.id.rlReelsContainer;
      ReelContainerView rlReelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlReelsContainer == null) {
        break missingId;
      }

      id = R.id.ivMachineFrame;
      ImageView ivMachineFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineFrame == null) {
        break missingId;
      }

      id = R.id.rlPayLinesContainer;
      RelativeLayout rlPayLinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPayLinesContainer == null) {
        break missingId;
      }

      id = R.id.ivSlotHeader;
      ImageView ivSlotHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSlotHeader == null) {
        break missingId;
      }

      id = R.id.leftSprite;
      SlotMachineSprite leftSprite = ViewBindings.findChildViewById(rootView, id);
      if (leftSprite == null) {
        break missingId;
      }

      id = R.id.rightSprite;
      SlotMachineSprite rightSprite = ViewBindings.findChildViewById(rootView, id);
      if (rightSprite == null) {
        break missingId;
      }

      id = R.id.scorePanel;
      SlotMachineScorePanelView scorePanel = ViewBindings.findChildViewById(rootView, id);
      if (scorePanel == null) {
        break missingId;
      }

      return new SlotMachineViewBinding((RelativeLayout) rootView, ivSlotHeader, ivMachineFrame,
          ivMachineBg, leftSprite, rlPayLinesContainer, rightSprite, rlReelsContainer, scorePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
