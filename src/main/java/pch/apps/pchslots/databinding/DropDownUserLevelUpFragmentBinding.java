package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.drop_down.level_up.GemSparkSprite;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Binds the level-up page, including the GemSparkSprite and the shared bottom section as a nested
 * binding.
 */
public final class DropDownUserLevelUpFragmentBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ObservableScrollView contentScrollView;

  @NonNull
  public final GemSparkSprite sparkSprite;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DropDownCommonBottomPartialBinding bottomPartial;

  @NonNull
  public final AnimatedButton secondaryButton;

  @NonNull
  public final TextView messageView;

  /**
   * actionButton/secondaryButton, titleView/messageView and rootView/contentScrollView each share
   * a type. A swap within any of these pairs still compiles.
   */
  public DropDownUserLevelUpFragmentBinding(@NonNull ObservableScrollView rootView,
      @NonNull AnimatedButton actionButton, @NonNull TextView titleView,
      @NonNull ObservableScrollView contentScrollView, @NonNull GemSparkSprite sparkSprite,
      @NonNull ImageView iconView, @NonNull DropDownCommonBottomPartialBinding bottomPartial,
      @NonNull AnimatedButton secondaryButton, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.contentScrollView = contentScrollView;
    this.sparkSprite = sparkSprite;
    this.iconView = iconView;
    this.bottomPartial = bottomPartial;
    this.secondaryButton = secondaryButton;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
