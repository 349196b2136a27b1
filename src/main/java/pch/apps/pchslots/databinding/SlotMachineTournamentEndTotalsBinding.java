package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.pchslots.R;

/**
 * Tournament-end totals: a double score box and a plain score box. Both are final and non-null,
 * set once in the constructor.
 */
public final class SlotMachineTournamentEndTotalsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final DoubleScoreBoxView doubleScoreBox;

  @NonNull
  public final ScoreBoxView swipeBox;

  @NonNull
  public final TextView navigateText;

  public SlotMachineTournamentEndTotalsBinding(@NonNull View rootView,
      @NonNull TextView navigateText, @NonNull DoubleScoreBoxView doubleScoreBox,
      @NonNull ScoreBoxView swipeBox) {
    this.rootView = rootView;
    this.doubleScoreBox = doubleScoreBox;
    this.swipeBox = swipeBox;
    this.navigateText = navigateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndTotalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doubleScoreBox;
      DoubleScoreBoxView doubleScoreBox = ViewBindings.findChildViewById(rootView, id);
      if (doubleScoreBox == null) {
        break missingId;
      }

      id = R.id.swipe_box;
      ScoreBoxView swipeBox = ViewBindings.findChildViewById(rootView, id);
      if (swipeBox == null) {
        break missingId;
      }

      id = R.id.navigateText;
      TextView navigateText = ViewBindings.findChildViewById(rootView, id);
      if (navigateText == null) {
        break missingId;
      }

      return new SlotMachineTournamentEndTotalsBinding(rootView, navigateText, doubleScoreBox,
          swipeBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
