/*
 * Wraps a splash screen top view that has no child fields: bind only casts the given view to
 * ConstraintLayout and stores it, so getRoot returns that same view, and a root of any other type
 * throws ClassCastException.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.R;

public final class PartialSplashTopViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PartialSplashTopViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSplashTopViewBinding bind(@NonNull View rootView) {
    return new PartialSplashTopViewBinding((ConstraintLayout) rootView);
  }
}
