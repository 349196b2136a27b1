/*
 * Binds a ConstraintLayout-rooted authentication screen made of two guidelines, a header, a scroll
 * view, a sign-in view and two buttons. inflate creates the tree, optionally adds it to a parent,
 * then hands it to bind. bind resolves all seven ids in a fixed order and builds the instance, or
 * throws NullPointerException naming the first id not found. The constructor order differs from
 * the lookup order, so arguments are matched by position.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.authentication.HeaderView;
import pch.apps.pchslots.ui.authentication.PchAppCompatButton;
import pch.apps.pchslots.ui.authentication.SignInView;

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

  @NonNull
  public static AuthenticationWrapperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only to create layout
    // params for the root; adding it is left to the next step.
    View root = inflater.inflate(R.layout.authentication_wrapper_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationWrapperViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom, and if several views are absent only the first in this order is
      // reported; missing headerView and primaryButton reports headerView.
      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signInView;
      SignInView signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      PchAppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      PchAppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // primaryButton/secondaryButton and topGuideline/bottomGuideline share types, so a swap
      // within either pair compiles but binds the wrong view.
      return new AuthenticationWrapperViewBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, topGuideline, bottomGuideline, headerView, scrollView, signInView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
