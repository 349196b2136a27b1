/*
 * Binds the epic-win animation's root to a background, fireworks, left and right images and a
 * sign. bind finds the five children below rootView in order and builds the binding only when all
 * are present. Otherwise it throws naming the first missing id.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.slot_machine.win_animation.epic.EpicSignView;
import pch.apps.pchslots.ui.slot_machine.win_animation.epic.FireworksShowView;

public final class SlotsWinAnimationEpicBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final FireworksShowView fireworks;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final EpicSignView sign;

  @NonNull
  public final ImageView rightImage;

  public SlotsWinAnimationEpicBinding(@NonNull View rootView, @NonNull View background,
      @NonNull FireworksShowView fireworks, @NonNull ImageView leftImage,
      @NonNull EpicSignView sign, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.background = background;
    this.fireworks = fireworks;
    this.leftImage = leftImage;
    this.sign = sign;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * background is checked first and sign last, so a missing sign is reported only when the other
   * four views exist.
   */
  @NonNull
  public static SlotsWinAnimationEpicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fireworks;
      FireworksShowView fireworks = ViewBindings.findChildViewById(rootView, id);
      if (fireworks == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // rightImage is looked up before sign, although the constructor takes it after sign.
      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.sign;
      EpicSignView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // leftImage and rightImage share a type, so their positions around sign in this call are
      // what keep them apart.
      return new SlotsWinAnimationEpicBinding(rootView, background, fireworks, leftImage, sign,
          rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
