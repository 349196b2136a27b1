/*
 * Holds typed references only; the class has just a constructor and getRoot. Whoever builds it
 * must supply every view, including a nested bottom-section binding. No lookup, cast or null check
 * happens here.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Binds the rewards drop-down page. rootView and dropDownScrollView share the ObservableScrollView
 * type but are separate fields, set from separate arguments.
 */
public final class DropDownRewardsFragmentBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final AnimatedButton primaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ObservableScrollView dropDownScrollView;

  @NonNull
  public final ImageView iconView;

  /**
   * A nested binding rather than a view: its own getRoot gives the bottom section, and its
   * bottomView field gives the single child inside it.
   */
  @NonNull
  public final DropDownCommonBottomPartialBinding bottomPartial;

  @NonNull
  public final AnimatedButton secondaryButton;

  /**
   * Plain View type, so any view can be supplied here.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView noteView;

  /**
   * Arguments map one-to-one to fields by position; with five TextView parameters and two
   * AnimatedButton parameters, a misordered call still compiles.
   */
  public DropDownRewardsFragmentBinding(@NonNull ObservableScrollView rootView,
      @NonNull AnimatedButton primaryButton, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView amountView,
      @NonNull ObservableScrollView dropDownScrollView, @NonNull ImageView iconView,
      @NonNull DropDownCommonBottomPartialBinding bottomPartial,
      @NonNull AnimatedButton secondaryButton, @NonNull View dividerView,
      @NonNull TextView footerTextView, @NonNull TextView noteView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.dropDownScrollView = dropDownScrollView;
    this.iconView = iconView;
    this.bottomPartial = bottomPartial;
    this.secondaryButton = secondaryButton;
    this.dividerView = dividerView;
    this.footerTextView = footerTextView;
    this.noteView = noteView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, not dropDownScrollView, though a caller may pass the same object for both.
    return rootView;
  }
}
