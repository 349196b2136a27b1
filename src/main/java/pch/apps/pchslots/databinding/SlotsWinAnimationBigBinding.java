/*
 * Binds the big-win animation's root to a background, a burst, four star bursts, a star shower,
 * balloons and a sign. bind looks up all nine children below rootView and builds the binding only
 * when every one is present. Otherwise it throws naming the first missing id. The root is kept as
 * a plain View, so no cast is involved.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.animation.BalloonShowView;
import pch.apps.pchslots.ui.animation.BurstView;
import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.animation.StarShower;
import pch.apps.pchslots.ui.slot_machine.win_animation.big.BigSignView;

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

  /**
   * The lookup order is background, burst, starBurst1 to starBurst4, starShower, balloons and
   * sign. This order sets which missing view gets reported first.
   */
  @NonNull
  public static SlotsWinAnimationBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so a break carries the id of the view that was not found.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.burst;
      BurstView burst = ViewBindings.findChildViewById(rootView, id);
      if (burst == null) {
        break missingId;
      }

      // The four star bursts share a type, so each local must be taken from its own numbered id
      // and kept in its own position.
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

      id = R.id.starBurst3;
      StarBurstRemixView starBurst3 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst3 == null) {
        break missingId;
      }

      id = R.id.starBurst4;
      StarBurstRemixView starBurst4 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst4 == null) {
        break missingId;
      }

      // starShower is looked up after all four star bursts, so a missing star burst is reported
      // before a missing shower.
      id = R.id.starShower;
      StarShower starShower = ViewBindings.findChildViewById(rootView, id);
      if (starShower == null) {
        break missingId;
      }

      id = R.id.balloons;
      BalloonShowView balloons = ViewBindings.findChildViewById(rootView, id);
      if (balloons == null) {
        break missingId;
      }

      id = R.id.sign;
      BigSignView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The constructor takes balloons and sign before starShower, which differs from the lookup
      // order, so arguments are reordered here.
      return new SlotsWinAnimationBigBinding(rootView, background, balloons, burst, sign, starShower,
          starBurst1, starBurst2, starBurst3, starBurst4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
