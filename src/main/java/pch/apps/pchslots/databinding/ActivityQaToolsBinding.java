/*
 * Binds a QA tools layout holding a title, a version label, a checkbox and fourteen animated
 * buttons. inflate() builds the layout detached from any parent and hands its root to bind(),
 * which looks up all seventeen children by id and returns a binding only if every one is found.
 * Lookup order is title, version, checkbox, then button1 through button14; the first null result
 * ends the search and becomes the error.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class ActivityQaToolsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fourteen buttons are exposed only by number, and this binding attaches no behaviour to any
   * of them.
   */
  @NonNull
  public final AnimatedButton button1;

  @NonNull
  public final AnimatedButton button2;

  @NonNull
  public final AnimatedButton button3;

  @NonNull
  public final AnimatedButton button4;

  @NonNull
  public final AnimatedButton button5;

  @NonNull
  public final AnimatedButton button6;

  @NonNull
  public final AnimatedButton button7;

  @NonNull
  public final AnimatedButton button8;

  @NonNull
  public final AnimatedButton button9;

  @NonNull
  public final AnimatedButton button10;

  @NonNull
  public final AnimatedButton button11;

  @NonNull
  public final AnimatedButton button12;

  @NonNull
  public final AnimatedButton button13;

  @NonNull
  public final AnimatedButton button14;

  /**
   * The checkbox is looked up third in bind(), after both text views.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * This is the first child bind() searches for.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Argument order differs from bind()'s lookup order: the buttons come before checkBox and the
   * two text views. The fourteen button parameters share one type, so a swapped pair compiles yet
   * exposes the wrong view.
   */
  public ActivityQaToolsBinding(@NonNull LinearLayout rootView, @NonNull AnimatedButton button1,
      @NonNull AnimatedButton button2, @NonNull AnimatedButton button3,
      @NonNull AnimatedButton button4, @NonNull AnimatedButton button5,
      @NonNull AnimatedButton button6, @NonNull AnimatedButton button7,
      @NonNull AnimatedButton button8, @NonNull AnimatedButton button9,
      @NonNull AnimatedButton button10, @NonNull AnimatedButton button11,
      @NonNull AnimatedButton button12, @NonNull AnimatedButton button13,
      @NonNull AnimatedButton button14, @NonNull CheckBox checkBox,
      @NonNull TextView titleTextView, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.checkBox = checkBox;
    this.titleTextView = titleTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null and attachToRoot is false, the returned root has no parent until
    // the caller adds it.
    View root = inflater.inflate(R.layout.activity_qa_tools, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityQaToolsBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read only on the failure path, so it always names the
    // view that was not found.
    int id;
    missingId: {
      // The text views and the checkbox are checked before any button, so a layout missing both
      // titleTextView and button1 reports titleTextView.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Buttons are looked up in numeric order; if button7 and button12 are both absent, the error
      // names button7.
      id = R.id.button1;
      AnimatedButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AnimatedButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AnimatedButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      AnimatedButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      AnimatedButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      AnimatedButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      AnimatedButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      AnimatedButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      AnimatedButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button10;
      AnimatedButton button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button11;
      AnimatedButton button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button12;
      AnimatedButton button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button13;
      AnimatedButton button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = R.id.button14;
      AnimatedButton button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the root is another type,
      // even after every child was found.
      return new ActivityQaToolsBinding((LinearLayout) rootView, button1, button2, button3, button4,
          button5, button6, button7, button8, button9, button10, button11, button12, button13,
          button14, checkBox, titleTextView, versionTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind() never receive
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
