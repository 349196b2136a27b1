package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.FlashyImageView;

/**
 * Guest variant of the nav bar content. Only the guest image is bound besides the root.
 */
public final class NavBarContentGuestBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlashyImageView guestImage;

  public NavBarContentGuestBinding(@NonNull View rootView, @NonNull FlashyImageView guestImage) {
    this.rootView = rootView;
    this.guestImage = guestImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
