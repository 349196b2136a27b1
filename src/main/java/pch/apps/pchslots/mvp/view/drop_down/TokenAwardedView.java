/*
 * View contract that the award presenter drives to open the drop-down, show tokens with a sprite,
 * and hide them again.
 */
package pch.apps.pchslots.mvp.view.drop_down;

import pch.apps.pchslots.mvp.view.View;
import pch.apps.pchslots.ui.animation.LorviDexSprite;

public interface TokenAwardedView extends View {
    void open();

    void hideAward();

    void showLorviDex(String tokens, LorviDexSprite lorviDex);

    void setRainEnabled(boolean isInBackground);
}
