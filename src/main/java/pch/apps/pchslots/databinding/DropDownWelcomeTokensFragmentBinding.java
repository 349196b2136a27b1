/*
 * Holds references for a welcome-tokens drop-down page: an ObservableScrollView root, a scroll
 * view field, a nested bottom-section binding and two TypefacedTextView texts. There is no inflate
 * or bind here, so the creator supplies all five values through the constructor.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.libraries.ui.drop_down.ObservableScrollView;

public final class DropDownWelcomeTokensFragmentBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final ObservableScrollView dropDownScrollView;

  @NonNull
  public final DropDownCommonBottomPartialBinding bottomPartial;

  @NonNull
  public final TypefacedTextView titleView;

  @NonNull
  public final TypefacedTextView messageView;

  /**
   * titleView and messageView share a type, as do rootView and dropDownScrollView. Keep the
   * argument order matched to the fields.
   */
  public DropDownWelcomeTokensFragmentBinding(@NonNull ObservableScrollView rootView,
      @NonNull ObservableScrollView dropDownScrollView,
      @NonNull DropDownCommonBottomPartialBinding bottomPartial,
      @NonNull TypefacedTextView titleView, @NonNull TypefacedTextView messageView) {
    // Fields are assigned straight from the arguments with no checks; @NonNull is an annotation
    // only and does not reject null at run time.
    this.rootView = rootView;
    this.dropDownScrollView = dropDownScrollView;
    this.bottomPartial = bottomPartial;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
