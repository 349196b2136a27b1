/*
 * Shows a fixed full-screen notice that a tournament has expired; all text and images come from
 * the layout, and nothing is set from code. onCreate confirms each required child exists, then
 * routes the btn_ok area, the AnimatedButton and the back key to onDismissCallback. The dialog
 * never closes itself. dismiss clears the callback, and onDestroy from LifeCycleView calls
 * dismiss.
 */
package pch.apps.pchslots.ui.slot_machine.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public class TournamentExpiredPopUp extends Dialog implements LifeCycleView {
  /**
   * Shared by both clickable views and the back key. While it is null, those inputs do nothing,
   * and dismiss resets it.
   */
  public Function0 onDismissCallback;

  public TournamentExpiredPopUp(Context context) {
    super(context);
  }

  @Override public final void dismiss() {
    onDismissCallback = null;
    super.dismiss();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.pchsilent_slot_machine_tournament_expired_popup, null, false);
    // i holds the ID under check, so the throw at the end names the first missing view.
    int i = R.id.btn_ok;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                    i);
    if (relativeLayout != null) {
      i = R.id.expired_image;
      // The result is only checked for presence, not kept, because nothing in this view is changed
      // from code.
      if ((ImageView) ViewBindings.findChildViewById(view, i) != null) {
        PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) view;
        i = R.id.window;
        if ((PercentRelativeLayout) ViewBindings.findChildViewById(view, i) != null) {
          i = R.id.tournament_expired_text1;
          if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
            i = R.id.tournament_expired_text2;
            if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
              i = R.id.tournament_expired_text3;
              // In this layout the view under tournament_expired_text3 is the AnimatedButton. If
              // its type changes, this cast throws ClassCastException.
              AnimatedButton animatedButton = (AnimatedButton) ViewBindings.findChildViewById(view, i);
              if (animatedButton != null) {
                i = R.id.tournament_expired_text4;
                if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                  // Must come before setContentView, because window features cannot be requested
                  // once content is set.
                  requestWindowFeature(Window.FEATURE_NO_TITLE);
                  setContentView(percentRelativeLayout);
                  // Touches outside are ignored, so only the two clickable views and back reach
                  // the callback.
                  setCanceledOnTouchOutside(false);
                  getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                  getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                  getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                  relativeLayout.setOnClickListener(v -> {
                    if (onDismissCallback != null)
                      onDismissCallback.invoke();
                  });
                  animatedButton.setOnClickListener(v -> {
                    if (onDismissCallback != null)
                      onDismissCallback.invoke();
                  });
                  return;
                }
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Back is consumed with true, so the default cancel never runs and closing stays with the
   * callback's owner.
   */
  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (onDismissCallback != null)
        onDismissCallback.invoke();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public final void onStarted() {
    /* NOP */
  }

  @Override public final void onResume() {
    /* NOP */
  }

  @Override public final void onPause() {
    /* NOP */
  }

  @Override public final void onStop() {
    /* NOP */
  }

  /**
   * Dismissing here stops the dialog from outliving its owner and clears onDismissCallback.
   */
  @Override public final void onDestroy() {
    dismiss();
  }
}
