/*
 * Binds an existing RelativeLayout-rooted view holding a progress ring, an explosion view, a
 * progress indicator and a status badge. Only bind is provided, so the view must already be
 * inflated elsewhere. bind resolves the four ids, throws NullPointerException for the first
 * missing one, and casts the root to RelativeLayout.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.common.ProgressRingView;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.drop_down.vip.progress_view.DropDownStatusBadge;
import pch.apps.pchslots.ui.drop_down.vip.progress_view.ExplosionView;
import pch.apps.pchslots.ui.drop_down.vip.progress_view.ProgressIndicatorView;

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
  public final DropDownStatusBadge vipStatusBadge;

  public CustomerProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExplosionView explosionView,
      @NonNull ProgressIndicatorView progressIndicatorView,
      @NonNull ProgressRingView progressRingView,
      @NonNull DropDownStatusBadge vipStatusBadge) {
    this.rootView = rootView;
    this.explosionView = explosionView;
    this.progressIndicatorView = progressIndicatorView;
    this.progressRingView = progressRingView;
    this.vipStatusBadge = vipStatusBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns a new binding on each call with no caching, so calling it twice yields two objects
   * wrapping the same views.
   */
  @NonNull
  public static CustomerProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ring is looked up first, so when it and other views are missing the error names the
      // ring.
      id = R.id.progressRingView;
      ProgressRingView progressRingView = ViewBindings.findChildViewById(rootView, id);
      if (progressRingView == null) {
        break missingId;
      }

      id = R.id.explosionView;
      ExplosionView explosionView = ViewBindings.findChildViewById(rootView, id);
      if (explosionView == null) {
        break missingId;
      }

      id = R.id.progressIndicatorView;
      ProgressIndicatorView progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      id = R.id.vipStatusBadge;
      DropDownStatusBadge vipStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, and only after
      // all four lookups have already succeeded.
      return new CustomerProgressLayoutBinding((RelativeLayout) rootView, explosionView,
          progressIndicatorView, progressRingView, vipStatusBadge);
    }
    // getResourceName resolves the id from rootView's resources; if those resources do not know
    // the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
