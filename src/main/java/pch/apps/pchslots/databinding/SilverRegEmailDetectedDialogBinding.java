/*
 * Binds a dialog holding a HeaderView and a SilverRegEmailDetectedView inside a ConstraintLayout
 * root. inflate builds the layout unattached, adds it to the parent when asked, and hands the new
 * root to bind; bind checks the header first, then the email view, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.authentication.SilverRegEmailDetectedView;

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

  @NonNull
  public static SilverRegEmailDetectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root itself, which is what bind must
    // search; attaching happens separately below, so the same root is bound either way.
    View root = inflater.inflate(R.layout.silver_reg_email_detected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverRegEmailDetectedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.emailDetectedView;
      SilverRegEmailDetectedView emailDetectedView = ViewBindings.findChildViewById(rootView, id);
      if (emailDetectedView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SilverRegEmailDetectedDialogBinding((ConstraintLayout) rootView, header,
          emailDetectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
