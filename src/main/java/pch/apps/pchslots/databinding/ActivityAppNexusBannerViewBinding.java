package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.appnexus.opensdk.BannerAdView;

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

  /**
   * Returns the RelativeLayout, not bannerAdView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
