/*
 * Binds an existing view that holds a RelativeLayout named signLayout and ten TwinklingLetterView
 * children, letter1 through letter10. bind looks up signLayout first and then the letters in
 * numeric order, stopping at the first missing id and throwing NullPointerException with its
 * resource name. When all eleven are present, it calls the constructor. getRoot returns the view
 * passed to bind, kept as a plain View so no cast is needed.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.slot_machine.win_animation.epic.TwinklingLetterView;

public final class EpicSignBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout signLayout;

  /**
   * Parameters run letter1 to letter10 and then signLayout, the reverse of bind's lookup order,
   * where signLayout comes first.
   */
  public EpicSignBinding(@NonNull View rootView, @NonNull TwinklingLetterView letter1,
      @NonNull TwinklingLetterView letter2, @NonNull TwinklingLetterView letter3,
      @NonNull TwinklingLetterView letter4, @NonNull TwinklingLetterView letter5,
      @NonNull TwinklingLetterView letter6, @NonNull TwinklingLetterView letter7,
      @NonNull TwinklingLetterView letter8, @NonNull TwinklingLetterView letter9,
      @NonNull TwinklingLetterView letter10, @NonNull RelativeLayout signLayout) {
    this.rootView = rootView;
    this.signLayout = signLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpicSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // signLayout is checked before any letter, so a missing sign layout is reported even if
      // letters are missing too.
      id = R.id.signLayout;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      // The letters are required in numeric order: if letter4 and letter9 are both absent, id is
      // left at letter4's id and the message names letter4.
      id = R.id.letter1;
      TwinklingLetterView letter1 = ViewBindings.findChildViewById(rootView, id);
      if (letter1 == null) {
        break missingId;
      }

      id = R.id.letter2;
      TwinklingLetterView letter2 = ViewBindings.findChildViewById(rootView, id);
      if (letter2 == null) {
        break missingId;
      }

      id = R.id.letter3;
      TwinklingLetterView letter3 = ViewBindings.findChildViewById(rootView, id);
      if (letter3 == null) {
        break missingId;
      }

      id = R.id.letter4;
      TwinklingLetterView letter4 = ViewBindings.findChildViewById(rootView, id);
      if (letter4 == null) {
        break missingId;
      }

      id = R.id.letter5;
      TwinklingLetterView letter5 = ViewBindings.findChildViewById(rootView, id);
      if (letter5 == null) {
        break missingId;
      }

      id = R.id.letter6;
      TwinklingLetterView letter6 = ViewBindings.findChildViewById(rootView, id);
      if (letter6 == null) {
        break missingId;
      }

      id = R.id.letter7;
      TwinklingLetterView letter7 = ViewBindings.findChildViewById(rootView, id);
      if (letter7 == null) {
        break missingId;
      }

      id = R.id.letter8;
      TwinklingLetterView letter8 = ViewBindings.findChildViewById(rootView, id);
      if (letter8 == null) {
        break missingId;
      }

      id = R.id.letter9;
      TwinklingLetterView letter9 = ViewBindings.findChildViewById(rootView, id);
      if (letter9 == null) {
        break missingId;
      }

      id = R.id.letter10;
      TwinklingLetterView letter10 = ViewBindings.findChildViewById(rootView, id);
      if (letter10 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new EpicSignBinding(rootView, letter1, letter2, letter3, letter4, letter5, letter6,
          letter7, letter8, letter9, letter10, signLayout);
    }
    // getResourceName can throw Resources.NotFoundException instead if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
