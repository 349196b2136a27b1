package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class SlotMachineScorePanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView blurInfo;

  @NonNull
  public final TextView valueScore;

  @NonNull
  public final TextView valueCounter;

  @NonNull
  public final TextView valueCounterIncoming;

  @NonNull
  public final TextView btnPayTable;

  @NonNull
  public final TextView btnPayLines;

  @NonNull
  public final TextView btnHowToPlay;

  @NonNull
  public final TextView btnLabel;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final ImageView spinButtonCircles;

  @NonNull
  public final ImageView btnCircleSpinner;

  @NonNull
  public final ImageView btnSpin;

  public SlotMachineScorePanelBinding(@NonNull View rootView, @NonNull ImageView blurInfo,
      @NonNull TextView valueScore, @NonNull TextView valueCounter,
      @NonNull TextView valueCounterIncoming, @NonNull TextView btnPayTable,
      @NonNull TextView btnPayLines, @NonNull TextView btnHowToPlay, @NonNull TextView btnLabel,
      @NonNull ImageView btnSound, @NonNull ImageView spinButtonCircles,
      @NonNull ImageView btnCircleSpinner, @NonNull ImageView btnSpin) {
    this.rootView = rootView;
    this.blurInfo = blurInfo;
    this.valueScore = valueScore;
    this.valueCounter = valueCounter;
    this.valueCounterIncoming = valueCounterIncoming;
    this.btnPayTable = btnPayTable;
    this.btnPayLines = btnPayLines;
    this.btnHowToPlay = btnHowToPlay;
    this.btnLabel = btnLabel;
    this.btnSound = btnSound;
    this.spinButtonCircles = spinButtonCircles;
    this.btnCircleSpinner = btnCircleSpinner;
    this.btnSpin = btnSpin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineScorePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurInfo;
      ImageView blurInfo = ViewBindings.findChildViewById(rootView, id);
      if (blurInfo == null) {
        break missingId;
      }

      id = R.id.valueScore;
      TextView valueScore = ViewBindings.findChildViewById(rootView, id);
      if (valueScore == null) {
        break missingId;
      }

      id = R.id.valueCounter;
      TextView valueCounter = ViewBindings.findChildViewById(rootView, id);
      if (valueCounter == null) {
        break missingId;
      }

      id = R.id.valueCounterIncoming;
      TextView valueCounterIncoming = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterIncoming == null) {
        break missingId;
      }

      id = R.id.btnPayTable;
      TextView btnPayTable = ViewBindings.findChildViewById(rootView, id);
      if (btnPayTable == null) {
        break missingId;
      }

      id = R.id.btnPayLines;
      TextView btnPayLines = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLines == null) {
        break missingId;
      }

      id = R.id.btnHowToPlay;
      TextView btnHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToPlay == null) {
        break missingId;
      }

      id = R.id.btnLabel;
      TextView btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.btnSound;
      ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.spinButtonCircles;
      ImageView spinButtonCircles = ViewBindings.findChildViewById(rootView, id);
      if (spinButtonCircles == null) {
        break missingId;
      }

      id = R.id.btnCircleSpinner;
      ImageView btnCircleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (btnCircleSpinner == null) {
        break missingId;
      }

      id = R.id.btnSpin;
      ImageView btnSpin = ViewBindings.findChildViewById(rootView, id);
      if (btnSpin == null) {
        break missingId;
      }

      return new SlotMachineScorePanelBinding(rootView, blurInfo, valueScore, valueCounter,
          valueCounterIncoming, btnPayTable, btnPayLines, btnHowToPlay, btnLabel, btnSound,
          spinButtonCircles, btnCircleSpinner, btnSpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
