/*
 * Gives typed access to a layout whose ConstraintLayout root holds two FrameLayout children,
 * rootContainer and rootClone. inflate builds the tree detached and passes it to bind, which
 * resolves both ids in order and throws NullPointerException naming the first one not found.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final FrameLayout rootClone;

  public AuthenticationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull FrameLayout rootClone) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.rootClone = rootClone;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must place getRoot() into the window
    // itself, for example through an activity's setContentView.
    View root = inflater.inflate(R.layout.authentication_activity, null, false);
    return bind(root);
  }

  @NonNull
  public static AuthenticationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootContainer;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rootClone;
      FrameLayout rootClone = ViewBindings.findChildViewById(rootView, id);
      if (rootClone == null) {
        break missingId;
      }

      // Both children share the FrameLayout type, so swapping rootContainer and rootClone in this
      // call would still compile.
      return new AuthenticationActivityBinding((ConstraintLayout) rootView, rootContainer,
          rootClone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
