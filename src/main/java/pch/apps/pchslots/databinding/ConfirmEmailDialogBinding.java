/*
 * Binds a ConstraintLayout-rooted layout with a header, an icon, three text views and two animated
 * buttons. inflate creates the tree, optionally attaches it to parent, and calls bind. bind finds
 * all seven children in the order header, icon, title, detail, message, primary button, secondary
 * button. It then builds the instance, or throws NullPointerException with the resource name of
 * the first missing id. Callers that already have the inflated view can call bind directly.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.authentication.HeaderView;

public final class ConfirmEmailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton primaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final AnimatedButton secondaryButton;

  public ConfirmEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton primaryButton, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull TextView messageView, @NonNull TextView detailView,
      @NonNull HeaderView headerView, @NonNull AnimatedButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.detailView = detailView;
    this.headerView = headerView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root; attaching is done separately below,
    // so the same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.confirm_email_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEmailDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read the id that failed.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AnimatedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AnimatedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // titleView, messageView and detailView are all TextView and the two buttons share
      // AnimatedButton, so positional mix-ups among them compile; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ConfirmEmailDialogBinding((ConstraintLayout) rootView, primaryButton, titleView,
          iconView, messageView, detailView, headerView, secondaryButton);
    }
    // Example: if detailView is absent, the break skips the return with id equal to detailView's
    // id, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
