/*
 * Shows a full-screen message dialog whose text is given to the constructor. onCreate checks the
 * required child views and writes the message into dialog_subtitle_1. It then routes the btn_ok
 * click and the back key to onCancelCallback, and the dialog never dismisses itself. Of the
 * LifeCycleView hooks only onDestroy acts, by dismissing, and dismiss clears the callback.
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

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.pchslots.R;

public class GlitchPopUp extends Dialog implements LifeCycleView {
  /**
   * Set only through the constructor and shown once, when onCreate runs.
   */
  public final String message;
  /**
   * Invoked with no arguments on a btn_ok click or back press. While it is null, those inputs do
   * nothing, and dismiss sets it back to null.
   */
  public Function0 onCancelCallback;

  public GlitchPopUp(Context context, String message) {
    super(context);
    this.message = message;
  }

  @Override public final void dismiss() {
    onCancelCallback = null;
    super.dismiss();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.pchglitch_message, null, false);
    // i tracks the ID being checked, so the throw at the end names whichever view was missing.
    int i = R.id.btn_ok;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                    i);
    if (relativeLayout != null) {
      i = R.id.border_layer;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
        i = R.id.bottom_border_layer;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView2 != null) {
          i = R.id.btn_text;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
          if (textView != null) {
            i = R.id.dialog_subtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
              i = R.id.dialog_subtitle_1;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
              if (textView3 != null) {
                i = R.id.dialog_subtitle_2;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView4 != null) {
                  RelativeLayout relativeLayout2 = (RelativeLayout) view;
                  requestWindowFeature(Window.FEATURE_NO_TITLE);
                  setContentView(relativeLayout2);
                  // Only dialog_subtitle_1 receives the message; the other text views keep what
                  // the layout gives them.
                  textView3.setText(message);
                  relativeLayout.setOnClickListener(view2 -> {
                    if (onCancelCallback != null) onCancelCallback.invoke();
                  });
                  setCanceledOnTouchOutside(false);
                  // Unlike the other popups here, this one also sets FLAG_FULLSCREEN, which hides
                  // the status bar while it shows.
                  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returning true for back stops the default cancel, leaving closing to the callback's owner.
   */
  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (onCancelCallback != null) onCancelCallback.invoke();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public final void onStarted() {

  }

  @Override public final void onResume() {

  }

  @Override public final void onPause() {

  }

  @Override public final void onStop() {

  }

  /**
   * Dismissing here keeps the dialog from outliving its owner, and dismiss also drops the
   * callback.
   */
  @Override public final void onDestroy() {
    dismiss();
  }
}
