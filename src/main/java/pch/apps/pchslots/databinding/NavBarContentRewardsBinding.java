/*
 * Binds the signed-in variant of the nav bar content: a FlashyImageView plus level, status badge,
 * rewards and token icons. inflate places the layout's children directly into the supplied parent
 * and binds that parent, so getRoot returns the caller's own container. bind checks the five
 * children in a fixed order and throws a NullPointerException naming the first missing id.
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
import pch.apps.pchslots.ui.toolbar.LevelIcon;
import pch.apps.pchslots.ui.toolbar.RewardsIcon;
import pch.apps.pchslots.ui.toolbar.ToolbarStatusBadge;
import pch.apps.pchslots.ui.toolbar.token.TokenIcon;

public final class NavBarContentRewardsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlashyImageView imgBtnPCHIcon;

  @NonNull
  public final RewardsIcon rewardsLL;

  @NonNull
  public final ToolbarStatusBadge statusBadgeRL;

  @NonNull
  public final TokenIcon tokensLL;

  @NonNull
  public final LevelIcon userLevelLL;

  public NavBarContentRewardsBinding(@NonNull View rootView,
      @NonNull FlashyImageView imgBtnPCHIcon, @NonNull RewardsIcon rewardsLL,
      @NonNull ToolbarStatusBadge statusBadgeRL, @NonNull TokenIcon tokensLL,
      @NonNull LevelIcon userLevelLL) {
    this.rootView = rootView;
    this.imgBtnPCHIcon = imgBtnPCHIcon;
    this.rewardsLL = rewardsLL;
    this.statusBadgeRL = statusBadgeRL;
    this.tokensLL = tokensLL;
    this.userLevelLL = userLevelLL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarContentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is needed because the inflated children are attached to it and then searched
    // through it; null stops here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views to it, the same as
    // passing true for attachToRoot.
    inflater.inflate(R.layout.nav_bar_content_rewards, parent);
    return bind(parent);
  }

  @NonNull
  public static NavBarContentRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, level, badge, rewards, tokens; if both the badge and the tokens were
    // absent, only the badge's name appears, because the first break ends the search.
    missingId: {
      id = R.id.imgBtnPCHIcon;
      FlashyImageView imgBtnPCHIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPCHIcon == null) {
        break missingId;
      }

      id = R.id.userLevelLL;
      LevelIcon userLevelLL = ViewBindings.findChildViewById(rootView, id);
      if (userLevelLL == null) {
        break missingId;
      }

      id = R.id.statusBadgeRL;
      ToolbarStatusBadge statusBadgeRL = ViewBindings.findChildViewById(rootView, id);
      if (statusBadgeRL == null) {
        break missingId;
      }

      id = R.id.rewardsLL;
      RewardsIcon rewardsLL = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLL == null) {
        break missingId;
      }

      id = R.id.tokensLL;
      TokenIcon tokensLL = ViewBindings.findChildViewById(rootView, id);
      if (tokensLL == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above.
      return new NavBarContentRewardsBinding(rootView, imgBtnPCHIcon, rewardsLL, statusBadgeRL,
          tokensLL, userLevelLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
