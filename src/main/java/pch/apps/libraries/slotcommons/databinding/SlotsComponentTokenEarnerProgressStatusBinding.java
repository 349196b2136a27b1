/*
 * Holds typed references to the eight child views of slots_component_token_earner_progress_status:
 * two bar backgrounds, the progress image and a second image named fakeProgress, the indicator
 * tail, two indicator images and the completion text. inflate adds the layout to the given parent
 * and binds against that parent, so rootView is the parent. bind looks the ids up in field order
 * and either returns a binding with all eight set or throws with the first missing id's resource
 * name.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.R;

public final class SlotsComponentTokenEarnerProgressStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView barFirstBg;

  @NonNull
  public final ImageView barSecondBg;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final ImageView fakeProgress;

  @NonNull
  public final ImageView indicatorTail;

  @NonNull
  public final ImageView fakeIndicator;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView tvComplete;

  public SlotsComponentTokenEarnerProgressStatusBinding(@NonNull View rootView,
      @NonNull ImageView barFirstBg, @NonNull ImageView barSecondBg,
      @NonNull ImageView progressView, @NonNull ImageView fakeProgress,
      @NonNull ImageView indicatorTail, @NonNull ImageView fakeIndicator,
      @NonNull ImageView indicator, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.barFirstBg = barFirstBg;
    this.barSecondBg = barSecondBg;
    this.progressView = progressView;
    this.fakeProgress = fakeProgress;
    this.indicatorTail = indicatorTail;
    this.fakeIndicator = fakeIndicator;
    this.indicator = indicator;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsComponentTokenEarnerProgressStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time; a null parent fails here rather than inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, not returned as a new root, so bind must search
    // parent for them.
    inflater.inflate(R.layout.slots_component_token_earner_progress_status, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotsComponentTokenEarnerProgressStatusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block; id is written before each lookup, so the throw
    // below always names the view that failed.
    missingId: {
      id = R.id.barFirstBg;
      ImageView barFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (barFirstBg == null) {
        break missingId;
      }

      id = R.id.barSecondBg;
      ImageView barSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (barSecondBg == null) {
        break missingId;
      }

      id = R.id.progressView;
      ImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // fakeProgress and fakeIndicator are required just like the others; a layout without them
      // makes bind throw.
      id = R.id.fakeProgress;
      ImageView fakeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fakeProgress == null) {
        break missingId;
      }

      id = R.id.indicatorTail;
      ImageView indicatorTail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTail == null) {
        break missingId;
      }

      id = R.id.fakeIndicator;
      ImageView fakeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fakeIndicator == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Every argument is non-null here because each null lookup has already left the block.
      return new SlotsComponentTokenEarnerProgressStatusBinding(rootView, barFirstBg, barSecondBg,
          progressView, fakeProgress, indicatorTail, fakeIndicator, indicator, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
