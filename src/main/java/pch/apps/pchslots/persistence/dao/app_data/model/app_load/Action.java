/*
 * Holds one content-path action as Gson fills it from the app-load JSON, each private field bound
 * to the key in its @SerializedName, and lets Android copy it through a Parcel. writeToParcel
 * writes three ints, three flag bytes and one array of 36 strings, and the Parcel constructor
 * reads them back in that same order, taking the strings by position, so the two must stay in
 * step. The two transient flags are skipped by Gson but do travel in the parcel, while several
 * JSON-only fields do not. Values are read through getters; only the id, name, status, controller,
 * action name, URL, credentials and icons have setters, and loopContentPath is a public field
 * written directly.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FramesResponse;

/**
 * Gson model for one action of a content path in the app-load response. The controller named by
 * "actionController" runs it; "status" is 1 new, 2 started, 3 complete and 4 skipped. MenuLink
 * extends it, so its JSON keys must not repeat one of MenuLink's.
 */
public class Action implements Parcelable {

    @SerializedName("id")
    private int _id;

    @SerializedName("name")
    private String _name;

    /**
     * A missing key leaves 0, which is none of the four status values.
     */
    @SerializedName("status")
    private int _status;

    @SerializedName("actionController")
    private String _actionController;

    @SerializedName("actionName")
    private String _actionName;

    /**
     * Bound to the JSON key "pchAppUrl", though it is read through get_actionUrl.
     */
    @SerializedName("pchAppUrl")
    private String _actionUrl;

    @SerializedName("credentials")
    private String _credentials;

    @SerializedName("featureIcon")
    private String _featureIcon;

    @SerializedName("tileIcon")
    private String _tileIcon;

    @SerializedName("rulesUrl")
    private String _rulesUrl;

    @SerializedName("factsUrl")
    private String _factsUrl;

    @SerializedName("urlReference")
    private String urlReference;

    /**
     * Boxed, so a missing key stays null rather than false; it is not in the parcel's string
     * array, so a parcelled copy also returns null.
     */
    @SerializedName("replaceParameters")
    private Boolean replaceParameters;

    @SerializedName("storeRedirectContentPath")
    private String storeRedirectContentPath;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("removeTID")
    private boolean removeTID;

    @SerializedName("screenOrientation")
    private String screenOrientation;

    @SerializedName("appIdAndroid")
    private String appIdAndroid;

    @SerializedName("userTypePermission")
    private String userTypePermission;

    @SerializedName("pch_app_popup__background_image")
    private String popupBackgroundImage;

    @SerializedName("pch_app_popup__header_image")
    private String popupHeaderImage;

    @SerializedName("pch_app_popup__text_1")
    private String popupText1;

    @SerializedName("pch_app_popup__text_2")
    private String popupText2;

    @SerializedName("pch_app_popup__button_label_1")
    private String popupBtnLabel1;

    @SerializedName("pch_app_popup__button_label_2")
    private String popupBtnLabel2;

    @SerializedName("pch_app_popup__action_1")
    private String popupAction1;

    @SerializedName("pch_app_popup__action_2")
    private String popupAction2;

    /**
     * "Yes" (any case) shows the close button.
     */
    @SerializedName("pch_app_popup__close_enabled")
    private String popupCloseEnabled;

    @SerializedName("pch_app_background_gradient_start")
    private String pchAppBackgroundGradientStart;

    @SerializedName("pch_app_background_gradient_end")
    private String pchAppBackgroundGradientEnd;

    @SerializedName("pch_app_fs_sweeps__line_1")
    private String pchAppFsSweepsLine1;

    @SerializedName("pch_app_fs_sweeps__line_2")
    private String pchAppFsSweepsLine2;

    @SerializedName("pch_app_image__rectangle")
    private String pchAppImageRectangle;

    @SerializedName("pch_app_button__button_text")
    private String pchAppButtonText;

    @SerializedName("pch_app_button__button_text_color")
    private String pchAppButtonTextColor;

    @SerializedName("pch_app_button__button_border_color")
    private String pchAppButtonBorderColor;

    /**
     * A missing key leaves 0.
     */
    @SerializedName("slot_backend_machine_id")
    private int slotBackendMachineId;

    @SerializedName("slot_round_number")
    private String slotRoundNumber;

    @SerializedName("slot_instant_win_value")
    private String slotInstantWinValue;

    @SerializedName("slot_assets_bundle_url_1x")
    private String slotAssetsBundleUrl1x;

