/*
 * Holds one content entry that Gson reads from JSON. Each @SerializedName field takes the value of
 * the matching JSON key, and callers read it through a getter. Most values stay raw strings, lists
 * or boxed numbers, with no parsing or checks. getTileWidth turns the free-text width field into a
 * TileWidth, and getTileBackgroundUrl uses that value to pick one of two rectangle images.
 * carouselNumber and _pch_app_image_rectangle_wide carry no @SerializedName, and callers fill them
 * through their setters.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {

    // TILE_WIDTH// BEGIN
    private static final String TILE_WIDTH_DOUBLE = "double";
    private static final String TILE_WIDTH_SINGLE = "single";
    private static final String TILE_WIDTH_NONE = "none";
    private String _pch_app_image_rectangle_wide;

    /**
     * Returned by getTileWidth. getTileBackgroundUrl maps Double to the wide image, Single to the
     * regular rectangle image, and None to no image.
     */
    public enum TileWidth {
        None, // _pch_app_image__rectangle__width is null, TILE_WIDTH_NONE or any other value
        Single, // _pch_app_image__rectangle__width = TILE_WIDTH_SINGLE
        Double, // _pch_app_image__rectangle__width = TILE_WIDTH_DOUBLE
    }
    // TILE_WIDTH// END

    @SerializedName("id")
    private int _id;

    @SerializedName("name")
    private String _name;

    @SerializedName("status")
    private int _status;

    @SerializedName("pch_app_content_path_type")
    private String _pch_app_content_path_type;

    @SerializedName("userSegments")
    private String _userSegments;

    /**
     * Raw eligibility string, returned unchanged by getEntryEligibility. Nothing in this class
     * reads it together with checkEligibility.
     */
    @SerializedName("entryEligibility")
    private String entryEligibility;
    /**
     * Gson builds this class with its no-argument constructor, so the initializer runs and the
     * flag stays false when the JSON has no "check_eligibility" key.
     */
    @SerializedName("check_eligibility")
    private boolean checkEligibility = false;

    @SerializedName("layout")
    private String _layout;

    // Case-insensitive "single", "double" or "none"; null or any other value means TileWidth.None
    @SerializedName("pch_app_image__rectangle__width__android")
    private String _pch_app_image__rectangle__width;

    @SerializedName("pch_app__background_color")
    private String _pch_app__background_color;

    /**
     * Returned by getTileBackgroundUrl when the tile width is Double.
     */
    @SerializedName("pch_app_image__rectangle_wide__2x")
    private String _pch_app_image__rectangle_wide__2x;

    /**
     * Returned by getTileBackgroundUrl when the tile width is Single.
     */
    @SerializedName("pch_app_image__rectangle__2x")
    private String _pch_app_image_rectangle_2x;

    @SerializedName("pch_app_image__carousel__2x")
    private String _pch_app_image_carousel_2x;

    @SerializedName("pch_app_image__hero__left__2x")
    private String _pch_app_image_hero_left_2x;

    @SerializedName("pch_app_image__hero__right__2x")
    private String _pch_app_image_hero_right_2x;

    @SerializedName("pch_app_image__horizontal__left__2x")
    private String _pch_app_image_horizontal_left_2x;

    @SerializedName("pch_app_image__horizontal__right__2x")
    private String _pch_app_image_horizontal_right_2x;

    /**
     * Button styling for the unlocked state. The pch_app_locked_button__ fields further down
     * mirror these five keys for the locked state.
     */
    @SerializedName("pch_app_button__button_text")
    private String _pch_app_button_button_text;

    @SerializedName("pch_app_button__button_text_color")
    private String _pch_app_button_button_text_color;

    @SerializedName("pch_app_button__button_border_color")
    private String _pch_app_button_button_border_color;

    @SerializedName("pch_app_button__button_icon_image")
    private String _pch_app_button__button_icon_image;

    @SerializedName("pch_app_button__button_background_color")
    private String _pch_app_button_button_background_color;

    @SerializedName("pch_app_unlocked_text")
    private String _pch_app_unlocked_text;

    /**
     * Units and value both stay strings, so any numeric parsing is left to the caller.
     */
    @SerializedName("unlockUnits")
    private String _unlockUnits;

    @SerializedName("unlockValue")
    private String _unlockValue;

    @SerializedName("pch_app_locked_text")
    private String _pch_app_locked_text;

    /**
     * Alternatives to _pch_app_locked_text. This class never chooses between the plain, singular
     * and bonus1 texts; each has its own getter.
     */
    @SerializedName("pch_app_locked_text__singular")
    private String _pch_app_locked_text__singular;

    @SerializedName("pch_app_locked_text__bonus1")
    private String _pch_app_locked_text__bonus1;

    @SerializedName("pch_app_locked_button__button_text")
    private String _pch_app_locked_button__button_text;

    @SerializedName("pch_app_locked_button__button_text_color")
    private String _pch_app_locked_button__button_text_color;

    @SerializedName("pch_app_locked_button__button_border_color")
    private String _pch_app_locked_button__button_border_color;

    @SerializedName("pch_app_locked_button__button_icon_image")
    private String _pch_app_locked_button__button_icon_image;

    @SerializedName("pch_app_locked_button__button_background_color")
    private String _pch_app_locked_button__button_background_color;

    /**
     * Null when "actions" is absent. The getter returns this same list object, so changes made
     * through it change this entry.
     */
    @SerializedName("actions")
    private List<Action> _actions;

    @SerializedName("SlotHomeBanners")
    private List<String> slotHomeBanners;

    @SerializedName("SlotHome2MM")
    private String slotHome2MM;

    @SerializedName("pch_app_slots_event_banner")
    private String pchAppSlotsEventBanner;

    /**
     * Boxed so a missing key reads as null instead of 0; priority below works the same way.
     */
    @SerializedName("pch_app_slots_winner_count")
    private Integer pchAppSlotsWinnerCount;

    @SerializedName("pch_app_slots__header_image")
    private String pchAppSlotsHeaderImage;

    /**
     * Seven round icons kept as separate fields, each with its own getter, so adding a round needs
     * a new field and a new getter.
     */
    @SerializedName("pch_app_slots__round_01_icon")
    private String pchAppSlotsRound01Icon;

    @SerializedName("pch_app_slots__round_02_icon")
    private String pchAppSlotsRound02Icon;

    @SerializedName("pch_app_slots__round_03_icon")
    private String pchAppSlotsRound03Icon;
    
    @SerializedName("pch_app_slots__round_04_icon")
    private String pchAppSlotsRound04Icon;

    @SerializedName("pch_app_slots__round_05_icon")
    private String pchAppSlotsRound05Icon;

    @SerializedName("pch_app_slots__round_06_icon")
    private String pchAppSlotsRound06Icon;

    @SerializedName("pch_app_slots__round_07_icon")
    private String pchAppSlotsRound07Icon;

    @SerializedName("pch_app_slots__header_text")
    private String pchAppSlotsHeaderText;

    /**
     * Footer texts for new and returning users. This class does not pick between them.
     */
    @SerializedName("pch_app_slots__footer_text__new_user")
    private String pchAppSlotsFooterTextNewUser;

    @SerializedName("pch_app_slots__footer_text__returning_user")
    private String pchAppSlotsFooterTextReturningUser;

    @SerializedName("pch_app_slots_tournament_rules_url")
    private String pchAppSlotsTournamentRulesUrl;

    @SerializedName("pch_app_slots_token_multiplier")
    private String pchAppSlotsTokenMultiplier;

    @SerializedName("pch_app_sweeps_rules_id")
    private String sweepRules;

    @SerializedName("pch_app_cp__priority")
    private Integer priority;

    /**
     * Can be null after deserialization. getCashFrenzyBadge turns null into false.
     */
    @SerializedName("cash_frenzy_badge")
    private Boolean cashFrenzyBadge;

    /**
     * The carousel mission 1 block takes keys with the pch_app__m1_ prefix. The mission 2 block
     * starting at carouselMission2CarouselBackGroundColor repeats the same keys with m2.
     */
    @SerializedName("pch_app__m1_bg_color")
    private String carouselMission1CarouselBackGroundColor;

    @SerializedName("pch_app__m1_bonus")
    private String carouselMission1BonusAmount;

    @SerializedName("pch_app__m1_dp_bonus_name")
    private String carouselMission1DailyPrizeBonusName;

    @SerializedName("pch_app__m1_dp_bonus")
    private String carouselMission1DailyPrizeBonusAmount;

    @SerializedName("pch_app__m1_bonus_text")
    private String carouselMission1BonusDescription;

    @SerializedName("pch_app__m1_tracker_bg_color")
    private String carouselMission1TrackerBackGroundColor;

    @SerializedName("pch_app__m1_completed_color")
    private String carouselMission1TrackerCompletedColor;

    @SerializedName("pch_app__m1_uncompleted_color")
    private String carouselMission1TrackerUncompletedColor;

    /**
     * A single transition-animation value with no m2 counterpart. The two completion animation
     * colors that follow also exist only once.
     */
    @SerializedName("pch_app__carousel_transition_animation")
    private String carouselTransitionAnimation;

    @SerializedName("pch_app__m1_bonus_unlock")
    private String carouselMission1BonusCP;

    @SerializedName("pch_app_button__button_animation_base_color")
    private String completeAnimationColorBase;

    @SerializedName("pch_app_button__button_animation_accent_color")
    private String completeAnimationColorAccent;

    @SerializedName("entry_multiplier_final")
    private String tokenMultiplierFinal;

    /**
     * Null when the key is absent. Otherwise it holds whatever string entries the JSON array
     * contains, with no check on count or content.
     */
    @SerializedName("pch_app__carousel_m1_cp")
    private List<String> carouselMission1NormalCPs;

    @SerializedName("pch_app__m1_tracker_token_multiplier")
    private String carouselMission1TrackerTokenMultiplier;

    @SerializedName("pch_app__m1_bg_color_2")
    private String carouselMission1CarouselBackGroundColor2;

    @SerializedName("pch_app__m2_bg_color")
    private String carouselMission2CarouselBackGroundColor;

    @SerializedName("pch_app__m2_bonus")
    private String carouselMission2BonusAmount;

    @SerializedName("pch_app__m2_dp_bonus_name")
    private String carouselMission2DailyPrizeBonusName;

    @SerializedName("pch_app__m2_dp_bonus")
    private String carouselMission2DailyPrizeBonusAmount;

    @SerializedName("pch_app__m2_bonus_text")
    private String carouselMission2BonusDescription;

    @SerializedName("pch_app__m2_tracker_bg_color")
    private String carouselMission2TrackerBackGroundColor;

    @SerializedName("pch_app__m2_completed_color")
    private String carouselMission2TrackerCompletedColor;

    @SerializedName("pch_app__m2_uncompleted_color")
    private String carouselMission2TrackerUncompletedColor;

    @SerializedName("pch_app__m2_bonus_unlock")
    private String carouselMission2BonusCP;

    @SerializedName("pch_app__carousel_m2_cp")
    private List<String> carouselMission2NormalCPs;

    @SerializedName("pch_app__m2_tracker_token_multiplier")
    private String carouselMission2TrackerTokenMultiplier;

    @SerializedName("pch_app__m2_bg_color_2")
    private String carouselMission2CarouselBackGroundColor2;

    /**
     * Nested object read by Gson from the "AnimationThresholds" key. It is null when that key is
     * missing.
     */
    @SerializedName("AnimationThresholds")
    private AnimationThresholds animationThresholds;

    /**
     * Set only through setCarouselNumber, so it reads 0 until a caller assigns it.
     */
    private int carouselNumber;


    /**
     * Each accessor returns the field directly, so a reference to a list or object is the live
     * instance held by this entry, not a copy.
     */
    public int get_id() { return _id; }
    public String get_name() { return _name; }
    public int get_status() { return _status; }
    public String get_pch_app_content_path_type() { return _pch_app_content_path_type; }
    public String get_userSegments() { return _userSegments; }
    public String get_layout() { return _layout; }
    public String get_unlockUnits() {return _unlockUnits;}
    public String get_unlockValue() {return _unlockValue;}
    public String get_pch_app_locked_button__button_border_color() {return _pch_app_locked_button__button_border_color;}
    public List<Action> get_actions() { return _actions; }
    public String get_pch_app_image_rectangle_wide() { return _pch_app_image_rectangle_wide; }
    /**
     * Only some fields have setters. Fields without one keep whatever Gson wrote into them.
     */
    public void set_id(int value) { this._id = value; }
    public void set_name(String value) { this._name = value; }
    public void set_status(int value) { this._status = value; }
    public void set_userSegments(String value) { this._userSegments = value; }
    public void set_layout(String value) { this._layout = value; }
    public void set_unlockUnits(String value) { this._unlockUnits = value; }
    public void set_unlockValue(String value) { this._unlockValue = value; }
    public void set_actions(List<Action> value) { this._actions = value; }
    public void set_pch_app_image_rectangle_wide(String value) { this._pch_app_image_rectangle_wide = value; }
    public String get_pch_app_unlocked_text() { return _pch_app_unlocked_text; }
    public String get_pch_app_button_button_text() { return _pch_app_button_button_text; }
    public String get_pch_app_image__rectangle_wide__2x() { return _pch_app_image__rectangle_wide__2x; }
    public String get_pch_app_image_hero_left_2x() { return _pch_app_image_hero_left_2x; }
    public String get_pch_app_locked_button__button_text() {return _pch_app_locked_button__button_text;}
    public String get_pch_app_image_rectangle_2x() { return _pch_app_image_rectangle_2x; }
    public String get_pch_app_image_carousel_2x() { return _pch_app_image_carousel_2x; }
    public String get_pch_app_button_button_text_color() { return _pch_app_button_button_text_color; }
    public String get_pch_app_button__button_icon_image() { return _pch_app_button__button_icon_image; }
    public String get_pch_app_locked_text__singular() { return _pch_app_locked_text__singular; }
    public String get_pch_app_image_hero_right_2x() { return _pch_app_image_hero_right_2x; }
    public String get_pch_app_image_horizontal_left_2x() { return _pch_app_image_horizontal_left_2x; }
    public String get_pch_app_locked_text__bonus1() { return _pch_app_locked_text__bonus1; }
    public String get_pch_app_image_horizontal_right_2x() { return _pch_app_image_horizontal_right_2x; }
    public String get_pch_app_button_button_border_color() { return _pch_app_button_button_border_color; }
    public String get_pch_app_button_button_background_color() { return _pch_app_button_button_background_color; }

    public String get_pch_app_background_color() {
        return _pch_app__background_color;
    }

    public String get_pch_app_locked_text() {
        return _pch_app_locked_text;
    }

    public String getEntryEligibility(){
        return entryEligibility;
    }

    public boolean checkEligibility(){
        return checkEligibility;
    }

    public String get_pch_app_locked_button__button_background_color() {
        return _pch_app_locked_button__button_background_color;
    }

    public String get_pch_app_locked_button__button_text_color() {
        return _pch_app_locked_button__button_text_color;
    }

    public String get_pch_app_locked_button__button_icon_image() {
        return _pch_app_locked_button__button_icon_image;
    }

    /**
     * Returns the wide 2x image URL for Double and the regular 2x rectangle URL for Single. For
     * None it returns null, so callers must handle a missing background. Example: the JSON width
     * "DOUBLE" gives TileWidth.Double, and the method returns _pch_app_image__rectangle_wide__2x.
     */
    @Nullable
    public String getTileBackgroundUrl()
    {
        TileWidth tileWidth = getTileWidth();
        if (tileWidth == null)
        {
            return null;
        }

        // The switch calls getTileWidth again instead of using the local variable. Both calls read
        // the same field, so they give the same value unless the field changes in between.
        switch (getTileWidth())
        {
            case Double:
                return _pch_app_image__rectangle_wide__2x;
            case Single:
                return _pch_app_image_rectangle_2x;
            default:
                return null;
        }
    }

    // TILE_WIDTH// BEGIN
    public TileWidth getTileWidth()
    {
        if (this._pch_app_image__rectangle__width == null)
        {
            return TileWidth.None;
        }
        // toLowerCase without an argument uses the device's default locale.
        switch (this._pch_app_image__rectangle__width.toLowerCase())
        {
            case TILE_WIDTH_DOUBLE: return TileWidth.Double;
            case TILE_WIDTH_SINGLE: return TileWidth.Single;
            case TILE_WIDTH_NONE: return TileWidth.None;
        }
        return TileWidth.None;
    }
    // TILE_WIDTH// END

    public List<String> getSlotHomeBanners() {
        return slotHomeBanners;
    }

    public String getSlotHome2MM() {
        return slotHome2MM;
    }

    /**
     * This is the only way carouselNumber gets a value other than 0.
     */
    public void setCarouselNumber(int carouselNumber) {
        this.carouselNumber = carouselNumber;
    }

    public String getPchAppSlotsEventBanner() {
        return pchAppSlotsEventBanner;
    }

    public Integer getPchAppSlotsWinnerCount() {
        return pchAppSlotsWinnerCount;
    }

    public String getPchAppSlotsHeaderImage() {
        return pchAppSlotsHeaderImage;
    }

    public String getPchAppSlotsRound01Icon() {
        return pchAppSlotsRound01Icon;
    }

    public String getPchAppSlotsRound02Icon() {
        return pchAppSlotsRound02Icon;
    }

    public String getPchAppSlotsRound03Icon() {
        return pchAppSlotsRound03Icon;
    }

    public String getPchAppSlotsRound04Icon() {
        return pchAppSlotsRound04Icon;
    }

    public String getPchAppSlotsRound05Icon() {
        return pchAppSlotsRound05Icon;
    }

    public String getPchAppSlotsRound06Icon() {
        return pchAppSlotsRound06Icon;
    }

    public String getPchAppSlotsRound07Icon() {
        return pchAppSlotsRound07Icon;
    }

    public String getPchAppSlotsHeaderText() {
        return pchAppSlotsHeaderText;
    }

    public String getPchAppSlotsFooterTextNewUser() {
        return pchAppSlotsFooterTextNewUser;
    }

    public String getPchAppSlotsFooterTextReturningUser() {
        return pchAppSlotsFooterTextReturningUser;
    }

    public String getPchAppSlotsTournamentRulesUrl() {
        return pchAppSlotsTournamentRulesUrl;
    }

    public String getPchAppSlotsTokenMultiplier() {
        return pchAppSlotsTokenMultiplier;
    }

    public String getSweepRules() {
        return sweepRules;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * Never returns null: a missing or null "cash_frenzy_badge" reads as Boolean.FALSE, while an
     * explicit true or false passes through.
     */
    public Boolean getCashFrenzyBadge() {
        return cashFrenzyBadge!=null ? cashFrenzyBadge : Boolean.FALSE;
    }

    public String getCarouselMission1CarouselBackGroundColor() {
        return carouselMission1CarouselBackGroundColor;
    }

    public String getCarouselMission1BonusAmount() {
        return carouselMission1BonusAmount;
    }

    public String getCarouselMission1DailyPrizeBonusName() {
        return carouselMission1DailyPrizeBonusName;
    }

    public String getCarouselMission1DailyPrizeBonusAmount() {
        return carouselMission1DailyPrizeBonusAmount;
    }

    public String getCarouselMission1BonusDescription() {
        return carouselMission1BonusDescription;
    }

    public String getCarouselMission1TrackerBackGroundColor() {
        return carouselMission1TrackerBackGroundColor;
    }

    public String getCarouselMission1TrackerCompletedColor() {
        return carouselMission1TrackerCompletedColor;
    }

    public String getCarouselMission1TrackerUncompletedColor() {
        return carouselMission1TrackerUncompletedColor;
    }

    public String getCarouselTransitionAnimation() {
        return carouselTransitionAnimation;
    }

    public String getCarouselMission1BonusCP() {
        return carouselMission1BonusCP;
    }

    public String getCompleteAnimationColorBase() {
        return completeAnimationColorBase;
    }

    public String getCompleteAnimationColorAccent() {
        return completeAnimationColorAccent;
    }

    public String getTokenMultiplierFinal() {
        return tokenMultiplierFinal;
    }

    /**
     * May return null. A non-null result is the list held by this entry.
     */
    public List<String> getCarouselMission1NormalCPs() {
        return carouselMission1NormalCPs;
    }

    public String getCarouselMission1TrackerTokenMultiplier() {
        return carouselMission1TrackerTokenMultiplier;
    }

    public String getCarouselMission1CarouselBackGroundColor2() {
        return carouselMission1CarouselBackGroundColor2;
    }

    public String getCarouselMission2CarouselBackGroundColor() {
        return carouselMission2CarouselBackGroundColor;
    }

    public String getCarouselMission2BonusAmount() {
        return carouselMission2BonusAmount;
    }

    public String getCarouselMission2DailyPrizeBonusName() {
        return carouselMission2DailyPrizeBonusName;
    }

    public String getCarouselMission2DailyPrizeBonusAmount() {
        return carouselMission2DailyPrizeBonusAmount;
    }

    public String getCarouselMission2BonusDescription() {
        return carouselMission2BonusDescription;
    }

    public String getCarouselMission2TrackerBackGroundColor() {
        return carouselMission2TrackerBackGroundColor;
    }

    public String getCarouselMission2TrackerCompletedColor() {
        return carouselMission2TrackerCompletedColor;
    }

    public String getCarouselMission2TrackerUncompletedColor() {
        return carouselMission2TrackerUncompletedColor;
    }

    public String getCarouselMission2BonusCP() {
        return carouselMission2BonusCP;
    }

    /**
     * Same as the mission 1 list: it may return null, and a non-null result is the list held by
     * this entry.
     */
    public List<String> getCarouselMission2NormalCPs() {
        return carouselMission2NormalCPs;
    }

    public String getCarouselMission2TrackerTokenMultiplier() {
        return carouselMission2TrackerTokenMultiplier;
    }

    public String getCarouselMission2CarouselBackGroundColor2() {
        return carouselMission2CarouselBackGroundColor2;
    }

    public AnimationThresholds getAnimationThresholds() {
        return animationThresholds;
    }

    /**
     * Returns 0 unless setCarouselNumber has been called.
     */
    public int getCarouselNumber() {
        return carouselNumber;
    }
}
