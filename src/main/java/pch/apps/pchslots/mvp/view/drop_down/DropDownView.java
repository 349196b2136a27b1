package pch.apps.pchslots.mvp.view.drop_down;

import pch.apps.pchslots.mvp.view.View;

/**
 * Interface for the view holding the drop down window.
 */

public interface DropDownView extends View {
    /**
     * Every drop-down view, VipStatusView among them, must implement both hide and onClose.
     */
    void hide();
    void onClose();
}
