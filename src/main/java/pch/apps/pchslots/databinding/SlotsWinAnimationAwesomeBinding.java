/*
 * Holds a PercentRelativeLayout root with a dim overlay, a center image, a glowing radiation view,
 * a star burst and sun burst rays. Only a constructor and getRoot are offered, so callers pass in
 * views they have already found.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.slot_machine.win_animation.GlowingRadiationView;
import pch.apps.pchslots.ui.slot_machine.win_animation.SunBurstRaysView;

public final class SlotsWinAnimationAwesomeBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final GlowingRadiationView glowRadiation;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final SunBurstRaysView sunBurstRays;

  /**
   * Each parameter except the root has a distinct type, with dimOverlay the only plain View among
   * them.
   */
  public SlotsWinAnimationAwesomeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull View dimOverlay, @NonNull ImageView centerImage, @NonNull GlowingRadiationView glowRadiation,
      @NonNull StarBurstRemixView starBurst, @NonNull SunBurstRaysView sunBurstRays) {
    this.rootView = rootView;
    this.dimOverlay = dimOverlay;
    this.centerImage = centerImage;
    this.glowRadiation = glowRadiation;
    this.starBurst = starBurst;
    this.sunBurstRays = sunBurstRays;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
