package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.ProgressRingView;
import pch.apps.pchslots.ui.drop_down.vip.progress_view.DropDownStatusBadge;
import pch.apps.pchslots.ui.drop_down.vip.progress_view.ExplosionView;
import pch.apps.pchslots.ui.drop_down.vip.progress_view.ProgressIndicatorView;

/**
 * Holds the explosion, indicator, ring and status badge views together with their RelativeLayout
 * root. Each has a distinct type, so mixing up constructor arguments fails to compile rather than
 * binding the wrong view.
 */
public final class CustomerProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExplosionView explosionView;

  @NonNull
  public final ProgressIndicatorView progressIndicatorView;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final DropDownStatusBadge statusBadge;

  public CustomerProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExplosionView explosionView,
      @NonNull ProgressIndicatorView progressIndicatorView,
      @NonNull ProgressRingView progressRingView,
      @NonNull DropDownStatusBadge statusBadge) {
    this.rootView = rootView;
    this.explosionView = explosionView;
    this.progressIndicatorView = progressIndicatorView;
    this.progressRingView = progressRingView;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
