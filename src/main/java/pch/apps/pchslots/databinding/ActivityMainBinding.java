package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.NavigationView;

/**
 * rootView and rootNavigationView are separate constructor arguments of the same type. Nothing
 * here requires them to be the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  @NonNull
  public final NavigationView rootNavigationView;

  public ActivityMainBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView rootNavigationView) {
    this.rootView = rootView;
    this.rootNavigationView = rootNavigationView;
  }

  /**
   * Returns rootView even though rootNavigationView has the same type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    return new ActivityMainBinding((NavigationView) rootView, (NavigationView) rootView);
  }
}
