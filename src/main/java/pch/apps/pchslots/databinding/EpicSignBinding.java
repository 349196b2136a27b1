package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.slot_machine.win_animation.epic.TwinklingLetterView;

/**
 * Binds the epic sign: a root View plus the RelativeLayout signLayout. Only those two are fields,
 * so no letter view can be reached from this binding directly.
 */
public final class EpicSignBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout signLayout;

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
}
