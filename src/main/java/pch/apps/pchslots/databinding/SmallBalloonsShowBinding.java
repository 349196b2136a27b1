package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.animation.BalloonView;

/**
 * Five balloon views found by id. The root is the parent passed to inflate, not a separately
 * inflated view.
 */
public final class SmallBalloonsShowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BalloonView balloon1;

  @NonNull
  public final BalloonView balloon2;

  @NonNull
  public final BalloonView balloon3;

  @NonNull
  public final BalloonView balloon4;

  @NonNull
  public final BalloonView balloon5;

  public SmallBalloonsShowBinding(@NonNull View rootView, @NonNull BalloonView balloon1,
      @NonNull BalloonView balloon2, @NonNull BalloonView balloon3, @NonNull BalloonView balloon4,
      @NonNull BalloonView balloon5) {
    this.rootView = rootView;
    this.balloon1 = balloon1;
    this.balloon2 = balloon2;
    this.balloon3 = balloon3;
    this.balloon4 = balloon4;
    this.balloon5 = balloon5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates small_balloons_show directly into parent, so the result is always attached. Calling
   * this twice on one parent adds the layout twice.
   */
  @NonNull
  public static SmallBalloonsShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation. This check is what rejects a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.small_balloons_show, parent);
    int id;
    // Each lookup breaks out on its first miss. balloon_1 is checked before balloon_5, and only
    // the earliest missing id is reported.
    missingId: {
      BalloonView balloon1 = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_1);
      if (balloon1 == null) {
        id = R.id.balloon_1;
        break missingId;
      }

      BalloonView balloon2 = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_2);
      if (balloon2 == null) {
        id = R.id.balloon_2;
        break missingId;
      }

      BalloonView balloon3 = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_3);
      if (balloon3 == null) {
        id = R.id.balloon_3;
        break missingId;
      }

      BalloonView balloon4 = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_4);
      if (balloon4 == null) {
        id = R.id.balloon_4;
        break missingId;
      }

      BalloonView balloon5 = (BalloonView) ViewBindings.findChildViewById(parent, R.id.balloon_5);
      if (balloon5 == null) {
        id = R.id.balloon_5;
        break missingId;
      }

      return new SmallBalloonsShowBinding(parent, balloon1, balloon2, balloon3, balloon4,
          balloon5);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
