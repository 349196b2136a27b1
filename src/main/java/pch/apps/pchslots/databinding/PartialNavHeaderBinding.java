/*
 * Binds the navigation drawer header: user name, user e-mail, a sign button and a version label,
 * under a LinearLayout root. inflate creates the layout detached, attaches it only on request,
 * then passes its root to bind. bind resolves the four children in order and throws, naming the
 * first missing ID, if any of them is absent.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class PartialNavHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final AnimatedButton btnSign;

  @NonNull
  public final TextView tvVersion;

  public PartialNavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUserName,
      @NonNull TextView tvUserEmail, @NonNull AnimatedButton btnSign, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvUserEmail = tvUserEmail;
    this.btnSign = btnSign;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header's own root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.partial_nav_header, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds the four IDs can be bound, but the cast below also requires that
   * view to be a LinearLayout.
   */
  @NonNull
  public static PartialNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.btnSign;
      AnimatedButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new PartialNavHeaderBinding((LinearLayout) rootView, tvUserName, tvUserEmail, btnSign,
          tvVersion);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
