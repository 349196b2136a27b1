/*
 * Gson model that pairs a list of Ads with a "static" flag. Both stay null when their keys are
 * absent.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostrollBonusSweeps {

    // ads
    @SerializedName("ads")
    private List<Ads> _ads;
    /**
     * Boxed Boolean, so it can be null. Unlike getCashFrenzyBadge in Content, get_static returns
     * null as is.
     */
    @SerializedName("static")
    private Boolean _static;

    public List<Ads> get_ads() {
        return _ads;
    }

    public void set_ads(List<Ads> value) {
        this._ads = value;
    }

    public Boolean get_static() {
        return _static;
    }

    public void set_static(Boolean value) {
        this._static = value;
    }

}
