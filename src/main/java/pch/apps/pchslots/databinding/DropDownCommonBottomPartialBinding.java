/*
 * Binds a RoundedFrameLayout root with a single child, bottom_view. Three of the drop-down
 * fragment bindings use it to wrap a nested view found under their own root. bind finds the child
 * or throws NullPointerException naming bottom_view's resource.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.common.RoundedFrameLayout;
import pch.apps.pchslots.R;

public final class DropDownCommonBottomPartialBinding implements ViewBinding {
  @NonNull
  public final RoundedFrameLayout rootView;

  @NonNull
  public final View bottomView;

  public DropDownCommonBottomPartialBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownCommonBottomPartialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RoundedFrameLayout.
      return new DropDownCommonBottomPartialBinding((RoundedFrameLayout) rootView, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
