package pch.apps.pchslots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.authentication.SilverRegEmailDetectedView;

/**
 * Dialog pairing the authentication header with the SilverRegEmailDetectedView. Both views are
 * required and never reassigned after construction.
 */
public final class SilverRegEmailDetectedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final SilverRegEmailDetectedView emailDetectedView;

  public SilverRegEmailDetectedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView header,
      @NonNull SilverRegEmailDetectedView emailDetectedView) {
    this.rootView = rootView;
    this.header = header;
    this.emailDetectedView = emailDetectedView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
