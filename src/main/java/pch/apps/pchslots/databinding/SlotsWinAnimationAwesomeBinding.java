package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.slot_machine.win_animation.GlowingRadiationView;
import pch.apps.pchslots.ui.slot_machine.win_animation.SunBurstRaysView;

/**
 * Awesome win animation: background, image, glow, one star burst and sun-burst rays. getRoot
 * returns View, so read rootView directly to keep the PercentRelativeLayout type.
 */
public final class SlotsWinAnimationAwesomeBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GlowingRadiationView glowing;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final SunBurstRaysView sunBurst;

  public SlotsWinAnimationAwesomeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull View background, @NonNull ImageView image, @NonNull GlowingRadiationView glowing,
      @NonNull StarBurstRemixView starBurst, @NonNull SunBurstRaysView sunBurst) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.glowing = glowing;
    this.starBurst = starBurst;
    this.sunBurst = sunBurst;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
