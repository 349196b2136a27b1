package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import pch.apps.pchslots.ui.common.left_slider.SlideButtonView;

/**
 * Tournament-end swipe panel: slide button, two arrows, pager, title and subtitle. Its pager is
 * the stock androidx ViewPager, unlike the round-end SwipeViewPager.
 */
public final class SlotMachineTournamentEndSwipePanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SlideButtonView slideButton;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments are positional and two pairs share a type. Swapping leftArrow with rightArrow, or
   * titleText with subtitleText, still compiles.
   */
  public SlotMachineTournamentEndSwipePanelBinding(@NonNull View rootView,
      @NonNull SlideButtonView slideButton, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow, @NonNull ViewPager pager, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.slideButton = slideButton;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.pager = pager;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
