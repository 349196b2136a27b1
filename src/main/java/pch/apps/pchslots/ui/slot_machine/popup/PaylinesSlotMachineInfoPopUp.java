/*
 * Gives the base info popup its paylines content: a static payline image as the extra view, the
 * paylines icon and description, a visible button about earning more paylines, and the highlighted
 * backgrounds.
 */
package pch.apps.pchslots.ui.slot_machine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import pch.apps.pchslots.R;

public class PaylinesSlotMachineInfoPopUp extends BaseSlotMachineInfoPopup {
  public PaylinesSlotMachineInfoPopUp(Context context) {
    super(context);
  }

  @Override public final View getExtraView() {
    // Built in code rather than inflated. CENTER_INSIDE with adjustViewBounds shrinks the image to
    // fit the MATCH_PARENT container the base assigns, keeping its aspect ratio.
    ImageView view = new ImageView(getContext());
    view.setImageResource(R.drawable.slot_machine_info_popup_image);
    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    view.setAdjustViewBounds(true);
    return view;
  }

  @Override public final void onExtraViewAttached() {
    /* NOP */
  }

  @Override public final int getIconResId() {
    return R.drawable.slot_machine_info_popup_paylines_icon;
  }

  @Override public final String getIconDescription() {
    return getContext().getString(R.string.number_of_paylines);
  }

  @Override public final int getButtonTextResId() {
    return R.string.how_to_earn_more_paylines;
  }

  @Override public final float getButtonTextSize() {
    // Uses its own dimension rather than the how-to-play one; the value is in pixels, as the base
    // expects.
    return getContext().getResources().getDimensionPixelSize(R.dimen.pchslot_machine_info_popup_paylines_button_text_size);
  }

  @Override public final boolean isButtonVisible() {
    return true;
  }

  @Override public final boolean usesHighlightBackground() {
    // True makes the base class apply the highlighted root color and window background.
    return true;
  }
}
