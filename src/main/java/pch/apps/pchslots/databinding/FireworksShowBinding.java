/*
 * Binds an existing LinearLayout-rooted view holding five FireworkView children, first through
 * fifth. bind resolves them in that order and throws NullPointerException with the resource name
 * of the first missing one. Otherwise it casts the root to LinearLayout and builds the instance.
 * There is no inflate method, so the view must be inflated elsewhere.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.slot_machine.win_animation.epic.FireworkView;

public final class FireworksShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FireworkView firstFirework;

  @NonNull
  public final FireworkView secondFirework;

  @NonNull
  public final FireworkView thirdFirework;

  @NonNull
  public final FireworkView fourthFirework;

  @NonNull
  public final FireworkView fifthFirework;

  public FireworksShowBinding(@NonNull LinearLayout rootView, @NonNull FireworkView firstFirework,
      @NonNull FireworkView secondFirework, @NonNull FireworkView thirdFirework,
      @NonNull FireworkView fourthFirework, @NonNull FireworkView fifthFirework) {
    this.rootView = rootView;
    this.firstFirework = firstFirework;
    this.secondFirework = secondFirework;
    this.thirdFirework = thirdFirework;
    this.fourthFirework = fourthFirework;
    this.fifthFirework = fifthFirework;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FireworksShowBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      // Order matters only for reporting: with secondFirework and fifthFirework both absent, the
      // message names secondFirework.
      id = R.id.firstFirework;
      FireworkView firstFirework = ViewBindings.findChildViewById(rootView, id);
      if (firstFirework == null) {
        break missingId;
      }

      id = R.id.secondFirework;
      FireworkView secondFirework = ViewBindings.findChildViewById(rootView, id);
      if (secondFirework == null) {
        break missingId;
      }

      id = R.id.thirdFirework;
      FireworkView thirdFirework = ViewBindings.findChildViewById(rootView, id);
      if (thirdFirework == null) {
        break missingId;
      }

      id = R.id.fourthFirework;
      FireworkView fourthFirework = ViewBindings.findChildViewById(rootView, id);
      if (fourthFirework == null) {
        break missingId;
      }

      id = R.id.fifthFirework;
      FireworkView fifthFirework = ViewBindings.findChildViewById(rootView, id);
      if (fifthFirework == null) {
        break missingId;
      }

      // All five parameters share the FireworkView type, so a reordered call compiles and maps
      // fireworks to the wrong fields; the cast throws ClassCastException for a non-LinearLayout
      // root.
      return new FireworksShowBinding((LinearLayout) rootView, firstFirework, secondFirework,
          thirdFirework, fourthFirework, fifthFirework);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
