package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.splash.OldSplashView;

/**
 * Holds the RelativeLayout root plus overlayView and splashView. All are final and assigned once
 * in the constructor.
 */
public final class ActivityMainOuterContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final OldSplashView splashView;

  public ActivityMainOuterContentBinding(@NonNull RelativeLayout rootView,
      @NonNull View overlayView, @NonNull OldSplashView splashView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.splashView = splashView;
  }

  /**
   * Always returns the RelativeLayout, never overlayView or splashView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
