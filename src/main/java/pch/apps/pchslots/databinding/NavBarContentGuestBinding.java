/*
 * Binds the guest variant of the nav bar content, which holds one FlashyImageView. inflate adds
 * the layout's views straight into the given parent and then binds the parent itself, so the
 * holder's root is that parent rather than a newly created view.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.FlashyImageView;

public final class NavBarContentGuestBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlashyImageView imgBtnPCHIcon;

  public NavBarContentGuestBinding(@NonNull View rootView, @NonNull FlashyImageView imgBtnPCHIcon) {
    this.rootView = rootView;
    this.imgBtnPCHIcon = imgBtnPCHIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarContentGuestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views are attached to parent and bind then searches parent, so without a parent
    // there is nothing to attach to or search; null is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.nav_bar_content_guest, parent);
    return bind(parent);
  }

  @NonNull
  public static NavBarContentGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBtnPCHIcon;
      FlashyImageView imgBtnPCHIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPCHIcon == null) {
        break missingId;
      }

      return new NavBarContentGuestBinding(rootView, imgBtnPCHIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
