/*
 * Inflates the small_balloons_show layout straight into a parent and binds five BalloonView
 * children found beneath that parent. Unlike the other bindings, the lookups happen inside inflate
 * itself, and the parent becomes the binding's root. If any balloon is missing, the method throws
 * naming the first missing id.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.animation.BalloonView;

public final class SmallBalloonsShowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BalloonView firstBalloon;

  @NonNull
  public final BalloonView secondBalloon;

  @NonNull
  public final BalloonView thirdBalloon;

  @NonNull
  public final BalloonView fourthBalloon;

  @NonNull
  public final BalloonView fifthBalloon;

  public SmallBalloonsShowBinding(@NonNull View rootView, @NonNull BalloonView firstBalloon,
      @NonNull BalloonView secondBalloon, @NonNull BalloonView thirdBalloon, @NonNull BalloonView fourthBalloon,
      @NonNull BalloonView fifthBalloon) {
    this.rootView = rootView;
    this.firstBalloon = firstBalloon;
    this.secondBalloon = secondBalloon;
    this.thirdBalloon = thirdBalloon;
    this.fourthBalloon = fourthBalloon;
    this.fifthBalloon = fifthBalloon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup stops at the first missing balloon, in order from balloon_1 to balloon_5.
   */
  @NonNull
  public static SmallBalloonsShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflated views are added to parent, so the balloons are searched
    // for under parent.
    inflater.inflate(R.layout.small_balloons_show, parent);
    int id;
    missingId: {
      // id is assigned only on a failure path, just before each break. The error message therefore
      // always names the balloon that was not found, and the compiler accepts that id is set when
      // it is read.
      BalloonView firstBalloon = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_1);
      if (firstBalloon == null) {
        id = R.id.balloon_1;
        break missingId;
      }

      BalloonView secondBalloon = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_2);
      if (secondBalloon == null) {
        id = R.id.balloon_2;
        break missingId;
      }

      BalloonView thirdBalloon = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_3);
      if (thirdBalloon == null) {
        id = R.id.balloon_3;
        break missingId;
      }

      BalloonView fourthBalloon = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_4);
      if (fourthBalloon == null) {
        id = R.id.balloon_4;
        break missingId;
      }

      BalloonView fifthBalloon = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_5);
      if (fifthBalloon == null) {
        id = R.id.balloon_5;
        break missingId;
      }

      // parent is passed as the root, so getRoot returns the view the caller supplied, not a newly
      // created one.
      return new SmallBalloonsShowBinding(parent, firstBalloon, secondBalloon, thirdBalloon, fourthBalloon,
          fifthBalloon);
    }
    // Only reached through a break, with id set to the first absent balloon id, for example
    // balloon_3 when balloons 1 and 2 are found but 3 is not.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
