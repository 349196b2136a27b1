/*
 * Holds typed references to the nine child views of a swipe box item: the score container and
 * score text, the StarryView and factor image, the token note, the RadiationView, and the token
 * earner's container, layout and pop-up. It offers only bind, which takes an already inflated
 * root, so inflating is the caller's job. bind looks the ids up one by one in field order and
 * either returns a binding with all nine views set or throws naming the first missing id.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.R;
import pch.apps.libraries.slotcommons.component.StarryView;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerPopUpView;
import pch.apps.libraries.ui.common.RadiationView;

public final class SlotsComponentSwipeBoxItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout svScoreContainer;

  @NonNull
  public final TextView score;

  @NonNull
  public final StarryView svFactor;

  @NonNull
  public final ImageView imgFactor;

  @NonNull
  public final TextView tvTokenNote;

  @NonNull
  public final RadiationView radiation;

  @NonNull
  public final FrameLayout tokenEarnerContainer;

  @NonNull
  public final TokenEarnerLayout tokenEarner;

  @NonNull
  public final TokenEarnerPopUpView popUp;

  public SlotsComponentSwipeBoxItemBinding(@NonNull View rootView,
      @NonNull RelativeLayout svScoreContainer, @NonNull TextView score,
      @NonNull StarryView svFactor, @NonNull ImageView imgFactor, @NonNull TextView tvTokenNote,
      @NonNull RadiationView radiation, @NonNull FrameLayout tokenEarnerContainer,
      @NonNull TokenEarnerLayout tokenEarner, @NonNull TokenEarnerPopUpView popUp) {
    this.rootView = rootView;
    this.svScoreContainer = svScoreContainer;
    this.score = score;
    this.svFactor = svFactor;
    this.imgFactor = imgFactor;
    this.tvTokenNote = tvTokenNote;
    this.radiation = radiation;
    this.tokenEarnerContainer = tokenEarnerContainer;
    this.tokenEarner = tokenEarner;
    this.popUp = popUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsComponentSwipeBoxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the exception names the
      // earliest one, here svScoreContainer.
      id = R.id.svScoreContainer;
      RelativeLayout svScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScoreContainer == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.svFactor;
      // findChildViewById returns null when no child has the id; a child with the id but of
      // another class fails with a ClassCastException at this assignment instead.
      StarryView svFactor = ViewBindings.findChildViewById(rootView, id);
      if (svFactor == null) {
        break missingId;
      }

      id = R.id.imgFactor;
      ImageView imgFactor = ViewBindings.findChildViewById(rootView, id);
      if (imgFactor == null) {
        break missingId;
      }

      id = R.id.tvTokenNote;
      TextView tvTokenNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenNote == null) {
        break missingId;
      }

      id = R.id.radiation;
      RadiationView radiation = ViewBindings.findChildViewById(rootView, id);
      if (radiation == null) {
        break missingId;
      }

      // The container and the token earner layout are looked up by separate ids, so both must
      // exist in the item.
      id = R.id.tokenEarnerContainer;
      FrameLayout tokenEarnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tokenEarnerContainer == null) {
        break missingId;
      }

      id = R.id.tokenEarner;
      TokenEarnerLayout tokenEarner = ViewBindings.findChildViewById(rootView, id);
      if (tokenEarner == null) {
        break missingId;
      }

      id = R.id.popUp;
      TokenEarnerPopUpView popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every @NonNull field holds a real
      // view.
      return new SlotsComponentSwipeBoxItemBinding(rootView, svScoreContainer, score, svFactor,
          imgFactor, tvTokenNote, radiation, tokenEarnerContainer, tokenEarner, popUp);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
