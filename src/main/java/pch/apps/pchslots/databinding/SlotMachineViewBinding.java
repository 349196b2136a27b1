package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
  public final ImageView topImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final SlotMachineSprite leftSprite;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final SlotMachineSprite rightSprite;

  @NonNull
  public final ReelContainerView reelContainer;

  @NonNull
  public final SlotMachineScorePanelView scorePanel;

  /**
   * Nine arguments, several sharing a type: the three images are all ImageView and both sprites
   * are SlotMachineSprite. A swapped order still compiles but binds the wrong views.
   */
  public SlotMachineViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topImage,
      @NonNull ImageView middleImage, @NonNull ImageView bottomImage,
      @NonNull SlotMachineSprite leftSprite, @NonNull RelativeLayout overlay,
      @NonNull SlotMachineSprite rightSprite, @NonNull ReelContainerView reelContainer,
      @NonNull SlotMachineScorePanelView scorePanel) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.middleImage = middleImage;
    this.bottomImage = bottomImage;
    this.leftSprite = leftSprite;
    this.overlay = overlay;
    this.rightSprite = rightSprite;
    this.reelContainer = reelContainer;
    this.scorePanel = scorePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
