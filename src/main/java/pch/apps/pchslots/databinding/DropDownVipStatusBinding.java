/*
 * Holds typed references for a VIP-status drop-down page rooted at an ObservableScrollView. The
 * page has a background view, two animated buttons, a progress view, a content ConstraintLayout, a
 * status text and a fade scroll view. Only a constructor and getRoot are provided, so the creator
 * must supply every view; no lookup, cast or missing-id check happens in this class.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.ui.drop_down.vip.BackgroundView;
import pch.apps.pchslots.ui.drop_down.vip.FadeScrollView;
import pch.apps.pchslots.ui.drop_down.vip.progress_view.CustomerProgressView;

public final class DropDownVipStatusBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final BackgroundView backgroundView;

  @NonNull
  public final AnimatedButton primaryButton;

  @NonNull
  public final AnimatedButton btnClose;

  @NonNull
  public final CustomerProgressView progressView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final FadeScrollView fadeScrollView;

  /**
   * primaryButton and btnClose share a type, so their order is the one argument mix-up here
   * the compiler will not flag.
   */
  public DropDownVipStatusBinding(@NonNull ObservableScrollView rootView,
      @NonNull BackgroundView backgroundView, @NonNull AnimatedButton primaryButton,
      @NonNull AnimatedButton btnClose, @NonNull CustomerProgressView progressView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView statusView,
      @NonNull FadeScrollView fadeScrollView) {
    // Each argument is stored as given; nothing here checks that the views belong to the same tree
    // or that rootView contains the others.
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.primaryButton = primaryButton;
    this.btnClose = btnClose;
    this.progressView = progressView;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.fadeScrollView = fadeScrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ObservableScrollView root, not fadeScrollView.
    return rootView;
  }
}
