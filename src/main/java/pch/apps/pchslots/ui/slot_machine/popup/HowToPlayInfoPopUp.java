/*
 * Gives the base info popup its how-to-play content: an inflated layout as the extra view, the
 * how-to icon and description, an always-visible OK button sized from a dimension, and the default
 * background.
 */
package pch.apps.pchslots.ui.slot_machine.popup;

import android.content.Context;
import android.view.View;

import pch.apps.pchslots.R;

public class HowToPlayInfoPopUp extends BaseSlotMachineInfoPopup {
  public HowToPlayInfoPopUp(Context context) {
    super(context);
  }

  @Override public final View getExtraView() {
    // Inflated with no parent; the base class assigns MATCH_PARENT params before adding it.
    return getLayoutInflater().inflate(R.layout.pchslot_machine_how_to_play_info, null);
  }

  @Override public final void onExtraViewAttached() {
    /* NOP */
  }

  @Override public final int getIconResId() {
    return R.drawable.basic_how_to;
  }

  @Override public final String getIconDescription() {
    return getContext().getString(R.string.details_how_to_play);
  }

  @Override public final int getButtonTextResId() {
    return R.string.ok;
  }

  @Override public final float getButtonTextSize() {
    // getDimensionPixelSize yields pixels, which matches the base class's COMPLEX_UNIT_PX.
    return getContext().getResources().getDimensionPixelSize(R.dimen.pchslot_machine_info_popup_button_text_size);
  }

  @Override public final boolean isButtonVisible() {
    return true;
  }

  @Override public final boolean usesHighlightBackground() {
    return false;
  }
}
