/*
 * Holds typed references to the pause screen's tournament-end layer: a RelativeLayout root with
 * balloon and star animation views, a radiation view, a trophy image, and title and subtitle text.
 * No lookup happens here; the constructor stores the views it is given in matching fields, and
 * getRoot returns the root for placing the layer in a hierarchy.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.animation.BalloonShowView;
import pch.apps.pchslots.ui.animation.StarShower;
import pch.apps.pchslots.ui.common.AnchoredRadiationView;

public final class SlotMachinePauseScreenTournamentEndLayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BalloonShowView balloons;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView trophyImage;

  @NonNull
  public final AnchoredRadiationView radiation;

  @NonNull
  public final StarShower starShower;

  /**
   * Every parameter is marked non-null, so each field is expected to hold a view already found by
   * the caller.
   */
  public SlotMachinePauseScreenTournamentEndLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull BalloonShowView balloons,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView trophyImage,
      @NonNull AnchoredRadiationView radiation, @NonNull StarShower starShower) {
    this.rootView = rootView;
    this.balloons = balloons;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.trophyImage = trophyImage;
    this.radiation = radiation;
    this.starShower = starShower;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
