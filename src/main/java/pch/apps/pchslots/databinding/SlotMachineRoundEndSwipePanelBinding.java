/*
 * Wraps the slot_machine_round_end_swipe_panel layout, whose only required child is a
 * SwipeViewPager. inflate attaches the layout's views to the given parent and then binds from that
 * parent. The parent therefore becomes rootView, and pager is found somewhere beneath it.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.round.round_end.SwipeViewPager;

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

  @NonNull
  public static SlotMachineRoundEndSwipePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added directly into parent, and the returned view is ignored. bind(parent) is
    // what locates the pager.
    inflater.inflate(R.layout.slot_machine_round_end_swipe_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotMachineRoundEndSwipePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing pager is the only way the method can throw.
      id = R.id.pager;
      SwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new SlotMachineRoundEndSwipePanelBinding(rootView, pager);
    }
    // The message names the id in package:type/name form, for example ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
