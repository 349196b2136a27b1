/*
 * A small view that inflates the star layout, shows a default star drawable at full opacity, and
 * lets callers swap the drawable or tint it.
 */
package pch.apps.pchslots.ui.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.StarBinding;

public class StarView extends FrameLayout {
    public final StarBinding binding;

    public StarView(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout directly to it, so the binding is
        // bound to this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.star, this);
        binding = StarBinding.bind(rootView);
        binding.star.setImageResource(R.drawable.ic_star4);
        binding.star.setAlpha(1.0f);
    }

    public void setLayerDrawable(LayerDrawable layerDrawable) {
        binding.star.setImageDrawable(layerDrawable);
    }

    public void setImageResource(@DrawableRes int resId) {
        binding.star.setImageResource(resId);
    }

    public void setColor(int color) {
        // SRC_ATOP tints only where the drawable already has pixels, keeping its shape and
        // transparency.
        binding.star.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
