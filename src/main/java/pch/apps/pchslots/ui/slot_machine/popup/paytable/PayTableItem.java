/*
 * Wraps a pay-table model entry and resolves its icon and cash-icon bitmaps once, at construction,
 * so row binding only reads ready bitmaps.
 */
package pch.apps.pchslots.ui.slot_machine.popup.paytable;

import android.graphics.Bitmap;

import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem;
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView;

public class PayTableItem extends PayTableBaseItem {
    public final Bitmap iconBitmap;
    public final Bitmap cashIconBitmap;

    // Not usable; always fails.
    public PayTableItem() {
        super(null, null, null, null, null);
        throw new NullPointerException();
    }

    /**
     * Copies every field of baseItem into the parent and asks iconProvider for both bitmaps.
     */
    public PayTableItem(PayTableBaseItem baseItem, ReelContainerView iconProvider) {
        super(baseItem.getViewType(), baseItem.getIcon(), baseItem.getCashIcon(), baseItem.getLines(), baseItem.getCashValue());
        iconBitmap = iconProvider.getIconBitmap(getIcon());
        cashIconBitmap = iconProvider.getIconBitmap(getCashIcon());
    }
}
