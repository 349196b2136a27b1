/*
 * Binds a layout whose root is a RelativeLayout to typed references for its two FrameLayout
 * children, container and popUpFrame; bind looks each one up by id and returns a binding holding
 * them and the root, or throws naming the first id it did not find.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout popUpFrame;

  public ActivityMainContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout popUpFrame) {
    this.rootView = rootView;
    this.container = container;
    this.popUpFrame = popUpFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id; success
    // returns from inside the block.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pop_up_frame;
      FrameLayout popUpFrame = ViewBindings.findChildViewById(rootView, id);
      if (popUpFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMainContentBinding((RelativeLayout) rootView, container, popUpFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