    @SerializedName("slot_assets_bundle_url_2x")
    private String slotAssetsBundleUrl2x;

    @SerializedName("slot_assets_bundle_url_3x")
    private String slotAssetsBundleUrl3x;

    /**
     * Gson builds a nested FramesResponse from the JSON object under this key.
     */
    @SerializedName("slot_reel_sprite_config")
    private FramesResponse reelSpriteConfig;

    /**
     * Per-reel start delays of the spin animation, in milliseconds, left to right and right to
     * left.
     */
    @SerializedName("slot_left_animation_delay")
    private int[] slotLeftAnimationDelay;

    @SerializedName("slot_right_animation_delay")
    private int[] slotRightAnimationDelay;

    @SerializedName("slot_reel_color_1")
    private String slotReelColor1;

    @SerializedName("slot_reel_color_2")
    private String slotReelColor2;

    @SerializedName("slot_reel_color_3")
    private String slotReelColor3;

    /**
     * Processing animation (AnimationController): the counter runs from start to end under the
     * message, and sweepsSubmit lists the sweep ids entered.
     */
    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    @SerializedName("message")
    private String message;

    /**
     * A missing key leaves null, not an empty list.
     */
    @SerializedName("sweepsSubmit")
    private List<Integer> sweepsSubmit;

    @SerializedName("primaryAdserver")
    private String primaryAdserver;

    @SerializedName("primaryAdserverPlacementId")
    private String primaryAdserverPlacementId;

    @SerializedName("secondaryAdserver")
    private String secondaryAdserver;

    @SerializedName("secondaryAdserverPlacementId")
    private String secondaryAdserverPlacementId;

    @SerializedName("rewardedPrimaryAdserver")
    private String rewardedPrimaryAdserver;

    @SerializedName("rewardedPrimaryAdserverPlacementId")
    private String rewardedPrimaryAdserverPlacementId;

    @SerializedName("rewardedSecondaryAdserver")
    private String rewardedSecondaryAdserver;

    @SerializedName("rewardedSecondaryAdserverPlacementId")
    private String rewardedSecondaryAdserverPlacementId;

    /**
     * This flag and the three fail-over flags below are boxed: a missing key yields null, which
     * callers must handle apart from true and false.
     */
    @SerializedName("rewardedDoublerAd")
    private Boolean rewardedDoublerAd;

    @SerializedName("failOverToInterstitialIfNoCache")
    private Boolean failOverToInterstitialIfNoCache;

    @SerializedName("failOverToInterstitialIfOverDeclineLimit")
    private Boolean failOverToInterstitialIfOverDeclineLimit;

    @SerializedName("failOverToInterstitialIfPlayLimitExceeded")
    private Boolean failOverToInterstitialIfPlayLimitExceeded;

    /**
     * Set by the app, not read from the JSON: whether this ad action already paid its reward.
     */
    private transient boolean rewarded;

    /**
     * Set by the app on a ResetContentPath action: whether the path starts again when it ends.
     */
    public transient boolean loopContentPath;

    /**
     * Gson can call this constructor, so keys absent from the JSON leave fields at Java defaults
     * (0, false, null) and both transient flags start false.
     */
    public Action() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order; every field not written
     * there stays null, 0 or false.
     */
    protected Action(Parcel in) {
        _id = in.readInt();
        _status = in.readInt();
        slotBackendMachineId = in.readInt();
        // Any nonzero byte becomes true, so the 1 written for true round-trips.
        removeTID = in.readByte() != 0;
        // rewarded and loopContentPath are transient to Gson yet survive the parcel, so a copy
        // keeps what the app set on the original.
        rewarded = in.readByte() != 0;
        loopContentPath = in.readByte() != 0;
        // The strings arrive as one array; each position below must match its place in
        // writeToParcel's array, or values land in the wrong fields.
        String[] strings = in.createStringArray();
        // The index advances after each read, so position 0 is the name and position 35 the 3x
        // bundle URL.
        int i = 0;
        _name = strings[i++];
        _actionController = strings[i++];
        _actionName = strings[i++];
        _actionUrl = strings[i++];
        _credentials = strings[i++];
        _featureIcon = strings[i++];
        _tileIcon = strings[i++];
        _rulesUrl = strings[i++];
        _factsUrl = strings[i++];
        urlReference = strings[i++];
        storeRedirectContentPath = strings[i++];
        screenOrientation = strings[i++];
        appIdAndroid = strings[i++];
        userTypePermission = strings[i++];
        popupBackgroundImage = strings[i++];
        popupHeaderImage = strings[i++];
        popupText1 = strings[i++];
        popupText2 = strings[i++];
        popupBtnLabel1 = strings[i++];
        popupBtnLabel2 = strings[i++];
        popupAction1 = strings[i++];
        popupAction2 = strings[i++];
        popupCloseEnabled = strings[i++];
        pchAppBackgroundGradientStart = strings[i++];
        pchAppBackgroundGradientEnd = strings[i++];
        pchAppFsSweepsLine1 = strings[i++];
        pchAppFsSweepsLine2 = strings[i++];
        pchAppImageRectangle = strings[i++];
        pchAppButtonText = strings[i++];
        pchAppButtonTextColor = strings[i++];
        pchAppButtonBorderColor = strings[i++];
        slotRoundNumber = strings[i++];
        slotInstantWinValue = strings[i++];
        slotAssetsBundleUrl1x = strings[i++];
        slotAssetsBundleUrl2x = strings[i++];
        // The last read does not advance i, which has reached 35, the array's final index.
        slotAssetsBundleUrl3x = strings[i];
    }

