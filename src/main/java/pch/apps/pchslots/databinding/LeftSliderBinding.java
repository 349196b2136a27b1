/*
 * Holds typed references to a slider panel: top and bottom frames, a SwipeHorizontalMenuLayout,
 * and three plain views for track, thumb and shadow. Nothing here looks views up; the constructor
 * receives views already found and stores them, and getRoot returns the root view given first.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

public final class LeftSliderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeMenu;

  @NonNull
  public final View sliderTrack;

  @NonNull
  public final View sliderThumb;

  @NonNull
  public final View sliderShadow;

  public LeftSliderBinding(@NonNull View rootView, @NonNull FrameLayout topPanel,
      @NonNull RelativeLayout bottomPanel, @NonNull FrameLayout rootView_,
      @NonNull SwipeHorizontalMenuLayout swipeMenu, @NonNull View sliderTrack,
      @NonNull View sliderThumb, @NonNull View sliderShadow) {
    this.rootView = rootView;
    this.topPanel = topPanel;
    this.bottomPanel = rootView_;
    this.swipeMenu = swipeMenu;
    this.sliderTrack = sliderTrack;
    this.sliderThumb = sliderThumb;
    this.sliderShadow = sliderShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is typed only as View, so no cast constrains what kind of view it is.
    return rootView;
  }
}
