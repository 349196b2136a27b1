package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the spinner, its container and its caption. The root is a plain View, so this binding does
 * not fix its layout type.
 */
public final class MaterialDesignSpinnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView caption;

  public MaterialDesignSpinnerBinding(@NonNull View rootView, @NonNull AppCompatSpinner spinner,
      @NonNull LinearLayout container,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.container = container;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
