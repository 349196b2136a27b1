/*
 * Holds typed references to the five child views of component_token_earner_layout: title, info
 * button, max-token image, ProgressStatusView and pop-up. inflate puts the layout into the given
 * parent and then binds against that parent, so rootView is the parent itself. bind looks the ids
 * up in a fixed order and either returns a binding with all five set or throws naming the first id
 * it could not find.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.R;
import pch.apps.libraries.slotcommons.component.token_earner.ProgressStatusView;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerPopUpView;

public final class ComponentTokenEarnerLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView tokenMax;

  @NonNull
  public final ProgressStatusView statusBar;

  @NonNull
  public final TokenEarnerPopUpView popUpMessage;

  public ComponentTokenEarnerLayoutBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull ImageView infoButton, @NonNull ImageView tokenMax,
      @NonNull ProgressStatusView statusBar, @NonNull TokenEarnerPopUpView popUpMessage) {
    this.rootView = rootView;
    this.title = title;
    this.infoButton = infoButton;
    this.tokenMax = tokenMax;
    this.statusBar = statusBar;
    this.popUpMessage = popUpMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTokenEarnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so a null parent fails here with
    // "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent, which is why
    // bind searches parent for them.
    inflater.inflate(R.layout.component_token_earner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentTokenEarnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out of this labelled block to the throw
    // below; only a complete set returns from inside it.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.tokenMax;
      ImageView tokenMax = ViewBindings.findChildViewById(rootView, id);
      if (tokenMax == null) {
        break missingId;
      }

      id = R.id.statusBar;
      ProgressStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.popUpMessage;
      TokenEarnerPopUpView popUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (popUpMessage == null) {
        break missingId;
      }

      return new ComponentTokenEarnerLayoutBinding(rootView, title, infoButton, tokenMax, statusBar,
          popUpMessage);
    }
    // For example, without an infoButton view the message ends with the full resource name
    // getResourceName gives for R.id.infoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
