package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.authentication.PchAppCompatButton;
import pch.apps.pchslots.ui.authentication.SignInView;

/**
 * Binds the authentication screen: buttons, guidelines, header, scroll view and sign-in view.
 * Every field is final and set once, so a re-inflated layout needs a new binding instance.
 */
public final class AuthenticationWrapperViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PchAppCompatButton primaryButton;

  @NonNull
  public final PchAppCompatButton secondaryButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SignInView signInView;

  /**
   * There are two PchAppCompatButton and two Guideline parameters side by side. Swapping either
   * pair compiles but wires the wrong view to the field.
   */
  public AuthenticationWrapperViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PchAppCompatButton primaryButton, @NonNull PchAppCompatButton secondaryButton,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull HeaderView headerView, @NonNull ScrollView scrollView,
      @NonNull SignInView signInView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.signInView = signInView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
