package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Binds the sweeps dialog's action button, image and message text. The references are final, so a
 * re-created dialog view needs a new instance.
 */
public final class DialogSweepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageView;

  public DialogSweepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton actionButton, @NonNull ImageView imageView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
