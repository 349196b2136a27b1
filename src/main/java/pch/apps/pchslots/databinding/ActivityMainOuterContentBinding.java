/*
 * Wraps an already inflated view tree: bind() looks up the newBlackMask and oldSplash children of
 * the given root by id, in that order, and throws NullPointerException naming the first one
 * missing.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.splash.OldSplashView;

/**
 * Holds the RelativeLayout root plus newBlackMask and oldSplash. All are final and assigned once
 * in the constructor.
 */
public final class ActivityMainOuterContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View newBlackMask;

  @NonNull
  public final OldSplashView oldSplash;

  public ActivityMainOuterContentBinding(@NonNull RelativeLayout rootView,
      @NonNull View newBlackMask, @NonNull OldSplashView oldSplash) {
    this.rootView = rootView;
    this.newBlackMask = newBlackMask;
    this.oldSplash = oldSplash;
  }

  /**
   * Always returns the RelativeLayout, never newBlackMask or oldSplash.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOuterContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the id that failed.
      id = R.id.newBlackMask;
      View newBlackMask = ViewBindings.findChildViewById(rootView, id);
      if (newBlackMask == null) {
        break missingId;
      }

      id = R.id.oldSplash;
      // The generic return is inferred as OldSplashView, so a view of another type under this id
      // fails with ClassCastException here, not with the missing-view error.
      OldSplashView oldSplash = ViewBindings.findChildViewById(rootView, id);
      if (oldSplash == null) {
        break missingId;
      }

      // This needs rootView to be a RelativeLayout, or the cast throws.
      return new ActivityMainOuterContentBinding((RelativeLayout) rootView, newBlackMask,
          oldSplash);
    }
    // Example: if newBlackMask is found but oldSplash is not, id equals R.id.oldSplash here and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
