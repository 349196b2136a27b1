/*
 * Binds the banner-ad layout: inflate() builds the layout with no parent and passes its root to
 * bind(), which finds the BannerAdView child by id and wraps both in a binding, or throws if the
 * child is absent.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appnexus.opensdk.BannerAdView;

import pch.apps.pchslots.R;

public final class ActivityAppNexusBannerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerAdView bannerAdView;

  public ActivityAppNexusBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAdView bannerAdView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppNexusBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is left detached, so the caller must add
    // getRoot() to a container.
    View root = inflater.inflate(R.layout.activity_app_nexus_banner_view, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityAppNexusBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdView;
      BannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityAppNexusBannerViewBinding((RelativeLayout) rootView, bannerAdView);
    }
    // This line is reached only through the break, while id still holds the id that was not found,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
