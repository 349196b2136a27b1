package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the activity root and its two FrameLayout containers. The fields are final, so replacing a
 * container means building a new binding.
 */
public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  public AuthenticationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
