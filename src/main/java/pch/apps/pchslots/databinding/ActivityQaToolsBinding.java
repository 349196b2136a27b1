package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class ActivityQaToolsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Arguments must come in field order: rootView, button1 through button14, then checkBox,
   * titleTextView and versionTextView. The fourteen buttons and the two TextViews share types, so
   * swapping any two still compiles but binds the wrong view.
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

  /**
   * Returns the LinearLayout passed as rootView, not any button or text view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
