package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Binds the tokens status page. The shared bottom section comes in as a nested
 * DropDownCommonBottomPartialBinding.
 */
public final class DropDownTokensStatusFragmentBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final ObservableScrollView contentScrollView;

  @NonNull
  public final DropDownCommonBottomPartialBinding bottomPartial;

  @NonNull
  public final TextView tokensView;

  @NonNull
  public final View dividerView;

  /**
   * rootView and contentScrollView are both ObservableScrollView, and statusView and tokensView
   * are both TextView. Swapped arguments in either pair compile silently.
   */
  public DropDownTokensStatusFragmentBinding(@NonNull ObservableScrollView rootView,
      @NonNull TextView statusView, @NonNull AnimatedButton actionButton,
      @NonNull ObservableScrollView contentScrollView,
      @NonNull DropDownCommonBottomPartialBinding bottomPartial, @NonNull TextView tokensView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.actionButton = actionButton;
    this.contentScrollView = contentScrollView;
    this.bottomPartial = bottomPartial;
    this.tokensView = tokensView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
