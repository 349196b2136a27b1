/*
 * Holds typed references to a header under a RelativeLayout root: a base layout and three link
 * groups. The sweeps group has three links, and the sweeps wall and tournament groups have four
 * each. The class has no inflate or bind method, so whatever creates it must find each view itself
 * and pass it to the constructor. The constructor stores the views as given.
 */
package pch.apps.pchslots.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final LinearLayout sweepsLayout;

  @NonNull
  public final TextView sweepsFirstLink;

  @NonNull
  public final TextView sweepsSecondLink;

  @NonNull
  public final TextView sweepsThirdLink;

  @NonNull
  public final LinearLayout sweepsWallLayout;

  @NonNull
  public final TextView sweepsWallFirstLink;

  @NonNull
  public final TextView sweepsWallSecondLink;

  @NonNull
  public final TextView sweepsWallThirdLink;

  @NonNull
  public final TextView sweepsWallFourthLink;

  @NonNull
  public final LinearLayout tournamentLayout;

  @NonNull
  public final TextView tournamentFirstLink;

  @NonNull
  public final TextView tournamentSecondLink;

  @NonNull
  public final TextView tournamentThirdLink;

  @NonNull
  public final TextView tournamentFourthLink;

  public HeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull LinearLayout sweepsLayout, @NonNull TextView sweepsFirstLink,
      @NonNull TextView sweepsSecondLink, @NonNull TextView sweepsThirdLink,
      @NonNull LinearLayout sweepsWallLayout, @NonNull TextView sweepsWallFirstLink,
      @NonNull TextView sweepsWallSecondLink, @NonNull TextView sweepsWallThirdLink,
      @NonNull TextView sweepsWallFourthLink, @NonNull LinearLayout tournamentLayout,
      @NonNull TextView tournamentFirstLink, @NonNull TextView tournamentSecondLink,
      @NonNull TextView tournamentThirdLink, @NonNull TextView tournamentFourthLink) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.sweepsLayout = sweepsLayout;
    this.sweepsFirstLink = sweepsFirstLink;
    this.sweepsSecondLink = sweepsSecondLink;
    this.sweepsThirdLink = sweepsThirdLink;
    this.sweepsWallLayout = sweepsWallLayout;
    this.sweepsWallFirstLink = sweepsWallFirstLink;
    this.sweepsWallSecondLink = sweepsWallSecondLink;
    this.sweepsWallThirdLink = sweepsWallThirdLink;
    this.sweepsWallFourthLink = sweepsWallFourthLink;
    this.tournamentLayout = tournamentLayout;
    this.tournamentFirstLink = tournamentFirstLink;
    this.tournamentSecondLink = tournamentSecondLink;
    this.tournamentThirdLink = tournamentThirdLink;
    this.tournamentFourthLink = tournamentFourthLink;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * calls without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
