/*
 * Shows a full-screen instant-win notice built from a title and an amount, both given to the
 * constructor. onCreate checks every required child view, writes the title into text1 and a
 * formatted converted-amount string into text5. It wires the btn_ok area, the AnimatedButton and
 * the back key to onCancelCallback. Closing is left to the callback's owner. onDestroy from
 * LifeCycleView dismisses, and dismiss clears the callback.
 */
package pch.apps.pchslots.ui.slot_machine.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public class InstaWinPopUp extends Dialog implements LifeCycleView {
  /**
   * Written into text1 unchanged.
   */
  public final String title;
  /**
   * Passed as the format argument of insta_converted_to for text5, not shown on its own.
   */
  public final String amountText;
  /**
   * Shared by both clickable views and the back key. While it is null, none of them does anything.
   */
  public Function0 onCancelCallback;

  public InstaWinPopUp(Context context, String title, String amountText) {
    super(context);
    this.title = title;
    this.amountText = amountText;
  }

  @Override public final void dismiss() {
    onCancelCallback = null;
    super.dismiss();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.pchevent_instant_popup, null, false);
    // i holds the ID under lookup, so a failed lookup reaches the throw below with that ID.
    int i = R.id.btn_ok;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                    i);
    if (relativeLayout != null) {
      i = R.id.buttonImage;
      AnimatedButton animatedButton = (AnimatedButton) ViewBindings.findChildViewById(view, i);
      if (animatedButton != null) {
        i = R.id.text1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
          i = R.id.text2;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
          if (textView2 != null) {
            i = R.id.text3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView3 != null) {
              i = R.id.text4;
              TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
              if (textView4 != null) {
                i = R.id.text5;
                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView5 != null) {
                  // The inflated root is itself the PercentRelativeLayout and is used directly as
                  // the content view.
                  PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) view;
                  i = R.id.window;
                  PercentRelativeLayout percentRelativeLayout2 = (PercentRelativeLayout) ViewBindings.findChildViewById(view, i);
                  if (percentRelativeLayout2 != null) {
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                    setContentView(percentRelativeLayout);
                    textView.setText(title);
                    // getString with an argument formats the resource's placeholder with
                    // amountText before setting text5.
                    textView5.setText(getContext().getString(R.string.insta_converted_to, amountText));
                    // Both this area and the AnimatedButton call the same callback, so either
                    // click acts as confirmation.
                    relativeLayout.setOnClickListener(view1 -> {
                      if (onCancelCallback != null)
                        onCancelCallback.invoke();
                    });
                    animatedButton.setOnClickListener(v -> {
                       if (onCancelCallback != null)
                         onCancelCallback.invoke();
                     });
                    // Touches outside are ignored, so only the two clickable views and back reach
                    // the callback.
                    setCanceledOnTouchOutside(false);
                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    return;
                  }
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
   * Back is consumed and forwarded to the callback rather than cancelling the dialog directly.
   */
  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (onCancelCallback != null)
        onCancelCallback.invoke();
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
   * Dismissing on destroy keeps the dialog from outliving its owner and clears the callback.
   */
  @Override public final void onDestroy() {
    dismiss();
  }
}
