/*
 * Binds a list item that shows two entries, first and second. Each entry is built from the same
 * parts: a container, an icon with an overlay image, an event name, a user name and an amount.
 * There is only a bind method, so the caller inflates the item view, for example in an adapter,
 * and passes it in. bind checks all twelve children before any binding exists, so a returned
 * binding always has every field set.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class ItemLifeFeedScoreBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type and needs no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView firstIconOverlay;

  @NonNull
  public final TextView firstEventName;

  @NonNull
  public final TextView firstUserName;

  @NonNull
  public final TextView firstAmount;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView secondIconOverlay;

  @NonNull
  public final TextView secondEventName;

  @NonNull
  public final TextView secondUserName;

  @NonNull
  public final TextView secondAmount;

  /**
   * Takes the twelve views in the order first entry, then second entry, matching the order bind
   * finds them in.
   */
  public ItemLifeFeedScoreBinding(@NonNull View rootView, @NonNull LinearLayout firstContainer,
      @NonNull ImageView firstIcon, @NonNull ImageView firstIconOverlay,
      @NonNull TextView firstEventName, @NonNull TextView firstUserName,
      @NonNull TextView firstAmount, @NonNull LinearLayout secondContainer,
      @NonNull ImageView secondIcon, @NonNull ImageView secondIconOverlay,
      @NonNull TextView secondEventName, @NonNull TextView secondUserName,
      @NonNull TextView secondAmount) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.firstIcon = firstIcon;
    this.firstIconOverlay = firstIconOverlay;
    this.firstEventName = firstEventName;
    this.firstUserName = firstUserName;
    this.firstAmount = firstAmount;
    this.secondContainer = secondContainer;
    this.secondIcon = secondIcon;
    this.secondIconOverlay = secondIconOverlay;
    this.secondEventName = secondEventName;
    this.secondUserName = secondUserName;
    this.secondAmount = secondAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in field order, and the first one that is absent stops the search. For
   * example, a layout missing both firstIcon and secondAmount reports only firstIcon; once that is
   * fixed, the next call reports secondAmount.
   */
  @NonNull
  public static ItemLifeFeedScoreBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each null check jump straight to the error with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.firstIconOverlay;
      ImageView firstIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (firstIconOverlay == null) {
        break missingId;
      }

      id = R.id.firstEventName;
      TextView firstEventName = ViewBindings.findChildViewById(rootView, id);
      if (firstEventName == null) {
        break missingId;
      }

      id = R.id.firstUserName;
      TextView firstUserName = ViewBindings.findChildViewById(rootView, id);
      if (firstUserName == null) {
        break missingId;
      }

      id = R.id.firstAmount;
      TextView firstAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstAmount == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondIconOverlay;
      ImageView secondIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (secondIconOverlay == null) {
        break missingId;
      }

      id = R.id.secondEventName;
      TextView secondEventName = ViewBindings.findChildViewById(rootView, id);
      if (secondEventName == null) {
        break missingId;
      }

      id = R.id.secondUserName;
      TextView secondUserName = ViewBindings.findChildViewById(rootView, id);
      if (secondUserName == null) {
        break missingId;
      }

      id = R.id.secondAmount;
      TextView secondAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondAmount == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups have returned non-null views.
      return new ItemLifeFeedScoreBinding(rootView, firstContainer, firstIcon, firstIconOverlay,
          firstEventName, firstUserName, firstAmount, secondContainer, secondIcon, secondIconOverlay,
          secondEventName, secondUserName, secondAmount);
    }
    // The numeric ID is turned back into its resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
