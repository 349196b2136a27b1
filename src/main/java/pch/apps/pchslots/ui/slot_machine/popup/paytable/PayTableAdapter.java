/*
 * Feeds pay-table entries into a RecyclerView, choosing one of three row layouts per entry.
 * getItemViewType reports the entry's type value, onCreateViewHolder maps that value to a wild,
 * cash or basic holder, and onBindViewHolder hands the entry to that holder's bindItem. Every
 * holder fills the same icon and three text rows from the entry's first three lines. The cash
 * holder also builds a styled title and forwards its button press to the shared listener.
 */
package pch.apps.pchslots.ui.slot_machine.popup.paytable;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener;
import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.ItemSlotInfoPaytableBasicBinding;
import pch.apps.pchslots.databinding.ItemSlotInfoPaytableBinding;
import pch.apps.pchslots.databinding.ItemSlotInfoPaytableCashBinding;
import pch.apps.pchslots.databinding.ItemSlotInfoPaytableWildBinding;
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem;
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableItemLine;

/**
 * Keeps the caller's list by reference, so that list's order is the on-screen order, and
 * getItemCount and every position lookup read it directly.
 */
public class PayTableAdapter extends RecyclerView.Adapter {
    public final List<PayTableItem> items;
    /**
     * Receives the cash row's button press; it may be null, and then the press is ignored.
     */
    public final GenericDlgCompleteListener listener;

