/*
 * Binds seven balloon images used on a splash screen. Unlike the other bindings here, inflate puts
 * the layout directly into the given parent and then binds the parent itself. This means the
 * binding's root is the parent and not a view created by the layout. bind checks the seven
 * balloons in order and throws, naming the first absent ID.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class SplashOldBallonsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView balloon1;

  @NonNull
  public final ImageView balloon2;

  @NonNull
  public final ImageView balloon3;

  @NonNull
  public final ImageView balloon4;

  @NonNull
  public final ImageView balloon5;

  @NonNull
  public final ImageView balloon6;

  @NonNull
  public final ImageView balloon7;

  public SplashOldBallonsBinding(@NonNull View rootView, @NonNull ImageView balloon1,
      @NonNull ImageView balloon2, @NonNull ImageView balloon3, @NonNull ImageView balloon4,
      @NonNull ImageView balloon5, @NonNull ImageView balloon6, @NonNull ImageView balloon7) {
    this.rootView = rootView;
    this.balloon1 = balloon1;
    this.balloon2 = balloon2;
    this.balloon3 = balloon3;
    this.balloon4 = balloon4;
    this.balloon5 = balloon5;
    this.balloon6 = balloon6;
    this.balloon7 = balloon7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent flag because the layout's views are always added to parent, so parent is
   * required.
   */
  @NonNull
  public static SplashOldBallonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a clear message, before inflation can fail on a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attachToRoot argument, inflate attaches the layout's views to
    // parent.
    inflater.inflate(R.layout.splash_old_ballons, parent);
    // Binds the parent, because after that attach the balloons are looked up from the parent.
    return bind(parent);
  }

  /**
   * Searches the subtree of rootView for balloon1 to balloon7, in that order.
   */
  @NonNull
  public static SplashOldBallonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balloon1;
      ImageView balloon1 = ViewBindings.findChildViewById(rootView, id);
      if (balloon1 == null) {
        break missingId;
      }

      id = R.id.balloon2;
      ImageView balloon2 = ViewBindings.findChildViewById(rootView, id);
      if (balloon2 == null) {
        break missingId;
      }

      id = R.id.balloon3;
      ImageView balloon3 = ViewBindings.findChildViewById(rootView, id);
      if (balloon3 == null) {
        break missingId;
      }

      id = R.id.balloon4;
      ImageView balloon4 = ViewBindings.findChildViewById(rootView, id);
      if (balloon4 == null) {
        break missingId;
      }

      id = R.id.balloon5;
      ImageView balloon5 = ViewBindings.findChildViewById(rootView, id);
      if (balloon5 == null) {
        break missingId;
      }

      id = R.id.balloon6;
      ImageView balloon6 = ViewBindings.findChildViewById(rootView, id);
      if (balloon6 == null) {
        break missingId;
      }

      id = R.id.balloon7;
      ImageView balloon7 = ViewBindings.findChildViewById(rootView, id);
      if (balloon7 == null) {
        break missingId;
      }

      // Reached only once all seven balloons were found.
      return new SplashOldBallonsBinding(rootView, balloon1, balloon2, balloon3, balloon4, balloon5,
          balloon6, balloon7);
    }
    // Names the first balloon ID that was not found; for example, a layout with only six balloons
    // reports balloon7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