    /**
     * The ad settings, the reel sprite configuration, the reel delays and colours and the
     * processing animation values are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the constructor's reads: three ints, three bytes, then the string
        // array.
        dest.writeInt(_id);
        dest.writeInt(_status);
        dest.writeInt(slotBackendMachineId);
        // Each boolean goes as a single byte, 1 or 0.
        dest.writeByte((byte) (removeTID ? 1 : 0));
        dest.writeByte((byte) (rewarded ? 1 : 0));
        dest.writeByte((byte) (loopContentPath ? 1 : 0));
        // A fixed order of 36 strings; a newly parcelled string must be inserted at the same
        // position here and in the constructor.
        dest.writeStringArray(new String[]{_name, _actionController, _actionName, _actionUrl,
                _credentials, _featureIcon, _tileIcon, _rulesUrl, _factsUrl, urlReference,
                storeRedirectContentPath, screenOrientation, appIdAndroid, userTypePermission,
                popupBackgroundImage, popupHeaderImage, popupText1, popupText2, popupBtnLabel1,
                popupBtnLabel2, popupAction1, popupAction2, popupCloseEnabled,
                pchAppBackgroundGradientStart, pchAppBackgroundGradientEnd, pchAppFsSweepsLine1,
                pchAppFsSweepsLine2, pchAppImageRectangle, pchAppButtonText, pchAppButtonTextColor,
                pchAppButtonBorderColor, slotRoundNumber, slotInstantWinValue,
                slotAssetsBundleUrl1x, slotAssetsBundleUrl2x, slotAssetsBundleUrl3x});
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild parcelled actions.
     */
    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which restores the parcelled fields.
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects.
            return new Action[size];
        }
    };

    public int get_id() { return _id; }
    public void set_id(int value) { this._id = value; }
    public String get_name() { return _name; }
    public void set_name(String value) { this._name = value; }
    public int get_status() { return _status; }
    public void set_status(int value) { this._status = value; }
    public String get_actionController() { return _actionController; }
    public void set_actionController(String value) { this._actionController = value; }
    public String get_actionName() { return _actionName; }
    public void set_actionName(String value) { this._actionName = value; }
    public String get_actionUrl() { return _actionUrl; }
    public void set_actionUrl(String value) { this._actionUrl = value; }
    public String get_credentials() { return _credentials; }
    public void set_credentials(String value) { this._credentials = value; }
    public String get_featureIcon() { return _featureIcon; }
    public void set_featureIcon(String value) { this._featureIcon = value; }
    public String get_tileIcon() { return _tileIcon; }
    public void set_tileIcon(String value) { this._tileIcon = value; }
    public String get_rulesUrl() { return _rulesUrl; }
    public String get_factsUrl() { return _factsUrl; }

    public String getUrlReference() { return urlReference; }
    /**
     * Null when the key was missing, and after a parcel round trip.
     */
    public Boolean getReplaceParameters() { return replaceParameters; }
    public String getStoreRedirectContentPath() { return storeRedirectContentPath; }
    /**
     * False when the key was missing.
     */
    public boolean isRemoveTID() { return removeTID; }
    public String getScreenOrientation() { return screenOrientation; }
    public String getAppIdAndroid() { return appIdAndroid; }
    public String getUserTypePermission() { return userTypePermission; }

    /**
     * rewarded changes only through this setter, never from the JSON.
     */
    public boolean isRewarded() { return rewarded; }
    public void setRewarded(boolean rewarded) { this.rewarded = rewarded; }
    /**
     * There is no setter; the app writes the public field loopContentPath directly.
     */
    public boolean isLoopContentPath() { return loopContentPath; }

    public String getPopupBackgroundImage() { return popupBackgroundImage; }
    public String getPopupHeaderImage() { return popupHeaderImage; }
    public String getPopupText1() { return popupText1; }
    public String getPopupText2() { return popupText2; }
    public String getPopupBtnLabel1() { return popupBtnLabel1; }
    public String getPopupBtnLabel2() { return popupBtnLabel2; }
    public String getPopupAction1() { return popupAction1; }
    public String getPopupAction2() { return popupAction2; }
    public String getPopupCloseEnabled() { return popupCloseEnabled; }

    public String getPchAppBackgroundGradientStart() { return pchAppBackgroundGradientStart; }
    public String getPchAppBackgroundGradientEnd() { return pchAppBackgroundGradientEnd; }
    public String getPchAppFsSweepsLine1() { return pchAppFsSweepsLine1; }
    public String getPchAppFsSweepsLine2() { return pchAppFsSweepsLine2; }
    public String getPchAppImageRectangle() { return pchAppImageRectangle; }
    public String getPchAppButtonText() { return pchAppButtonText; }
    public String getPchAppButtonTextColor() { return pchAppButtonTextColor; }
    public String getPchAppButtonBorderColor() { return pchAppButtonBorderColor; }

    /**
     * 0 when the key was missing.
     */
    public int getSlotBackendMachineId() { return slotBackendMachineId; }
    public String getSlotRoundNumber() { return slotRoundNumber; }
    public String getSlotInstantWinValue() { return slotInstantWinValue; }
    public String getSlotAssetsBundleUrl1x() { return slotAssetsBundleUrl1x; }
    public String getSlotAssetsBundleUrl2x() { return slotAssetsBundleUrl2x; }
    public String getSlotAssetsBundleUrl3x() { return slotAssetsBundleUrl3x; }
    /**
     * Null on a parcelled copy, since the constructor does not restore it.
     */
    public FramesResponse getReelSpriteConfig() { return reelSpriteConfig; }
    /**
     * Returns the field's own array, not a copy, so writes to it change this action; null when the
     * key was missing or after parcelling.
     */
    public int[] getSlotLeftAnimationDelay() { return slotLeftAnimationDelay; }
    public int[] getSlotRightAnimationDelay() { return slotRightAnimationDelay; }
    public String getSlotReelColor1() { return slotReelColor1; }
    public String getSlotReelColor2() { return slotReelColor2; }
    public String getSlotReelColor3() { return slotReelColor3; }

    /**
     * Start and end stay as the JSON strings; nothing here converts them to numbers.
     */
    public String getStart() { return start; }
    public String getEnd() { return end; }
    public String getMessage() { return message; }
    /**
     * The parsed list itself, null when the key was missing or after parcelling.
     */
    public List<Integer> getSweepsSubmit() { return sweepsSubmit; }

    public String getPrimaryAdserver() { return primaryAdserver; }
    public String getPrimaryAdserverPlacementId() { return primaryAdserverPlacementId; }
    public String getSecondaryAdserver() { return secondaryAdserver; }
    public String getSecondaryAdserverPlacementId() { return secondaryAdserverPlacementId; }
    public String getRewardedPrimaryAdserver() { return rewardedPrimaryAdserver; }
    public String getRewardedPrimaryAdserverPlacementId() { return rewardedPrimaryAdserverPlacementId; }
    public String getRewardedSecondaryAdserver() { return rewardedSecondaryAdserver; }
    public String getRewardedSecondaryAdserverPlacementId() { return rewardedSecondaryAdserverPlacementId; }
    /**
     * Each of these four returns null when its key was missing, so unboxing the result straight
     * into a boolean would throw.
     */
    public Boolean getRewardedDoublerAd() { return rewardedDoublerAd; }
    public Boolean getFailOverToInterstitialIfNoCache() { return failOverToInterstitialIfNoCache; }
    public Boolean getFailOverToInterstitialIfOverDeclineLimit() { return failOverToInterstitialIfOverDeclineLimit; }
    public Boolean getFailOverToInterstitialIfPlayLimitExceeded() { return failOverToInterstitialIfPlayLimitExceeded; }
}
