/*
 * Holds typed references to a title and a subtitle text view found under a given root. It offers
 * only bind, so the caller inflates the layout and passes its root in; a missing view makes bind
 * throw with that view's resource name.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.R;

public final class PartialSlotsComponentBoxTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public PartialSlotsComponentBoxTitleBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSlotsComponentBoxTitleBinding bind(@NonNull View rootView) {
    int id;
    // title is checked before subtitle, so when both are missing the message names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new PartialSlotsComponentBoxTitleBinding(rootView, title, subtitle);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
