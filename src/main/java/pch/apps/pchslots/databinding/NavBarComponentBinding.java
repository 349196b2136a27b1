package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.toolbar.HeaderView;
import pch.apps.pchslots.ui.toolbar.ToolbarOverlay;

/**
 * Nav bar binding that holds the header, the toolbar and the toolbar overlay. All three are
 * required and never reassigned.
 */
public final class NavBarComponentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarOverlay overlay;

  public NavBarComponentBinding(@NonNull View rootView, @NonNull HeaderView header,
      @NonNull Toolbar toolbar,
      @NonNull ToolbarOverlay overlay) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
