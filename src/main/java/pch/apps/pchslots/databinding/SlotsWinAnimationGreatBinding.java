/*
 * Binds the great-win animation's PercentRelativeLayout root to a background, a center image, left
 * and right frames, a glowing radiation view, two star bursts and sun burst rays. bind finds eight
 * children below rootView in a fixed order and throws naming the first missing id. Only when every
 * child is found does it cast the root and construct the binding.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.slot_machine.win_animation.GlowingRadiationView;
import pch.apps.pchslots.ui.slot_machine.win_animation.SunBurstRaysView;

public final class SlotsWinAnimationGreatBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final GlowingRadiationView glowing;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final StarBurstRemixView starBurst1;

  @NonNull
  public final StarBurstRemixView starBurst2;

  @NonNull
  public final SunBurstRaysView sunBurst;

  public SlotsWinAnimationGreatBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull View background, @NonNull ImageView image, @NonNull FrameLayout leftFrame,
      @NonNull GlowingRadiationView glowing, @NonNull FrameLayout rightFrame,
      @NonNull StarBurstRemixView starBurst1, @NonNull StarBurstRemixView starBurst2,
      @NonNull SunBurstRaysView sunBurst) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.leftFrame = leftFrame;
    this.glowing = glowing;
    this.rightFrame = rightFrame;
    this.starBurst1 = starBurst1;
    this.starBurst2 = starBurst2;
    this.sunBurst = sunBurst;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind casts rootView to PercentRelativeLayout, so a root of another type fails with a
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static SlotsWinAnimationGreatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // sunBurst is found under the sunBurstRays id, so the field name and the id differ.
      id = R.id.sunBurstRays;
      SunBurstRaysView sunBurst = ViewBindings.findChildViewById(rootView, id);
      if (sunBurst == null) {
        break missingId;
      }

      // glowing is found under the radiation id.
      id = R.id.radiation;
      GlowingRadiationView glowing = ViewBindings.findChildViewById(rootView, id);
      if (glowing == null) {
        break missingId;
      }

      id = R.id.starBurst1;
      StarBurstRemixView starBurst1 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst1 == null) {
        break missingId;
      }

      id = R.id.starBurst2;
      StarBurstRemixView starBurst2 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst2 == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // image is found under the centerImage id and is the last lookup, so it is reported only
      // when the other seven views exist.
      id = R.id.centerImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // leftFrame and rightFrame, and likewise starBurst1 and starBurst2, share types, so their
      // positions in this call keep them apart.
      return new SlotsWinAnimationGreatBinding((PercentRelativeLayout) rootView, background, image,
          leftFrame, glowing, rightFrame, starBurst1, starBurst2, sunBurst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
