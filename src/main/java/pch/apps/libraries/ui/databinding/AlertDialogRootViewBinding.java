/*
 * Holds typed references to an alert dialog's root ConstraintLayout, its inner layout, the content
 * frame and the close button, so callers reach them without lookups. The constructor only stores
 * what it is given, and getRoot returns rootView as ViewBinding requires.
 */
package pch.apps.libraries.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AlertDialogRootViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout innerContentView;

  @NonNull
  public final FrameLayout btnClose;

  public AlertDialogRootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout innerContentView,
      @NonNull FrameLayout btnClose) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.innerContentView = innerContentView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
