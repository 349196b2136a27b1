/*
 * Holds named int identifiers for string entries as static fields of a final class that cannot be
 * instantiated, so other code can refer to each entry by name instead of by number. Most fields
 * are compile-time constants, which Java copies into any class that reads them when that class is
 * compiled. Three fields are blank finals set in the static initialiser, so reads of those go
 * through this class at run time. Every field holds a distinct value.
 */
package pch.apps.libraries.slotcommons;

public final class R$string {
    /**
     * Each value here is a constant expression, so it can serve as a switch case label and is
     * inlined into callers; changing it has no effect on callers until they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131886082;
    public static final int abc_action_bar_up_description = 2131886083;
    public static final int abc_action_menu_overflow_description = 2131886084;
    public static final int abc_action_mode_done = 2131886085;
    public static final int abc_activity_chooser_view_see_all = 2131886086;
    public static final int abc_activitychooserview_choose_application = 2131886087;
    public static final int abc_capital_off = 2131886088;
    public static final int abc_capital_on = 2131886089;
    public static final int abc_menu_alt_shortcut_label = 2131886090;
    public static final int abc_menu_ctrl_shortcut_label = 2131886091;
    public static final int abc_menu_delete_shortcut_label = 2131886092;
    public static final int abc_menu_enter_shortcut_label = 2131886093;
    public static final int abc_menu_function_shortcut_label = 2131886094;
    public static final int abc_menu_meta_shortcut_label = 2131886095;
    public static final int abc_menu_shift_shortcut_label = 2131886096;
    public static final int abc_menu_space_shortcut_label = 2131886097;
    public static final int abc_menu_sym_shortcut_label = 2131886098;
    public static final int abc_prepend_shortcut_label = 2131886099;
    public static final int abc_search_hint = 2131886100;
    public static final int abc_searchview_description_clear = 2131886101;
    public static final int abc_searchview_description_query = 2131886102;
    public static final int abc_searchview_description_search = 2131886103;
    public static final int abc_searchview_description_submit = 2131886104;
    public static final int abc_searchview_description_voice = 2131886105;
    public static final int abc_shareactionprovider_share_with = 2131886106;
    public static final int abc_shareactionprovider_share_with_application = 2131886107;
    public static final int abc_toolbar_collapse_description = 2131886108;
    /**
     * Values are not contiguous: this one jumps from 2131886108 to 2131886191, so no identifier
     * can be derived by adding an offset to another field.
     */
    public static final int app_name = 2131886191;
    public static final int clock_countdown_hours = 2131886238;
    public static final int clock_countdown_minutes = 2131886239;
    public static final int clock_countdown_seconds = 2131886240;
    public static final int close_error_popup = 2131886242;
    public static final int error_popup = 2131886413;
    public static final int fonts_bangers_regular = 2131886433;
    public static final int fonts_droid_sans_mono = 2131886434;
    public static final int fonts_open_sans_bold = 2131886435;
    public static final int fonts_open_sans_regular = 2131886436;
    public static final int fonts_roboto_black = 2131886437;
    public static final int fonts_roboto_bold = 2131886438;
    public static final int fonts_roboto_bold_italic = 2131886439;
    public static final int fonts_roboto_condensed_bold = 2131886440;
    public static final int fonts_roboto_condensed_light = 2131886441;
    public static final int fonts_roboto_condensed_regular = 2131886442;
    public static final int fonts_roboto_regular = 2131886443;
    public static final int modal_pop_up_close_button_content_description = 2131886626;
    public static final int processing_animation_entries = 2131886735;
    public static final int processing_animation_processing = 2131886737;
    public static final int processing_animation_sweeps_granted_complete = 2131886738;
    public static final int processing_animation_sweeps_granted_entry_1 = 2131886739;
    public static final int processing_animation_sweeps_granted_multiplier = 2131886740;
    public static final int search_menu_title = 2131886782;
    public static final int slots_home_page_progress_label = 2131886963;
    public static final int slots_home_page_timer_title = 2131886965;
    public static final int status_bar_notification_info_overflow = 2131886972;
    public static final int ui_error_unexpected = 2131887009;
    public static final int ui_ok = 2131887010;
    /**
     * Declaration order does not follow numeric order, since these values are lower than those
     * declared just above them.
     */
    public static final int component_swipe_box_token_info_content_description = 2131886270;
    public static final int component_swipe_box_token_note = 2131886271;
    public static final int component_token_earner_complete = 2131886272;
    /**
     * This field has no initialiser, so it is a blank final that the static block must assign
     * exactly once. It is not a constant expression and cannot be used as a switch case label.
     */
    public static final int component_token_earner_popup_text;
    public static final int component_token_earner_popup_title;
    public static final int component_token_earner_title = 2131886275;
    public static final int slots_home_page_progress_status;

    // Assigned at class initialisation rather than as compile-time constants
    static {
        // Each blank final declared above must be assigned here before the block ends, or the
        // class will not compile. These values fill gaps between neighbouring identifiers; for
        // example, 2131886964 sits between 2131886963 and 2131886965.
        component_token_earner_popup_text = 2131886273;
        component_token_earner_popup_title = 2131886274;
        slots_home_page_progress_status = 2131886964;
    }

    /**
     * The constructor is private and empty, so no instance can be created. Because the class is
     * also final, its fields are reached only statically.
     */
    private R$string() {
    }
}
