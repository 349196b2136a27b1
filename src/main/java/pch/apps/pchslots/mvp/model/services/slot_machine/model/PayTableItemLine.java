package pch.apps.pchslots.mvp.model.services.slot_machine.model;

/**
 * Represents a line in a pay table item (a value plus a multiplier).
 */
public class PayTableItemLine {

    private String mMultiplier;

    private String mValue;

    /**
     * Both parts are kept as the strings given. Nothing here parses, trims or checks them.
     */
    public PayTableItemLine(String multiplier, String value) {
        mMultiplier = multiplier;
        mValue      = value;
    }

    public String getMultiplier() {
        return mMultiplier;
    }

    public String getValue() {
        return mValue;
    }
}
