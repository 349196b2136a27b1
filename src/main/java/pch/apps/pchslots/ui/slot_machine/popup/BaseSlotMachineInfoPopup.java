/*
 * Builds a full-screen, title-less info dialog from one shared layout, with subclasses filling in
 * its content through the abstract hooks. onCreate inflates the layout and checks that each
 * required child view exists. It then calls the hooks for the optional extra view, the icon, the
 * button's text, visibility and size, and the highlight background. Clicks and the back key are
 * passed to completeListener as code 1 for the AnimatedButton, and code 2 for the btn_ok area or
 * back. The dialog never closes itself, and dismiss clears the listener.
 */
package pch.apps.pchslots.ui.slot_machine.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener;
import pch.apps.pchslots.R;

public abstract class BaseSlotMachineInfoPopup extends Dialog {
  /**
   * Set by the caller before showing. It is null-checked on every click and back press, so leaving
   * it null makes those inputs do nothing; dismiss resets it to null.
   */
  public GenericDlgCompleteListener completeListener;

  public BaseSlotMachineInfoPopup(Context context) {
    super(context);
  }

  /**
   * Final so no subclass can skip the reset. Nulling the listener before closing means a click or
   * back press handled afterwards finds no listener and reports nothing.
   */
  @Override public final void dismiss() {
    completeListener = null;
    super.dismiss();
  }

  /**
   * Called once from onCreate, before the other hooks. Returning null leaves the container empty
   * and skips onExtraViewAttached.
   */
  public abstract View getExtraView();

  public abstract void onExtraViewAttached();

  public abstract int getIconResId();

  public abstract String getIconDescription();

  public abstract int getButtonTextResId();

  /**
   * onCreate applies this with COMPLEX_UNIT_PX, so implementations return a pixel size, not sp.
   */
  public abstract float getButtonTextSize();

  public abstract boolean isButtonVisible();

  /**
   * True replaces the backgrounds of the root and the window view with the highlighted resources;
   * false keeps the layout's own.
   */
  public abstract boolean usesHighlightBackground();

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.pchslot_machine_popup, null, false);
    // i always holds the ID being looked up, so when any lookup returns null the nested chain
    // falls through to the throw with that ID.
    int i = R.id.button;
    AnimatedButton animatedButton = (AnimatedButton) ViewBindings.findChildViewById(view, i);
    if (animatedButton != null) {
      i = R.id.btn_ok;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
      if (relativeLayout != null) {
        i = R.id.extra_view_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
          i = R.id.icon;
          ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
          if (imageView != null) {
            // The inflated root is itself the RelativeLayout, so it is cast directly rather than
            // looked up.
            RelativeLayout relativeLayout2 = (RelativeLayout) view;
            i = R.id.window;
            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout3 != null) {
              i = R.id.title_text;
              TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
              if (textView != null) {
                // Android requires window features to be requested before content is set, so this
                // must stay ahead of setContentView.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(relativeLayout2);
                View extraView = getExtraView();
                if (extraView != null) {
                  extraView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                  // The hook runs only after the view is in the container, so an implementation
                  // can rely on it having a parent.
                  frameLayout.addView(extraView);
                  onExtraViewAttached();
                }
                imageView.setImageResource(getIconResId());
                imageView.setContentDescription(getIconDescription());
                animatedButton.setText(getButtonTextResId());
                animatedButton.setVisibility(isButtonVisible() ? View.VISIBLE : View.GONE);
                animatedButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getButtonTextSize());
                setCanceledOnTouchOutside(false);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // A transparent background with no dimming, stretched to MATCH_PARENT, lets the
                // layout's root draw the whole backdrop.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (usesHighlightBackground()) {
                  relativeLayout2.setBackgroundResource(R.color.slot_machine_info_popup_highlighted_background_color);
                  relativeLayout3.setBackgroundResource(R.drawable.slot_machine_info_popup_highlighted_icon_background);
                }
                // Code 1 means the AnimatedButton was pressed. The listener decides whether to
                // dismiss.
                animatedButton.setOnClickListener(v -> {
                  if (completeListener != null) {
                    completeListener.onComplete(1);
                  }
                });
                relativeLayout.setOnClickListener(v -> {
                  if (completeListener != null) {
                    completeListener.onComplete(2);
                  }
                });
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed. getResourceName turns the int ID into its full resource
    // name for the message.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Back is consumed by returning true, so the default Dialog cancel never runs and the listener
   * gets code 2 instead. All other keys keep the default handling.
   */
  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (completeListener != null) {
        completeListener.onComplete(2);
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
