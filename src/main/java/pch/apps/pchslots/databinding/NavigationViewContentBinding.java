package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.NavBar;

/**
 * Content area of the navigation view. The coordinator layout root hosts the nav bar, which is the
 * only child this binding exposes.
 */
public final class NavigationViewContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NavBar navBar;

  public NavigationViewContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NavBar navBar, @NonNull RelativeLayout content, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
