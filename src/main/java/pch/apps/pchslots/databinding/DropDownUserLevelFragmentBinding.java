/*
 * Binds a user-level drop-down page rooted at an ObservableScrollView, with bind as the only
 * factory. bind resolves badge, description, title, level, progress text, divider and action
 * button by id. It then binds the nested bottom section through
 * DropDownCommonBottomPartialBinding.bind and passes everything to the constructor. A missing id
 * throws NullPointerException carrying that id's resource name, and a root that is not an
 * ObservableScrollView fails the cast.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class DropDownUserLevelFragmentBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final TextView levelView;

  /**
   * Not looked up separately: bind fills it with the same object as rootView.
   */
  @NonNull
  public final ObservableScrollView contentScrollView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final DropDownCommonBottomPartialBinding bottomPartial;

  @NonNull
  public final View dividerView;

  /**
   * Four TextView parameters and two ObservableScrollView parameters sit among the arguments, so
   * order mistakes among them compile without warning.
   */
  public DropDownUserLevelFragmentBinding(@NonNull ObservableScrollView rootView,
      @NonNull TextView titleView, @NonNull AnimatedButton actionButton,
      @NonNull TextView levelView, @NonNull ObservableScrollView contentScrollView,
      @NonNull TextView progressTextView, @NonNull ImageView badgeView,
      @NonNull TextView descriptionView, @NonNull DropDownCommonBottomPartialBinding bottomPartial,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.levelView = levelView;
    this.contentScrollView = contentScrollView;
    this.progressTextView = progressTextView;
    this.badgeView = badgeView;
    this.descriptionView = descriptionView;
    this.bottomPartial = bottomPartial;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownUserLevelFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both badgeView
      // and actionButton absent, the message names badgeView.
      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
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
      View bottomPartialView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartialView == null) {
        break missingId;
      }
      // The nested binding resolves bottom_view inside the bottom section; if that child is
      // absent, this call throws with bottom_view's name, not bottomPartial's.
      DropDownCommonBottomPartialBinding bottomPartial = DropDownCommonBottomPartialBinding.bind(bottomPartialView);

      // rootView is cast twice, once for each ObservableScrollView parameter, so rootView and
      // contentScrollView end up equal.
      return new DropDownUserLevelFragmentBinding((ObservableScrollView) rootView, titleView,
          actionButton, levelView, (ObservableScrollView) rootView, progressTextView, badgeView,
          descriptionView, bottomPartial, dividerView);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
