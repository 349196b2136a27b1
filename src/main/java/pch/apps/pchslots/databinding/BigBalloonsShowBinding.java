/*
 * Binds five BalloonView children that the big_balloons_show layout adds straight into a
 * caller-supplied parent. It has no bind method: inflate inflates into parent, looks the balloons
 * up under parent, and uses parent itself as the root. getRoot therefore returns the container
 * that was passed in.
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

public final class BigBalloonsShowBinding implements ViewBinding {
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

  public BigBalloonsShowBinding(@NonNull View rootView, @NonNull BalloonView firstBalloon,
      @NonNull BalloonView secondBalloon, @NonNull BalloonView thirdBalloon,
      @NonNull BalloonView fourthBalloon, @NonNull BalloonView fifthBalloon) {
    this.rootView = rootView;
    this.firstBalloon = firstBalloon;
    this.secondBalloon = secondBalloon;
    this.thirdBalloon = thirdBalloon;
    this.fourthBalloon = fourthBalloon;
    this.fifthBalloon = fifthBalloon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigBalloonsShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", rather than
    // later inside the inflater or the lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why the lookups
    // below search parent rather than a separately returned root.
    inflater.inflate(R.layout.big_balloons_show, parent);
    int id;
    missingId: {
      id = R.id.first_balloon;
      BalloonView firstBalloon = ViewBindings.findChildViewById(parent, id);
      if (firstBalloon == null) {
        break missingId;
      }

      id = R.id.second_balloon;
      BalloonView secondBalloon = ViewBindings.findChildViewById(parent, id);
      if (secondBalloon == null) {
        break missingId;
      }

      id = R.id.third_balloon;
      BalloonView thirdBalloon = ViewBindings.findChildViewById(parent, id);
      if (thirdBalloon == null) {
        break missingId;
      }

      id = R.id.fourth_balloon;
      BalloonView fourthBalloon = ViewBindings.findChildViewById(parent, id);
      if (fourthBalloon == null) {
        break missingId;
      }

      id = R.id.fifth_balloon;
      BalloonView fifthBalloon = ViewBindings.findChildViewById(parent, id);
      if (fifthBalloon == null) {
        break missingId;
      }

      // rootView is parent, so holding this binding holds the caller's container.
      return new BigBalloonsShowBinding(parent, firstBalloon, secondBalloon, thirdBalloon,
          fourthBalloon, fifthBalloon);
    }
    // Uses parent's resources, since there is no separate root view.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
