/*
 * Adds a full-size glow image over the inherited radiation view, tints both the glow and the
 * radiation image with colors from XML attributes, and supplies a fade animator that pulses the
 * glow while the radiation animates. The constructor reads the attributes first, then creates the
 * glow image, then applies the color filters, because the filters need both the colors and the
 * glow view to exist. At run time the glow stays transparent until an animator from
 * createFadeAnimator starts.
 */
package pch.apps.pchslots.ui.slot_machine.win_animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pch.apps.pchslots.R;

import pch.apps.libraries.ui.common.RadiationView;

/**
 * A radiation view with a glow image that fades in and out while the radiation animates.
 */
public class GlowingRadiationView extends RadiationView {
  public ImageView glowImageView;

  public int glowResId = pch.apps.pchslots.R.drawable.img_radiation_glow;
  /**
   * Field initializers run after the superclass constructor, so getContext() is already usable
   * here; both colors default to white and are applied with MULTIPLY.
   */
  public int glowColor = ContextCompat.getColor(getContext(), R.color
      .white);
  public int radiationColor = ContextCompat.getColor(getContext(), R.color
      .white);

  public GlowingRadiationView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GlowingRadiationView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, 0);

    if (attrs != null) {
      // Attributes are read by their index in the styleable array, and each read falls back to the
      // field's current default when the attribute is unset.
      TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
          pch.apps.pchslots.R.styleable.GlowingRadiationView, 0, 0);
      try {
        glowResId = a.getResourceId(0, glowResId);
        radiationColor = a.getColor(2, radiationColor);
        glowColor = a.getColor(1, glowColor);
      } finally {
        a.recycle();
      }
    }

    addGlowImage();

    applyColorFilters();
  }

  public final void addGlowImage() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);

    glowImageView = new ImageView(getContext());
    glowImageView.setImageResource(glowResId);
    glowImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    glowImageView.setLayoutParams(params);

    // In the layout editor the glow keeps full opacity so it shows in previews.
    if (!isInEditMode()) {
      glowImageView.setAlpha(0f);
    }
    addView(glowImageView);
  }

  @NonNull
  public final ObjectAnimator createFadeAnimator(long animationTime) {
    @SuppressWarnings("hiding")
    final long startDelay = Math.round(animationTime * .15);
    final long duration = Math.round(animationTime * .7);

    ObjectAnimator fadeAnimator = createRadiationAnimator(animationTime, 0, 4);
    fadeAnimator.addListener(
        new Animator.AnimatorListener() {
          @Override
          public final void onAnimationStart(final Animator animation) {
            // The seven alpha keyframes are spaced evenly over the duration, so the glow reaches
            // full opacity in the first sixth and then fades back to zero.
            ObjectAnimator animator = ObjectAnimator.ofFloat(glowImageView, View
                .ALPHA, 0f, 1f, .95f, .85f, .5f, .25f, 0f);
            animator.setStartDelay(startDelay);
            animator.setDuration(duration);
            animator.start();
          }

          @Override
          public final void onAnimationEnd(final Animator animation) {
            // Dropping the listeners on end or cancel keeps a restart of the same animator from
            // launching another glow fade.
            animation.removeAllListeners();
          }

          @Override
          public final void onAnimationCancel(final Animator animation) {
            animation.removeAllListeners();
          }

          @Override
          public final void onAnimationRepeat(final Animator animation) {
          }
        }
    );

    return fadeAnimator;
  }

  public final void applyColorFilters() {
    glowImageView.setColorFilter(glowColor, PorterDuff.Mode.MULTIPLY);
    getRadiationImageView().setColorFilter(radiationColor, PorterDuff.Mode
        .MULTIPLY);
  }
}
