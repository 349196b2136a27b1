/*
 * Binds a ConstraintLayout-rooted dialog layout holding an image, an animated action button and a
 * TextView named lblNoThanks. inflate builds the tree, using parent only for layout params, and
 * adds it to parent when asked. It then passes the tree to bind, which resolves imageView,
 * actionButton and lblNoThanks in that order.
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

public final class DialogSweepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblNoThanks;

  public DialogSweepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton actionButton, @NonNull ImageView imageView,
      @NonNull TextView lblNoThanks) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.lblNoThanks = lblNoThanks;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSweepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sweeps, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSweepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.lblNoThanks;
      TextView lblNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (lblNoThanks == null) {
        break missingId;
      }

      // Arguments are ordered actionButton, imageView, lblNoThanks, which differs from the lookup
      // order, so match them by parameter position.
      return new DialogSweepsBinding((ConstraintLayout) rootView, actionButton, imageView,
          lblNoThanks);
    }
    // The id left in place after a break is the one that was not found, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
