/*
 * Groups typed references to a tile's views: a LinearLayout root, an image, label and subtitle
 * text, an AnimatedRelativeLayout and a content RelativeLayout. There is no lookup method here, so
 * whoever calls the constructor supplies every view already found; getRoot hands back the root for
 * attaching to a parent or setting as content.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchslots.ui.common.AnimatedRelativeLayout;

public final class ItemTileSubscreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final AnimatedRelativeLayout animatedLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitle;

  public ItemTileSubscreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView label,
      @NonNull AnimatedRelativeLayout animatedLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.animatedLayout = animatedLayout;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
