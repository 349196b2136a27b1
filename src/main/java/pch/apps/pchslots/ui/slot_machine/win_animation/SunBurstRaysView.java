/*
 * Inflates a rays image into this layout, optionally tints it from a string attribute, and
 * supplies an animator that turns the rays.
 */
package pch.apps.pchslots.ui.slot_machine.win_animation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SunBurstRaysView extends FrameLayout {

  public ImageView rayImageView;
  public String tintColor = null;

  public SunBurstRaysView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, pch.apps.pchslots
        .R.styleable.SunBurstRaysView, 0, 0);

    try {
      tintColor = a.getString(0);
    } finally {
      a.recycle();
    }

    inflate(getContext(), pch.apps.pchslots.R.layout.slots_tint_burst_rays_image_layout, this);

    // Lets the rays draw beyond this layout's bounds when rotated or scaled.
    setClipChildren(false);

    rayImageView = (ImageView) findViewById(pch.apps.pchslots.R.id.rays);

    if (tintColor != null) {
      // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
      // text it cannot parse.
      rayImageView.setColorFilter(Color.parseColor(tintColor));
    }
  }

  public final ObjectAnimator createRotationAnimator() {
    // Turns the rays a quarter turn, from 0 to 90 degrees, over 2500 ms with no delay.
    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(rayImageView,
        View.ROTATION, 0f, 90L);
    rotationAnimator.setDuration(2500);
    rotationAnimator.setStartDelay(0L);
    return rotationAnimator;
  }

}
