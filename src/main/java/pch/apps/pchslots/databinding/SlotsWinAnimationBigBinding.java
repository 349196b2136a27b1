package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.animation.BalloonShowView;
import pch.apps.pchslots.ui.animation.BurstView;
import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.animation.StarShower;
import pch.apps.pchslots.ui.slot_machine.win_animation.big.BigSignView;

/**
 * Big win animation: background, balloons, a burst, the sign, a star shower and four star bursts.
 * starBurst1 to starBurst4 differ only by number and map to constructor arguments purely by
 * position.
 */
public final class SlotsWinAnimationBigBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final BalloonShowView balloons;

  @NonNull
  public final BurstView burst;

  @NonNull
  public final BigSignView sign;

  @NonNull
  public final StarShower starShower;

  @NonNull
  public final StarBurstRemixView starBurst1;

  @NonNull
  public final StarBurstRemixView starBurst2;

  @NonNull
  public final StarBurstRemixView starBurst3;

  @NonNull
  public final StarBurstRemixView starBurst4;

  /**
   * Ten arguments, four of them StarBurstRemixView. Reordering those still compiles but binds each
   * field to the wrong view.
   */
  public SlotsWinAnimationBigBinding(@NonNull View rootView, @NonNull View background,
      @NonNull BalloonShowView balloons, @NonNull BurstView burst, @NonNull BigSignView sign,
      @NonNull StarShower starShower, @NonNull StarBurstRemixView starBurst1,
      @NonNull StarBurstRemixView starBurst2, @NonNull StarBurstRemixView starBurst3,
      @NonNull StarBurstRemixView starBurst4) {
    this.rootView = rootView;
    this.background = background;
    this.balloons = balloons;
    this.burst = burst;
    this.sign = sign;
    this.starShower = starShower;
    this.starBurst1 = starBurst1;
    this.starBurst2 = starBurst2;
    this.starBurst3 = starBurst3;
    this.starBurst4 = starBurst4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
