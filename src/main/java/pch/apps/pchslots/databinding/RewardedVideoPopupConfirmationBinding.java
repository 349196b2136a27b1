/*
 * Builds the rewarded-video confirmation popup: inflate creates the layout detached from any
 * parent and finds its MyLottieAnimationView before building the holder. The root is stored twice,
 * as rootView and as container, so both fields point to one ConstraintLayout. The one-argument
 * inflate passes no parent, and a missing animation view ends in a NullPointerException naming its
 * id.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.ui.common.MyLottieAnimationView;

public final class RewardedVideoPopupConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyLottieAnimationView rewardedVideoLottieView;

  @NonNull
  public final ConstraintLayout container;

  public RewardedVideoPopupConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyLottieAnimationView rewardedVideoLottieView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.rewardedVideoLottieView = rewardedVideoLottieView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedVideoPopupConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static RewardedVideoPopupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false keeps the returned view the popup's own root even when a parent is given,
    // so the lookup below searches the popup rather than the parent.
    View root = inflater.inflate(2131558723, parent, false);
    // A missing child leaves the block and reports its resource name below.
    int id;
    missingId: {
      id = 2131362986;
      MyLottieAnimationView rewardedVideoLottieView = ViewBindings.findChildViewById(root, id);
      if (rewardedVideoLottieView == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) root;
      return new RewardedVideoPopupConfirmationBinding(container, rewardedVideoLottieView,
          container);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