    public PayTableAdapter(ArrayList<PayTableItem> items, GenericDlgCompleteListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // The returned int is compared against the ItemType values in onCreateViewHolder, and any
        // value other than WILD or CASH falls through to the basic layout.
        return items.get(position).getViewType().getValue();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PayTableViewBinder viewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Each layout is inflated with attachToRoot false because RecyclerView attaches the row
        // view itself.
        if (viewType == PayTableBaseItem.ItemType.WILD.getValue()) {
            ItemSlotInfoPaytableWildBinding binding = ItemSlotInfoPaytableWildBinding.inflate(layoutInflater, parent, false);
            viewHolder = new PayTableViewWildHolder(binding);
        } else if (viewType == PayTableBaseItem.ItemType.CASH.getValue()) {
            ItemSlotInfoPaytableCashBinding binding = ItemSlotInfoPaytableCashBinding.inflate(layoutInflater, parent, false);
            viewHolder = new PayTableViewCashHolder(binding);
        } else {
            // Any type value other than WILD or CASH lands here.
            ItemSlotInfoPaytableBinding binding = ItemSlotInfoPaytableBinding.inflate(layoutInflater, parent, false);
            viewHolder = new PayTableViewHolder(binding);
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast that follows holds because onCreateViewHolder only ever creates
        // PayTableViewBinder subclasses.
        PayTableItem item = items.get(position);
        ((PayTableViewBinder) holder).bindItem(item);
    }

    /**
     * Common base so onBindViewHolder can call bindItem without knowing which concrete holder it
     * has.
     */
    public abstract class PayTableViewBinder extends RecyclerView.ViewHolder {
        public PayTableViewBinder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindItem(PayTableItem item);

        /**
         * Formats one pay-table line through the pay_table_line_display resource, passing the
         * line's multiplier as the first argument and its value as the second.
         */
        public final void setLineText(TextView textView, PayTableItemLine line) {
            textView.setText(itemView.getContext().getResources().getString(R.string.pay_table_line_display, line.getMultiplier(), line.getValue()));
        }
    }

    public class PayTableViewHolder extends PayTableViewBinder {
        public final ItemSlotInfoPaytableBinding binding;

        public PayTableViewHolder(ItemSlotInfoPaytableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bindItem(PayTableItem item) {
            // Looks up the shared icon and text views inside this row's root on every bind rather
            // than caching them; view binding's bind throws if the root lacks any of them.
            ItemSlotInfoPaytableBasicBinding basicBinding = ItemSlotInfoPaytableBasicBinding.bind(this.binding.getRoot());
            basicBinding.iconImage.setImageBitmap(item.iconBitmap);
            // Entries need at least three lines: indexes 0, 1 and 2 fill title, subtitle and
            // value, and a shorter list throws IndexOutOfBoundsException.
            PayTableItemLine first = (PayTableItemLine) item.getLines().get(0);
            setLineText(basicBinding.titleText, first);

            PayTableItemLine second = (PayTableItemLine) item.getLines().get(1);
            setLineText(basicBinding.subtitleText, second);

            PayTableItemLine third = (PayTableItemLine) item.getLines().get(2);
            setLineText(basicBinding.valueText, third);
        }
    }


    public class PayTableViewWildHolder extends PayTableViewBinder {
        public final ItemSlotInfoPaytableWildBinding binding;

        public PayTableViewWildHolder(ItemSlotInfoPaytableWildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bindItem(PayTableItem item) {
            // Same three-line fill as the basic holder; only the extra wild image differs.
            ItemSlotInfoPaytableBasicBinding basicBinding = ItemSlotInfoPaytableBasicBinding.bind(this.binding.getRoot());
            basicBinding.iconImage.setImageBitmap(item.iconBitmap);

            PayTableItemLine first = (PayTableItemLine) item.getLines().get(0);
            setLineText(basicBinding.titleText, first);

            PayTableItemLine second = (PayTableItemLine) item.getLines().get(1);
            setLineText(basicBinding.subtitleText, second);

            PayTableItemLine third = (PayTableItemLine) item.getLines().get(2);
            setLineText(basicBinding.valueText, third);

            // The wild image is taken from the cash-icon bitmap and set only when the entry names
            // a cash icon; otherwise the view keeps whatever image it already showed.
            if (item.getCashIcon() != null) {
                binding.wildIcon.setImageBitmap(item.cashIconBitmap);
            }
        }
    }

    public class PayTableViewCashHolder extends PayTableViewBinder {
        public final ItemSlotInfoPaytableCashBinding binding;

        public PayTableViewCashHolder(ItemSlotInfoPaytableCashBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bindItem(PayTableItem item) {
            // Here the title is not a plain line: it joins the first line's formatted prize, a
            // space, and the pay_table_cash text built from the entry's cash value.
            ItemSlotInfoPaytableBasicBinding basicBinding = ItemSlotInfoPaytableBasicBinding.bind(this.binding.getRoot());
            basicBinding.iconImage.setImageBitmap(item.iconBitmap);
            PayTableItemLine line = (PayTableItemLine) item.getLines().get(0);

            String prize = itemView.getContext().getResources().getString(R.string.pay_table_line_display, line.getMultiplier(), line.getValue());
            SpannableString prizeSP = new SpannableString(prize);

            String value = itemView.getContext().getString(R.string.pay_table_cash, item.getCashValue());
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // If the prize text has 7 characters and the value 5, the combined text is 13 long and
            // both spans below cover indexes 8 to 13, so only the value is enlarged and bolded.
            SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(TextUtils.concat(prizeSP, " ", value));
            // Both spans start after the space that follows the prize text. The size span draws that text 1.1 times
            // larger, and the style span below makes it bold.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.1f),
                    prizeSP.length() + 1,
                    prizeSP.length() + 1 + value.length(),
                    0);
            // The inclusive flags only matter if text were later inserted at the span edges; the
            // builder is not edited again before being shown.
            spannableStringBuilder.setSpan(styleSpan, prizeSP.length() + 1, prizeSP.length() + 1 + value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            basicBinding.titleText.setText(spannableStringBuilder);

            // Subtitle and value rows use the normal line format from list indexes 1 and 2.
            PayTableItemLine second = (PayTableItemLine) item.getLines().get(1);
            setLineText(basicBinding.subtitleText, second);

            PayTableItemLine third = (PayTableItemLine) item.getLines().get(2);
            setLineText(basicBinding.valueText, third);

            // Reports the cash button press to the dialog listener
            binding.actionButton.setOnClickListener(view -> {
                // With a listener present, the press is reported as completion code 1.
                if (listener != null) {
                    listener.onComplete(1);
                }
            });
        }
    }
}
