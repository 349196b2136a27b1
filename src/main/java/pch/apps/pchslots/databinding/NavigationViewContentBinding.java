/*
 * Binds the main screen content: a CoordinatorLayout root holding a NavBar app bar and two
 * RelativeLayouts, one for content and one for the game. bind searches for them in order and
 * builds the holder only when all three exist, otherwise throwing a NullPointerException with the
 * missing id's resource name.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.NavBar;

public final class NavigationViewContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NavBar appbar;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RelativeLayout gameRoot;

  public NavigationViewContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NavBar appbar, @NonNull RelativeLayout contentRoot, @NonNull RelativeLayout gameRoot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentRoot = contentRoot;
    this.gameRoot = gameRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewContentBinding bind(@NonNull View rootView) {
    int id;
    // id carries the last attempted id out of the labeled block; if gameRoot alone is absent, the
    // message names gameRoot even though appbar and contentRoot were found.
    missingId: {
      id = R.id.appbar;
      NavBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      RelativeLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.gameRoot;
      RelativeLayout gameRoot = ViewBindings.findChildViewById(rootView, id);
      if (gameRoot == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to pass.
      return new NavigationViewContentBinding((CoordinatorLayout) rootView, appbar, contentRoot,
          gameRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
