/*
 * Binds the top navigation bar: bind finds a HeaderView, a Toolbar and a ToolbarOverlay beneath
 * the root and wraps them, with the root, in one holder whose fields are final. The root stays a
 * plain View, so no cast is applied to it, and a missing child ends in a NullPointerException
 * naming its id.
 */
package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.toolbar.HeaderView;
import pch.apps.pchslots.ui.toolbar.ToolbarOverlay;

public final class NavBarComponentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HeaderView appBarHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarOverlay overlay;

  public NavBarComponentBinding(@NonNull View rootView, @NonNull HeaderView appBarHeader,
      @NonNull Toolbar toolbar,
      @NonNull ToolbarOverlay overlay) {
    this.rootView = rootView;
    this.appBarHeader = appBarHeader;
    this.toolbar = toolbar;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result jumps past the return to the throw, so a layout
    // lacking only the overlay reports the overlay's resource name after header and toolbar were
    // found.
    missingId: {
      id = R.id.appBarHeader;
      HeaderView appBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appBarHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.overlay;
      ToolbarOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new NavBarComponentBinding(rootView, appBarHeader, toolbar, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
