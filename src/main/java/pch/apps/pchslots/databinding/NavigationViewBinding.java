/*
 * Wraps a HamburgerMenu root; bind casts the given view to HamburgerMenu and stores that same
 * object as both rootView and secondaryMenu, without searching for any children.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.hamburger_menu.HamburgerMenu;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  public final HamburgerMenu rootView;

  @NonNull
  public final HamburgerMenu secondaryMenu;

  public NavigationViewBinding(@NonNull HamburgerMenu rootView,
      @NonNull HamburgerMenu secondaryMenu) {
    this.rootView = rootView;
    this.secondaryMenu = secondaryMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // A root that is not a HamburgerMenu fails this cast with ClassCastException.
    return new NavigationViewBinding((HamburgerMenu) rootView, (HamburgerMenu) rootView);
  }
}
