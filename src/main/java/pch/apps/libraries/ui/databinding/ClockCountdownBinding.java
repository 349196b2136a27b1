/*
 * Gives typed access to the countdown clock's views: for each of hours, minutes and seconds a row
 * layout, a box, the digit text and its label, and between the groups a colon container with its
 * colon text. bind finds all sixteen under rootView by id and either builds the binding or throws.
 * The constructor does no lookups and only stores what it is passed. getRoot hands back rootView,
 * the view the lookups start from.
 */
package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.R;

public final class ClockCountdownBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Hours group; the minutes and seconds groups below follow the same pattern of row, box, digits
   * and label.
   */
  @NonNull
  public final LinearLayout llHours;

  @NonNull
  public final RelativeLayout rlHoursBox;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursLabel;

  /**
   * Colon between hours and minutes; the one between minutes and seconds follows the minutes
   * group.
   */
  @NonNull
  public final LinearLayout hrsColonContainer;

  @NonNull
  public final TextView tvHrsColon;

  @NonNull
  public final LinearLayout llMinutes;

  @NonNull
  public final RelativeLayout rlMinutesBox;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvMinutesLabel;

  @NonNull
  public final LinearLayout minsColonContainer;

  @NonNull
  public final TextView tvMinsColon;

  @NonNull
  public final LinearLayout llSeconds;

  @NonNull
  public final RelativeLayout rlSecondsBox;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSecondsLabel;

  /**
   * Stores the views as given without checking them; bind is where each is required to exist.
   */
  public ClockCountdownBinding(@NonNull View rootView, @NonNull LinearLayout llHours,
      @NonNull RelativeLayout rlHoursBox, @NonNull TextView tvHours, @NonNull TextView tvHoursLabel,
      @NonNull LinearLayout hrsColonContainer, @NonNull TextView tvHrsColon,
      @NonNull LinearLayout llMinutes, @NonNull RelativeLayout rlMinutesBox,
      @NonNull TextView tvMinutes, @NonNull TextView tvMinutesLabel,
      @NonNull LinearLayout minsColonContainer, @NonNull TextView tvMinsColon,
      @NonNull LinearLayout llSeconds, @NonNull RelativeLayout rlSecondsBox,
      @NonNull TextView tvSeconds, @NonNull TextView tvSecondsLabel) {
    this.rootView = rootView;
    this.llHours = llHours;
    this.rlHoursBox = rlHoursBox;
    this.tvHours = tvHours;
    this.tvHoursLabel = tvHoursLabel;
    this.hrsColonContainer = hrsColonContainer;
    this.tvHrsColon = tvHrsColon;
    this.llMinutes = llMinutes;
    this.rlMinutesBox = rlMinutesBox;
    this.tvMinutes = tvMinutes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.minsColonContainer = minsColonContainer;
    this.tvMinsColon = tvMinsColon;
    this.llSeconds = llSeconds;
    this.rlSecondsBox = rlSecondsBox;
    this.tvSeconds = tvSeconds;
    this.tvSecondsLabel = tvSecondsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its id, then searches rootView's descendants; a null result breaks
   * out of the labelled block with id still naming the view that was not found. The lookups run in
   * field order, so when several views are absent only the first is reported: with tvMinutes and
   * tvSeconds both missing, the message names tvMinutes.
   */
  @NonNull
  public static ClockCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llHours;
      // If rootView is not a ViewGroup, ViewBindings.findChildViewById returns null for every id,
      // so llHours is the one reported.
      LinearLayout llHours = ViewBindings.findChildViewById(rootView, id);
      if (llHours == null) {
        break missingId;
      }

      id = R.id.rlHoursBox;
      RelativeLayout rlHoursBox = ViewBindings.findChildViewById(rootView, id);
      if (rlHoursBox == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvHoursLabel;
      TextView tvHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursLabel == null) {
        break missingId;
      }

      id = R.id.hrsColonContainer;
      LinearLayout hrsColonContainer = ViewBindings.findChildViewById(rootView, id);
      if (hrsColonContainer == null) {
        break missingId;
      }

      id = R.id.tvHrsColon;
      TextView tvHrsColon = ViewBindings.findChildViewById(rootView, id);
      if (tvHrsColon == null) {
        break missingId;
      }

      id = R.id.llMinutes;
      LinearLayout llMinutes = ViewBindings.findChildViewById(rootView, id);
      if (llMinutes == null) {
        break missingId;
      }

      id = R.id.rlMinutesBox;
      RelativeLayout rlMinutesBox = ViewBindings.findChildViewById(rootView, id);
      if (rlMinutesBox == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvMinutesLabel;
      TextView tvMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesLabel == null) {
        break missingId;
      }

      id = R.id.minsColonContainer;
      LinearLayout minsColonContainer = ViewBindings.findChildViewById(rootView, id);
      if (minsColonContainer == null) {
        break missingId;
      }

      id = R.id.tvMinsColon;
      TextView tvMinsColon = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsColon == null) {
        break missingId;
      }

      id = R.id.llSeconds;
      LinearLayout llSeconds = ViewBindings.findChildViewById(rootView, id);
      if (llSeconds == null) {
        break missingId;
      }

      id = R.id.rlSecondsBox;
      RelativeLayout rlSecondsBox = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondsBox == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvSecondsLabel;
      TextView tvSecondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ClockCountdownBinding(rootView, llHours, rlHoursBox, tvHours, tvHoursLabel,
          hrsColonContainer, tvHrsColon, llMinutes, rlMinutesBox, tvMinutes, tvMinutesLabel,
          minsColonContainer, tvMinsColon, llSeconds, rlSecondsBox, tvSeconds, tvSecondsLabel);
    }
    // Runs only after a break; id holds the failing lookup's id, and its resource name, in
    // package:type/entry form, makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a null binding, so a layout without these ids fails at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
