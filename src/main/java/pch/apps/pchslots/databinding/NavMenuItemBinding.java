/*
 * Binds one navigation menu row: a LinearLayout root holding an item container, a title and a
 * sound indicator image. inflate builds the row without attaching it, adds it to the parent when
 * asked, then passes the new root to bind, which checks the three children in order and throws a
 * NullPointerException naming the first one absent.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class NavMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ImageView soundIndicator;

  @NonNull
  public final TextView title;

  public NavMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull ImageView soundIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.soundIndicator = soundIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the returned view
    // is the row itself, not the parent, so bind searches the row whether or not it is added
    // below.
    View root = inflater.inflate(R.layout.nav_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemContainer;
      RelativeLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.soundIndicator;
      ImageView soundIndicator = ViewBindings.findChildViewById(rootView, id);
      if (soundIndicator == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout.
      return new NavMenuItemBinding((LinearLayout) rootView, itemContainer, soundIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
