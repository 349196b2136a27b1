package pch.apps.pchslots.mvp.model.services.slot_machine.model;

import java.util.List;

/**
 * This class represents a generic pay-table-item.
 */
public class PayTableBaseItem {


    /**
     * Value(s) that we display with the item.
     */
    private List<PayTableItemLine> mLines;

    /**
     * The icon of the item.
     */
    private String mIcon;

    /**
     * The 'cash' icon of the item.
     */
    private String mCashIcon;

    /**
     * The cash amount that we represent with the item.
     */
    private String mCashValue;

    /**
     * A value of the ItemType enum that lets us know what type of view we're supposed to inflate.
     */
    private ItemType mViewType;

    /**
     * Public constructor.
     * @param viewType The type of view to layout.
     * @param iconUrl The icon of the item.
     * @param cashIconUrl The icon representing money.
     * @param lines The value(s) of the item, divided into lines of text.
     * @param cashValueText The monetary value of the item.
     */
    public PayTableBaseItem(
        ItemType viewType,
        String iconUrl,
        String cashIconUrl,
        List<PayTableItemLine> lines,
        String cashValueText
    ) {
        // Fields are stored as given, with no null checks. The lines list is kept by reference, so
        // later changes to the caller's list show through getLines.
        mViewType = viewType;
        mIcon     = iconUrl;
        mLines     = lines;
        mCashIcon = cashIconUrl;
        mCashValue = cashValueText;
    }

    /**
     * Each constant carries a fixed number (WILD 0, NORMAL 1, CASH 2). getValue returns that
     * number, not ordinal(), so reordering the constants does not change what callers read.
     */
    public enum ItemType {
        WILD    (0),
        NORMAL  (1),
        CASH    (2);

        int value;

        ItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public String getCashIcon() {
        return mCashIcon;
    }

    public String getCashValue() {
        return mCashValue;
    }

    public String getIcon() {
        return mIcon;
    }

    public List<PayTableItemLine> getLines() {
        return mLines;
    }

    public ItemType getViewType() {
        return mViewType;
    }

    /**
     * Only the cash value can change after construction. The icon, cash icon, lines and view type
     * keep what the constructor set.
     */
    public void setCashValue(String cashValue) {
        mCashValue = cashValue;
    }
}
