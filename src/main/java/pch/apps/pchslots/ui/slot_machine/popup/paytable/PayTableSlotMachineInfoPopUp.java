/*
 * Pay-table popup that inflates a layout holding a PayTableRecyclerView and fills it once the view
 * is attached. getExtraView must run before onExtraViewAttached, which reads the stored binding.
 * firstItem, items and lastItem must be assigned before attachment.
 */
package pch.apps.pchslots.ui.slot_machine.popup.paytable;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.SlotMachinePaytablesPopupBinding;
import pch.apps.pchslots.ui.slot_machine.popup.BaseSlotMachineInfoPopup;

import tasks.PayTableSetupTask;
import timber.log.Timber;

public class PayTableSlotMachineInfoPopUp extends BaseSlotMachineInfoPopup {
    public PayTableItem lastItem;
    public ArrayList<PayTableItem> items;
    public PayTableItem firstItem;
    public SlotMachinePaytablesPopupBinding binding;

    public PayTableSlotMachineInfoPopUp(Context context) {
        super(context);
    }

    @Override
    public final int getButtonTextResId() {
        return R.string.slot_machine_title;
    }

    @Override
    public final float getButtonTextSize() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.six_tiny_text);
    }

    @Override
    public final View getExtraView() {
        View root = getLayoutInflater().inflate(R.layout.slot_machine_paytables_popup, null, false);
        binding = SlotMachinePaytablesPopupBinding.bind(root);
        return binding.getRoot();
    }

    @Override
    public final boolean usesHighlightBackground() {
        return false;
    }

    @Override
    public final void onExtraViewAttached() {

        try {
            // lastItem becomes the cash entry at position 7, and completeListener receives that
            // entry's button press. A list without exactly 9 items throws before the setup task is
            // posted.
            binding.payTable.setItems(firstItem, items, lastItem, completeListener);
            binding.payTable.post(new PayTableSetupTask(this));
        } catch (IllegalArgumentException e) {
            // The failure is only logged at debug level, and the pay table is then left without an
            // adapter.
            Timber.d(e, "On method setupContent");
        }
    }

    @Override
    public final String getIconDescription() {
        return getContext().getString(R.string.accessibility_slot_machine_paytable_icon_description);
    }

    @Override
    public final int getIconResId() {
        return R.drawable.vd_slot_machine_paytable_icon;
    }

    @Override
    public final boolean isButtonVisible() {
        return false;
    }
}
