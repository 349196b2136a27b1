/*
 * Binds a tokens-status drop-down page whose root is an ObservableScrollView containing two
 * TextViews, a divider, an action button and an included bottom section. inflate creates and
 * optionally attaches the tree, then calls bind. bind resolves the five children in order, binds
 * the bottom section with DropDownCommonBottomPartialBinding.bind, and builds the instance. Any
 * missing child, including bottom_view inside the bottom section, ends in a NullPointerException
 * naming the missing id.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class DropDownTokensStatusFragmentBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final ObservableScrollView dropDownScrollView;

  @NonNull
  public final DropDownCommonBottomPartialBinding bottomPartial;

  @NonNull
  public final TextView tokensView;

  @NonNull
  public final View dividerView;

  /**
   * rootView and dropDownScrollView are both ObservableScrollView, and statusView and tokensView
   * are both TextView. Swapped arguments in either pair compile silently.
   */
  public DropDownTokensStatusFragmentBinding(@NonNull ObservableScrollView rootView,
      @NonNull TextView statusView, @NonNull AnimatedButton actionButton,
      @NonNull ObservableScrollView dropDownScrollView,
      @NonNull DropDownCommonBottomPartialBinding bottomPartial, @NonNull TextView tokensView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.actionButton = actionButton;
    this.dropDownScrollView = dropDownScrollView;
    this.bottomPartial = bottomPartial;
    this.tokensView = tokensView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownTokensStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.drop_down_tokens_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownTokensStatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tokensView;
      TextView tokensView = ViewBindings.findChildViewById(rootView, id);
      if (tokensView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomPartial;
      // The included section is found as a plain View and then bound on its own, so its children
      // are resolved against that nested root rather than the page root.
      View bottomPartialView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartialView == null) {
        break missingId;
      }
      // This call can itself throw if the nested view lacks bottom_view or is not a
      // RoundedFrameLayout, and that exception propagates past this method's own missing-id
      // handling.
      DropDownCommonBottomPartialBinding bottomPartial = DropDownCommonBottomPartialBinding.bind(bottomPartialView);

      // The same root object is passed for both rootView and dropDownScrollView, so the two fields
      // refer to one view and no separate lookup is made for the scroll view.
      return new DropDownTokensStatusFragmentBinding((ObservableScrollView) rootView, statusView,
          actionButton, (ObservableScrollView) rootView, bottomPartial, tokensView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
