/*
 * Gson result holding one flag; a missing isValid key reads as false.
 */
package pch.apps.pchslots.persistence.dao.app_data.model;

import com.google.gson.annotations.SerializedName;

public class ValidateAppId {

    @SerializedName("isValid")
    boolean _isValid;

    public boolean isValid() {
        return _isValid;
    }
}
