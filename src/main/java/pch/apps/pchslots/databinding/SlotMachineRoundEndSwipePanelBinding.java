package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.left_slider.round.round_end.SwipeViewPager;

/**
 * Binds the round-end swipe panel to its SwipeViewPager. This is the round_end pager, not the
 * plain androidx ViewPager.
 */
public final class SlotMachineRoundEndSwipePanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwipeViewPager pager;

  public SlotMachineRoundEndSwipePanelBinding(@NonNull View rootView,
      @NonNull SwipeViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
