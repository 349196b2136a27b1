package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.authentication.HeaderView;

/**
 * Binds the email confirmation dialog: header, title, icon, message, detail text and two
 * AnimatedButtons.
 */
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

  /**
   * Three TextView and two AnimatedButton parameters share types, so the compiler cannot catch a
   * swapped argument. Keep the order matched to the field names.
   */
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
}
