/*
 * Binds a level-up drop-down page rooted at an ObservableScrollView, with a spark sprite, an icon,
 * title and message text, two animated buttons and a nested bottom section. inflate builds the
 * tree, attaches it to parent on request, and delegates to bind. bind resolves six ids, binds the
 * bottom section through DropDownCommonBottomPartialBinding.bind, and reuses the root as the
 * scroll view field. The first missing id becomes a NullPointerException.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.drop_down.level_up.GemSparkSprite;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class DropDownUserLevelUpFragmentBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ObservableScrollView dropDownScrollView;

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
   * actionButton/secondaryButton, titleView/messageView and rootView/dropDownScrollView each share
   * a type. A swap within any of these pairs still compiles.
   */
  public DropDownUserLevelUpFragmentBinding(@NonNull ObservableScrollView rootView,
      @NonNull AnimatedButton actionButton, @NonNull TextView titleView,
      @NonNull ObservableScrollView dropDownScrollView, @NonNull GemSparkSprite sparkSprite,
      @NonNull ImageView iconView, @NonNull DropDownCommonBottomPartialBinding bottomPartial,
      @NonNull AnimatedButton secondaryButton, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.dropDownScrollView = dropDownScrollView;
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

  @NonNull
  public static DropDownUserLevelUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params can be generated for the root, even though it is not
    // attached yet.
    View root = inflater.inflate(R.layout.drop_down_user_level_up_fragment, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownUserLevelUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here sets which id is named on failure: sparkSprite is checked first and
      // bottomPartial last.
      id = R.id.sparkSprite;
      GemSparkSprite sparkSprite = ViewBindings.findChildViewById(rootView, id);
      if (sparkSprite == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AnimatedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.bottomPartial;
      // Found as a plain View so it can be handed to the nested binding, which checks its type and
      // child itself.
      View bottomPartialView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartialView == null) {
        break missingId;
      }
      // Failures inside this call throw from the nested bind and name bottom_view, not an id of
      // this layout.
      DropDownCommonBottomPartialBinding bottomPartial = DropDownCommonBottomPartialBinding.bind(bottomPartialView);

      // The third argument repeats the root, so dropDownScrollView and rootView refer to the same
      // ObservableScrollView; secondaryButton and messageView come last, matching the constructor
      // rather than the lookup order.
      return new DropDownUserLevelUpFragmentBinding((ObservableScrollView) rootView, actionButton,
          titleView, (ObservableScrollView) rootView, sparkSprite, iconView, bottomPartial,
          secondaryButton, messageView);
    }
    // id still holds the lookup that failed when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
