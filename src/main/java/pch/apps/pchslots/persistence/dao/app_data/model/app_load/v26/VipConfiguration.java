package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26;

import com.google.gson.annotations.SerializedName;

/**
 * The "VipConfiguration" section: whether VIP is on, its rules page and how long the VIP modal
 * stays before it closes itself.
 */
public class VipConfiguration {

    @SerializedName("cf_vip_enabled")
    private boolean cfVipEnabled;

    @SerializedName("rules_url")
    private String rulesUrl;

    @SerializedName("cf_vip_modal_auto_close")
    private Long cfVipModalAutoClose;

    public boolean getCfVipEnabled() { return cfVipEnabled; }
    public String getRulesUrl() { return rulesUrl; }
    public Long getCfVipModalAutoClose() { return cfVipModalAutoClose; }
}
