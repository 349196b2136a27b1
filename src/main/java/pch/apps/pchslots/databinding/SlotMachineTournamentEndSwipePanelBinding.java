/*
 * Binds a swipe panel made up of a slide button, left and right arrows, a ViewPager, a page title,
 * a link text, an arrow image and a label. bind finds all eight children below rootView in a fixed
 * order and returns a binding only if every one of them exists. If any is absent, it throws naming
 * the first missing one. Only bind is offered here, so the caller supplies a root view that is
 * already inflated.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.SlideButtonView;

public final class SlotMachineTournamentEndSwipePanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SlideButtonView slideButton;

  @NonNull
  public final ImageView goLeft;

  @NonNull
  public final ImageView goRight;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView label;

  /**
   * Arguments are positional and two pairs share a type. Swapping goLeft with goRight, or
   * pageTitle with linkText, still compiles.
   */
  public SlotMachineTournamentEndSwipePanelBinding(@NonNull View rootView,
      @NonNull SlideButtonView slideButton, @NonNull ImageView goLeft,
      @NonNull ImageView goRight, @NonNull ViewPager viewPager, @NonNull TextView pageTitle,
      @NonNull TextView linkText, @NonNull ImageView arrow, @NonNull TextView label) {
    this.rootView = rootView;
    this.slideButton = slideButton;
    this.goLeft = goLeft;
    this.goRight = goRight;
    this.viewPager = viewPager;
    this.pageTitle = pageTitle;
    this.linkText = linkText;
    this.arrow = arrow;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookup order (pageTitle, goLeft, goRight, arrow, viewPager, slideButton, label, linkText)
   * decides which missing view gets reported when several are absent.
   */
  @NonNull
  public static SlotMachineTournamentEndSwipePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break carries the failing id to the error
      // message.
      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.goLeft;
      ImageView goLeft = ViewBindings.findChildViewById(rootView, id);
      if (goLeft == null) {
        break missingId;
      }

      id = R.id.goRight;
      ImageView goRight = ViewBindings.findChildViewById(rootView, id);
      if (goRight == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.slideButton;
      SlideButtonView slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // linkText is looked up last, so it is reported as missing only when all seven earlier views
      // are present.
      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Locals are passed in constructor order, not lookup order. goLeft and goRight, and also
      // pageTitle and linkText, must stay in these exact positions.
      return new SlotMachineTournamentEndSwipePanelBinding(rootView, slideButton, goLeft, goRight,
          viewPager, pageTitle, linkText, arrow, label);
    }
    // The message gives the resource name of the first missing view, for example one ending in
    // id/linkText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
