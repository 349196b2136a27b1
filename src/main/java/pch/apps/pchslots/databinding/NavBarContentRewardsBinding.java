package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.FlashyImageView;
import pch.apps.pchslots.ui.toolbar.LevelIcon;
import pch.apps.pchslots.ui.toolbar.RewardsIcon;
import pch.apps.pchslots.ui.toolbar.ToolbarStatusBadge;
import pch.apps.pchslots.ui.toolbar.token.TokenIcon;

/**
 * Rewards variant of the nav bar content. It binds the background image, the status badge and the
 * rewards, token and level icons. Each is passed in as non-null and stays fixed afterwards.
 */
public final class NavBarContentRewardsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlashyImageView backgroundImage;

  @NonNull
  public final RewardsIcon rewardsIcon;

  @NonNull
  public final ToolbarStatusBadge statusBadge;

  @NonNull
  public final TokenIcon tokenIcon;

  @NonNull
  public final LevelIcon levelIcon;

  public NavBarContentRewardsBinding(@NonNull View rootView,
      @NonNull FlashyImageView backgroundImage, @NonNull RewardsIcon rewardsIcon,
      @NonNull ToolbarStatusBadge statusBadge, @NonNull TokenIcon tokenIcon,
      @NonNull LevelIcon levelIcon) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.rewardsIcon = rewardsIcon;
    this.statusBadge = statusBadge;
    this.tokenIcon = tokenIcon;
    this.levelIcon = levelIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
