/*
 * Flat Gson model of the app configuration block. It holds store and service URLs, third-party ids
 * and tokens, sweep and VIP text, display frequencies, cache and lobby limits, logging targets and
 * version strings. It also holds nested messaging, ads, post-roll sweep, menu-link and v26
 * objects. Every field is private with a plain getter, and the only setter is for the VIP message,
 * so that string is the one value that can be replaced after parsing. Getters return the stored
 * references directly, so the lists and nested objects they hand out are the instances this object
 * holds.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links.MenuLinks;
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.V26Config;

public class AppData {
    /**
     * Each key is mapped explicitly, so renaming a field does not affect parsing, but editing a
     * key string does.
     */
    @SerializedName("appId")
    private String _appId;

    @SerializedName("appleId")
    private String _appleId;

    @SerializedName("appleStoreUrl")
    private String _appleStoreUrl;

    @SerializedName("gcmSenderId")
    private String _gcmSenderId;

    @SerializedName("googleStoreUrl")
    private String _googleStoreUrl;

    @SerializedName("privacyUrl")
    private String _privacyUrl;

    @SerializedName("redeemUrl")
    private String _redeemUrl;

    @SerializedName("redeemProductUrl")
    private String _redeemProductUrl;

    @SerializedName("redeemFeedUrl")
    private String _redeemFeedUrl;

    @SerializedName("tokenHistoryUrl")
    private String _tokenHistoryUrl;

    @SerializedName("tokenRewardUrl")
    private String _tokenRewardUrl;

    @SerializedName("trusteReturnUrl")
    private String _trusteReturnUrl;

    @SerializedName("trusteAppId")
    private String _trusteAppId;

    @SerializedName("trusteSignedClientId")
    private String _trusteSignedClientId;

    @SerializedName("trusteAccessToken")
    private String _trusteAccessToken;

    @SerializedName("trusteRefreshToken")
    private String _trusteRefreshToken;

    /**
     * Boxed Boolean rather than boolean, so an absent key reads as null, and unboxing it in a
     * condition throws a NullPointerException.
     */
    @SerializedName("trusteHasClientPrefUrl")
    private Boolean _trusteHasClientPrefUrl;

    /**
     * Same boxed form: callers that need true or false must handle null, for example with
     * Boolean.TRUE.equals(get_trusteEnabled()).
     */
    @SerializedName("trusteEnabled")
    private Boolean _trusteEnabled;

    @SerializedName("sweepTokenMessage")
    private String _sweepTokenMessage;

    @SerializedName("sweepTokenHeader")
    private String _sweepTokenHeader;

    @SerializedName("vipMessage")
    private String _vipMessage;

    @SerializedName("sweepsWinnerNameLocation")
    private String _sweepsWinnerNameLocation;

    @SerializedName("FBShareUrl")
    private String _FBShareUrl;

    /**
     * A JSON array of integers; null when the key is missing, and an empty list when the array is
     * empty.
     */
    @SerializedName("offerWallFrequency")
    private List<Integer> _offerWallFrequency;

    /**
     * Parsed like the offer-wall list; no ordering or range is checked here.
     */
    @SerializedName("sweepsRewardFrequency")
    private List<Integer> _sweepsRewardFrequency;

    /**
     * Primitive int, so it stays 0 when the key is absent, and 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("assetCacheLifetime")
    private int _assetCacheLifetime;

    @SerializedName("assetHostUrl")
    private String _assetHostUrl;

    /**
     * Also defaults to 0 when the key is missing; no lower bound is enforced.
     */
    @SerializedName("repeatVisitDays")
    private int _repeatVisitDays;

    /**
     * 0 when absent, and no upper limit is applied here.
     */
    @SerializedName("lobbyMaxTiles")
    private int _lobbyMaxTiles;

    @SerializedName("fyberAndroidAppId")
    private String _fyberAndroidAppId;

    @SerializedName("fyberIOSAppId")
    private String _fyberIOSAppId;

    @SerializedName("nativexIOSId")
    private String _nativexIOSId;

    @SerializedName("nativexAndroidId")
    private String _nativexAndroidId;

    /**
     * 0 when absent; this class does not fix its unit.
     */
    @SerializedName("recentWinnerDisplayMinInterval")
    private int _recentWinnerDisplayMinInterval;

    @SerializedName("logTargets")
    private String _logTargets;

    @SerializedName("logFile")
    private String _logFile;

    /**
     * Nested object parsed from its own JSON object; null when the key is missing.
     */
    @SerializedName("messaging")
    private Messaging _messaging;

    /**
     * Each array element becomes an Ads instance, and entries keep their JSON order.
     */
    @SerializedName("ads")
    private List<Ads> _ads;

    /**
     * Elements parse into PostrollBonusSweeps objects; null when the key is absent.
     */
    @SerializedName("postrollBonusSweeps")
    private List<PostrollBonusSweeps> _postrollBonusSweeps;

    @SerializedName("appExpiration")
    private String _appExpiration;

    /**
     * Version values are kept as raw strings, so any comparison must parse them first; the key
     * names carry a platform suffix.
     */
    @SerializedName("pch_app_current_version__android")
    private String _currentVersion;

    @SerializedName("clearCacheVersionAndroid")
    private String _clearCacheVersionAndroid;

    @SerializedName("clearCacheVersionIOS")
    private String _clearCacheVersionIOS;

    /**
     * Same raw string form as the current version; null if the key is missing.
     */
    @SerializedName("pch_app_required_version__android")
    private String _requiredVersion;

    /**
     * Nested menu link model; null when the key is absent.
     */
    @SerializedName("menuLinks")
    private MenuLinks _menuLinks;

    @SerializedName("maidpassthroughid")
    private String _maidpassthroughid;

    /**
     * Nested config parsed into V26Config; null when the key is absent.
     */
    @SerializedName("v26_config")
    private V26Config _v26_Config;

    @SerializedName("pch_app__appnexusbaseurl")
    private String appNexusBaseUrl;

    @SerializedName("pch_app__baseurl")
    private String baseURL;

    /**
     * Boxed flag: null when absent, so check for null before treating it as true or false.
     */
    @SerializedName("is_maintenance_mode_active")
    private Boolean isMaintenanceModeActive;

    /**
     * Boxed Long, so a missing value reads as null rather than 0, and unboxing that null throws.
     */
    @SerializedName("autopop_close_time")
    private Long rewardePopUpAutoCloseTime;

    /**
     * Null when absent, like every other String field here.
     */
    @SerializedName("pch_app__tokenstatusmoreurl")
    private String tokenStatusMoreUrl;

    public String getAppNexusBaseUrl() {
        return appNexusBaseUrl;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public Boolean getMaintenanceModeActive() {
        return isMaintenanceModeActive;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Long getRewardePopUpAutoCloseTime() {
        return rewardePopUpAutoCloseTime;
    }

    public String getTokenStatusMoreUrl() {
        return tokenStatusMoreUrl;
    }

    public String get_FBShareUrl() {
        return _FBShareUrl;
    }

    /**
     * Returns the parsed list itself, so changes made through it alter this object's contents.
     */
    public List<Ads> get_ads() {
        return _ads;
    }

    public String get_appExpiration() {
        return _appExpiration;
    }

    public String get_appId() {
        return _appId;
    }

    public String get_appleId() {
        return _appleId;
    }

    public String get_appleStoreUrl() {
        return _appleStoreUrl;
    }

    public int get_assetCacheLifetime() {
        return _assetCacheLifetime;
    }

    public String get_assetHostUrl() {
        return _assetHostUrl;
    }

    public String get_clearCacheVersionAndroid() {
        return _clearCacheVersionAndroid;
    }

    public String get_clearCacheVersionIOS() {
        return _clearCacheVersionIOS;
    }

    public String get_currentVersion() {
        return _currentVersion;
    }

    public String get_fyberAndroidAppId() {
        return _fyberAndroidAppId;
    }

    public String get_fyberIOSAppId() {
        return _fyberIOSAppId;
    }

    public String get_gcmSenderId() {
        return _gcmSenderId;
    }

    public String get_googleStoreUrl() {
        return _googleStoreUrl;
    }

    public int get_lobbyMaxTiles() {
        return _lobbyMaxTiles;
    }

    public String get_logFile() {
        return _logFile;
    }

    public String get_logTargets() {
        return _logTargets;
    }

    public String get_maidpassthroughid() {
        return _maidpassthroughid;
    }

    public MenuLinks get_menuLinks() {
        return _menuLinks;
    }

    public Messaging get_messaging() {
        return _messaging;
    }

    public String get_nativexAndroidId() {
        return _nativexAndroidId;
    }

    public String get_nativexIOSId() {
        return _nativexIOSId;
    }

    public List<Integer> get_offerWallFrequency() {
        return _offerWallFrequency;
    }

    public List<PostrollBonusSweeps> get_postrollBonusSweeps() {
        return _postrollBonusSweeps;
    }

    public String get_privacyUrl() {
        return _privacyUrl;
    }

    public int get_recentWinnerDisplayMinInterval() {
        return _recentWinnerDisplayMinInterval;
    }

    public String get_redeemFeedUrl() {
        return _redeemFeedUrl;
    }

    public String get_redeemProductUrl() {
        return _redeemProductUrl;
    }

    public String get_redeemUrl() {
        return _redeemUrl;
    }

    public int get_repeatVisitDays() {
        return _repeatVisitDays;
    }

    public String get_requiredVersion() {
        return _requiredVersion;
    }

    public String get_sweepTokenHeader() {
        return _sweepTokenHeader;
    }

    public String get_sweepTokenMessage() {
        return _sweepTokenMessage;
    }

    public List<Integer> get_sweepsRewardFrequency() {
        return _sweepsRewardFrequency;
    }

    public String get_sweepsWinnerNameLocation() {
        return _sweepsWinnerNameLocation;
    }

    public String get_tokenHistoryUrl() {
        return _tokenHistoryUrl;
    }

    public String get_tokenRewardUrl() {
        return _tokenRewardUrl;
    }

    public String get_trusteAccessToken() {
        return _trusteAccessToken;
    }

    public String get_trusteAppId() {
        return _trusteAppId;
    }

    public Boolean get_trusteEnabled() {
        return _trusteEnabled;
    }

    public Boolean get_trusteHasClientPrefUrl() {
        return _trusteHasClientPrefUrl;
    }

    public String get_trusteRefreshToken() {
        return _trusteRefreshToken;
    }

    public String get_trusteReturnUrl() {
        return _trusteReturnUrl;
    }

    public String get_trusteSignedClientId() {
        return _trusteSignedClientId;
    }

    public V26Config get_v26_Config() {
        return _v26_Config;
    }

    public String get_vipMessage() {
        return _vipMessage;
    }

    /**
     * The only mutator: it replaces the VIP message string and accepts any value, including null.
     */
    public void set_vipMessage(String _vipMessage) {
        this._vipMessage = _vipMessage;
    }
}
