/*
 * Holds integer identifiers grouped into seven nested classes by kind: strings, dimensions,
 * drawables, view ids, layouts, menus and plurals, going by the class names. Other code reads them
 * by qualified name, such as CouponResources.StringResources.ok. No methods are declared; the only
 * code that runs is one static initializer per nested class, which assigns that class's fields
 * declared without an initializer. Fields with a literal initializer are compile-time constants,
 * while the statically assigned ones are read from the field at run time. Within each nested class
 * every value shares the same upper 16 bits, such as 0x7f0f for strings and 0x7f06 for dimensions,
 * so values from different nested classes never coincide.
 */
package no.dravanor.loyaltyapp.components.coupons;

/**
 * Declares nothing but static nested classes, so no outer instance is needed to reach a field, and
 * being final it cannot be subclassed. Each nested class is initialized on its own when first
 * actively used, so reading a statically assigned field of StringResources does not initialize
 * IdResources.
 */
public final class CouponResources {

    /**
     * Every value here lies between 0x7f0f0000 and 0x7f0f016f. The fields with literal
     * initializers are declared in ascending value order. The blank finals are listed among them
     * by name and get their values from the static block below, so both lists must be read
     * together to see which values are taken.
     */
    public static final class StringResources {

        /**
         * The abc_ run takes 29 consecutive values, 0x7f0f0000 through 0x7f0f001c: 0x1c is 28,
         * plus one for the zero entry. These are constant variables, so a class compiled against
         * them holds the literal value and keeps it until it is recompiled, even if the number
         * here changes.
         */
        public static final int abc_action_bar_home_description = 0x7f0f0000;
        public static final int abc_action_bar_up_description = 0x7f0f0001;
        public static final int abc_action_menu_overflow_description = 0x7f0f0002;
        public static final int abc_action_mode_done = 0x7f0f0003;
        public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
        public static final int abc_activitychooserview_choose_application = 0x7f0f0005;
        public static final int abc_capital_off = 0x7f0f0006;
        public static final int abc_capital_on = 0x7f0f0007;
        public static final int abc_font_family_body_1_material = 0x7f0f0008;
        public static final int abc_font_family_body_2_material = 0x7f0f0009;
        public static final int abc_font_family_button_material = 0x7f0f000a;
        public static final int abc_font_family_caption_material = 0x7f0f000b;
        public static final int abc_font_family_display_1_material = 0x7f0f000c;
        public static final int abc_font_family_display_2_material = 0x7f0f000d;
        public static final int abc_font_family_display_3_material = 0x7f0f000e;
        public static final int abc_font_family_display_4_material = 0x7f0f000f;
        public static final int abc_font_family_headline_material = 0x7f0f0010;
        public static final int abc_font_family_menu_material = 0x7f0f0011;
        public static final int abc_font_family_subhead_material = 0x7f0f0012;
        public static final int abc_font_family_title_material = 0x7f0f0013;
        public static final int abc_search_hint = 0x7f0f0014;
        public static final int abc_searchview_description_clear = 0x7f0f0015;
        public static final int abc_searchview_description_query = 0x7f0f0016;
        public static final int abc_searchview_description_search = 0x7f0f0017;
        public static final int abc_searchview_description_submit = 0x7f0f0018;
        public static final int abc_searchview_description_voice = 0x7f0f0019;
        public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;
        public static final int abc_toolbar_collapse_description = 0x7f0f001c;

        /**
         * Blank final: it has no initializer and gets 0x7f0f002b in the static block. Because it
         * is not a constant variable, each read goes through the field at run time and first
         * triggers initialization of StringResources. For the same reason it cannot serve as a
         * switch case label or an annotation element value.
         */
        public final static int activating;
        /**
         * The step from 0x7f0f001c above to 0x7f0f0023 here is 7, so the numbering has gaps and an
         * identifier cannot be found by adding one to a neighbour's value.
         */
        public final static int action_login = 0x7f0f0023;
        /**
         * activate_offer at 0x7f0f002a and add_to_favourites at 0x7f0f002c bracket activating,
         * whose 0x7f0f002b is set in the static block, so literal and statically assigned values
         * interleave.
         */
        public final static int activate_offer = 0x7f0f002a;
        public final static int add_to_favourites = 0x7f0f002c;
        public final static int added_to_favourites = 0x7f0f002d;
        public final static int app_name = 0x7f0f002e;
        public final static int appbar_scrolling_view_behavior = 0x7f0f002f;
        /**
         * Together with cancel's 0x7f0f003a from the static block and character_counter_pattern's
         * 0x7f0f003b, the values 0x7f0f0038 and 0x7f0f0039 here form one unbroken run split
         * between the two ways of assigning.
         */
        public final static int bonus_program_insufficient_level_error = 0x7f0f0038;
        public final static int bottom_sheet_behavior = 0x7f0f0039;
        /**
         * Blank final set to 0x7f0f003a; a read of it, unlike a read of its constant neighbours,
         * initializes StringResources.
         */
        public final static int cancel;
        public final static int character_counter_pattern = 0x7f0f003b;
        /**
         * coupon_link_choose_browser, deep_linking_scheme and error_no_browser_found are blank
         * finals that take 0x7f0f006d, 0x7f0f007e and 0x7f0f009e. The last of these sits directly
         * below error_not_authenticated at 0x7f0f009f.
         */
        public final static int coupon_link_choose_browser;
        public final static int deep_linking_scheme;
        public final static int error_no_browser_found;
        public final static int error_not_authenticated = 0x7f0f009f;
        /**
         * Gets 0x7f0f00a2 from the static block, which places it between error_not_authenticated
         * at 0x7f0f009f and font_path at 0x7f0f00a8.
         */
        public final static int error_unknown;
        public final static int font_path = 0x7f0f00a8;
        public final static int font_path_bold = 0x7f0f00a9;
        public final static int internal_error = 0x7f0f00d4;
        public final static int login = 0x7f0f00d6;
        public final static int message_guest_state = 0x7f0f00e2;
        public final static int network_api_error = 0x7f0f00e7;
        public final static int network_unavailable_error = 0x7f0f00e8;
        public final static int no_internet_connection = 0x7f0f00ed;
        /**
         * The six offer_ fields from here, together with ok, are all blank finals. They receive
         * the seven consecutive values 0x7f0f00ee through 0x7f0f00f4, which fall between
         * no_internet_connection at 0x7f0f00ed and password_toggle_content_description at
         * 0x7f0f0108.
         */
        public final static int offer_activation_consequences;
        public final static int offer_activation_title;
        public final static int offer_collections_empty;
        public final static int offer_elapsed_usage_limit_reached;
        public final static int offer_elapsed_usage_limited;
        public final static int offer_elapsed_usage_not_limited;
        public final static int ok;
        /**
         * Six consecutive constants, 0x7f0f0108 through 0x7f0f010d, ending with
         * position_indicator.
         */
        public final static int password_toggle_content_description = 0x7f0f0108;
        public final static int path_password_eye = 0x7f0f0109;
        public final static int path_password_eye_mask_strike_through = 0x7f0f010a;
        public final static int path_password_eye_mask_visible = 0x7f0f010b;
        public final static int path_password_strike_through = 0x7f0f010c;
        public final static int position_indicator = 0x7f0f010d;
        public final static int search_menu_title = 0x7f0f0144;
        /**
         * share_coupon_button and share_coupon_message take 0x7f0f0147 and 0x7f0f0148 from the
         * static block. Outside the offer_ run, they are the only consecutive pair assigned there.
         */
        public final static int share_coupon_button;
        public final static int share_coupon_message;
        public final static int status_bar_notification_info_overflow = 0x7f0f0150;
        public final static int title_activity_offer_collections = 0x7f0f0159;
        public final static int title_activity_offer_details = 0x7f0f015a;
        public final static int title_coupon_categories_activity = 0x7f0f015d;
        public final static int title_coupon_details_activity = 0x7f0f015e;
        /**
         * unauthorized_error, unavailable_error and unexpected_error hold 0x7f0f016a through
         * 0x7f0f016c. The highest value in this class, 0x7f0f016f, belongs to
         * webview_offer_activation_consequences from the static block.
         */
        public final static int unauthorized_error = 0x7f0f016a;
        public final static int unavailable_error = 0x7f0f016b;
        public final static int unexpected_error = 0x7f0f016c;
        /**
         * Declared last and also assigned last below. Order inside the static block does not
         * matter, because each assignment is an independent literal.
         */
        public final static int webview_offer_activation_consequences;

        // Assigned at class initialisation, so these are not compile-time constants.
        static {
            // Runs once, when StringResources is initialized, and must assign each of the 16 blank
            // finals above exactly once. The compiler rejects the class if one is left out or
            // assigned twice, so a new field without an initializer needs a matching line here.
            activating = 0x7f0f002b;
            cancel = 0x7f0f003a;
            coupon_link_choose_browser = 0x7f0f006d;
            deep_linking_scheme = 0x7f0f007e;
            error_no_browser_found = 0x7f0f009e;
            error_unknown = 0x7f0f00a2;
            offer_activation_consequences = 0x7f0f00ee;
            offer_activation_title = 0x7f0f00ef;
            offer_collections_empty = 0x7f0f00f0;
            offer_elapsed_usage_limit_reached = 0x7f0f00f1;
            offer_elapsed_usage_limited = 0x7f0f00f2;
            offer_elapsed_usage_not_limited = 0x7f0f00f3;
            ok = 0x7f0f00f4;
            share_coupon_button = 0x7f0f0147;
            share_coupon_message = 0x7f0f0148;
            webview_offer_activation_consequences = 0x7f0f016f;
        }
    }

    /**
     * Every value has upper half 0x7f06. Only offer_details_default_bottom_sheet_translation is
     * assigned statically; every other field is a constant variable, so reading those fields never
     * initializes this class.
     */
    public static final class DimenResources {
        /**
         * The abc_ run covers 74 consecutive values, 0x7f060000 through 0x7f060049: 0x49 is 73,
         * plus one for the zero entry.
         */
        public static final int abc_action_bar_content_inset_material = 0x7f060000;
        public static final int abc_action_bar_content_inset_with_nav = 0x7f060001;
        public static final int abc_action_bar_default_height_material = 0x7f060002;
        public static final int abc_action_bar_default_padding_end_material = 0x7f060003;
        public static final int abc_action_bar_default_padding_start_material = 0x7f060004;
        public static final int abc_action_bar_elevation_material = 0x7f060005;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060006;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f060007;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f060008;
        public static final int abc_action_bar_progress_bar_size = 0x7f060009;
        public static final int abc_action_bar_stacked_max_height = 0x7f06000a;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000b;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000c;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000d;
        public static final int abc_action_button_min_height_material = 0x7f06000e;
        public static final int abc_action_button_min_width_material = 0x7f06000f;
        public static final int abc_action_button_min_width_overflow_material = 0x7f060010;
        public static final int abc_alert_dialog_button_bar_height = 0x7f060011;
        public static final int abc_button_inset_horizontal_material = 0x7f060012;
        public static final int abc_button_inset_vertical_material = 0x7f060013;
        public static final int abc_button_padding_horizontal_material = 0x7f060014;
        public static final int abc_button_padding_vertical_material = 0x7f060015;
        public static final int abc_cascading_menus_min_smallest_width = 0x7f060016;
        public static final int abc_config_prefDialogWidth = 0x7f060017;
        public static final int abc_control_corner_material = 0x7f060018;
        public static final int abc_control_inset_material = 0x7f060019;
        public static final int abc_control_padding_material = 0x7f06001a;
        public static final int abc_dialog_fixed_height_major = 0x7f06001b;
        public static final int abc_dialog_fixed_height_minor = 0x7f06001c;
        public static final int abc_dialog_fixed_width_major = 0x7f06001d;
        public static final int abc_dialog_fixed_width_minor = 0x7f06001e;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f06001f;
        public static final int abc_dialog_list_padding_top_no_title = 0x7f060020;
        public static final int abc_dialog_min_width_major = 0x7f060021;
        public static final int abc_dialog_min_width_minor = 0x7f060022;
        public static final int abc_dialog_padding_material = 0x7f060023;
        public static final int abc_dialog_padding_top_material = 0x7f060024;
        public static final int abc_dialog_title_divider_material = 0x7f060025;
        public static final int abc_disabled_alpha_material_dark = 0x7f060026;
        public static final int abc_disabled_alpha_material_light = 0x7f060027;
        public static final int abc_dropdownitem_icon_width = 0x7f060028;
        public static final int abc_dropdownitem_text_padding_left = 0x7f060029;
        public static final int abc_dropdownitem_text_padding_right = 0x7f06002a;
        public static final int abc_edit_text_inset_bottom_material = 0x7f06002b;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f06002c;
        public static final int abc_edit_text_inset_top_material = 0x7f06002d;
        public static final int abc_floating_window_z = 0x7f06002e;
        public static final int abc_list_item_padding_horizontal_material = 0x7f06002f;
        public static final int abc_panel_menu_list_width = 0x7f060030;
        public static final int abc_progress_bar_height_material = 0x7f060031;
        public static final int abc_search_view_preferred_height = 0x7f060032;
        public static final int abc_search_view_preferred_width = 0x7f060033;
        public static final int abc_seekbar_track_background_height_material = 0x7f060034;
        public static final int abc_seekbar_track_progress_height_material = 0x7f060035;
        public static final int abc_select_dialog_padding_start_material = 0x7f060036;
        public static final int abc_switch_padding = 0x7f060037;
        public static final int abc_text_size_body_1_material = 0x7f060038;
        public static final int abc_text_size_body_2_material = 0x7f060039;
        public static final int abc_text_size_button_material = 0x7f06003a;
        public static final int abc_text_size_caption_material = 0x7f06003b;
        public static final int abc_text_size_display_1_material = 0x7f06003c;
        public static final int abc_text_size_display_2_material = 0x7f06003d;
        public static final int abc_text_size_display_3_material = 0x7f06003e;
        public static final int abc_text_size_display_4_material = 0x7f06003f;
        public static final int abc_text_size_headline_material = 0x7f060040;
        public static final int abc_text_size_large_material = 0x7f060041;
        public static final int abc_text_size_medium_material = 0x7f060042;
        public static final int abc_text_size_menu_header_material = 0x7f060043;
        public static final int abc_text_size_menu_material = 0x7f060044;
        public static final int abc_text_size_small_material = 0x7f060045;
        public static final int abc_text_size_subhead_material = 0x7f060046;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f060047;
        public static final int abc_text_size_title_material = 0x7f060048;
        public static final int abc_text_size_title_material_toolbar = 0x7f060049;
        /**
         * The action_bar_ and activation_footer_ fields continue the run up to 0x7f06004f. The
         * next declared value, big_spacing at 0x7f06005f, is 16 higher.
         */
        public static final int action_bar_icon_text_margin = 0x7f06004a;
        public static final int action_bar_menu_indicator = 0x7f06004b;
        public static final int action_bar_menu_indicator_negative = 0x7f06004c;
        public static final int action_bar_text_button_horizontal_padding = 0x7f06004d;
        public static final int activation_footer_padding_top = 0x7f06004e;
        public static final int activation_footer_progress_height = 0x7f06004f;
        public static final int big_spacing = 0x7f06005f;
        /**
         * cardview_ takes 0x7f060060 to 0x7f060062, and compat_ resumes at 0x7f060073. A number
         * with no field in this list is not proof that it is free, because the static block also
         * assigns values.
         */
        public static final int cardview_compat_inset_shadow = 0x7f060060;
        public static final int cardview_default_elevation = 0x7f060061;
        public static final int cardview_default_radius = 0x7f060062;
        public static final int compat_button_inset_horizontal_material = 0x7f060073;
        public static final int compat_button_inset_vertical_material = 0x7f060074;
        public static final int compat_button_padding_horizontal_material = 0x7f060075;
        public static final int compat_button_padding_vertical_material = 0x7f060076;
        public static final int compat_control_corner_material = 0x7f060077;
        /**
         * content_item_title_text at 0x7f060078 is followed by the couponitem_ run, which starts
         * at 0x7f06007a.
         */
        public static final int content_item_title_text = 0x7f060078;

        //Coupon
        public static final int couponitem_description_margin_bottom = 0x7f06007a;
        /**
         * The 13 couponitem_ fields take the contiguous values 0x7f06007a through 0x7f060086,
         * since 0x86 minus 0x7a is 12. Each name has a griditem_ counterpart further down with the
         * same suffix, in the same order.
         */
        public static final int couponitem_description_margin_top = 0x7f06007b;
        public static final int couponitem_footer_margin_bottom = 0x7f06007c;
        public static final int couponitem_footer_margin_top = 0x7f06007d;
        public static final int couponitem_text_description = 0x7f06007e;
        public static final int couponitem_text_footer = 0x7f06007f;
        public static final int couponitem_text_title = 0x7f060080;
        public static final int couponitem_textcontainer_padding_bottom = 0x7f060081;
        public static final int couponitem_textcontainer_padding_left = 0x7f060082;
        public static final int couponitem_textcontainer_padding_right = 0x7f060083;
        public static final int couponitem_textcontainer_padding_top = 0x7f060084;
        public static final int couponitem_title_margin_bottom = 0x7f060085;
        public static final int couponitem_title_margin_top = 0x7f060086;

        /**
         * The design_ fields run from 0x7f06008c to 0x7f0600b1 without a break, 38 values in all
         * (0xb1 minus 0x8c is 37, plus one).
         */
        public static final int design_appbar_elevation = 0x7f06008c;
        public static final int design_bottom_navigation_active_item_max_width = 0x7f06008d;
        public static final int design_bottom_navigation_active_text_size = 0x7f06008e;
        public static final int design_bottom_navigation_elevation = 0x7f06008f;
        public static final int design_bottom_navigation_height = 0x7f060090;
        public static final int design_bottom_navigation_item_max_width = 0x7f060091;
        public static final int design_bottom_navigation_item_min_width = 0x7f060092;
        public static final int design_bottom_navigation_margin = 0x7f060093;
        public static final int design_bottom_navigation_shadow_height = 0x7f060094;
        public static final int design_bottom_navigation_text_size = 0x7f060095;
        public static final int design_bottom_sheet_modal_elevation = 0x7f060096;
        public static final int design_bottom_sheet_peek_height_min = 0x7f060097;
        public static final int design_fab_border_width = 0x7f060098;
        public static final int design_fab_elevation = 0x7f060099;
        public static final int design_fab_image_size = 0x7f06009a;
        public static final int design_fab_size_mini = 0x7f06009b;
        public static final int design_fab_size_normal = 0x7f06009c;
        public static final int design_fab_translation_z_pressed = 0x7f06009d;
        public static final int design_navigation_elevation = 0x7f06009e;
        public static final int design_navigation_icon_padding = 0x7f06009f;
        public static final int design_navigation_icon_size = 0x7f0600a0;
        public static final int design_navigation_max_width = 0x7f0600a1;
        public static final int design_navigation_padding_bottom = 0x7f0600a2;
        public static final int design_navigation_separator_vertical_padding = 0x7f0600a3;
        public static final int design_snackbar_action_inline_max_width = 0x7f0600a4;
        public static final int design_snackbar_background_corner_radius = 0x7f0600a5;
        public static final int design_snackbar_elevation = 0x7f0600a6;
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0600a7;
        public static final int design_snackbar_max_width = 0x7f0600a8;
        public static final int design_snackbar_min_width = 0x7f0600a9;
        public static final int design_snackbar_padding_horizontal = 0x7f0600aa;
        public static final int design_snackbar_padding_vertical = 0x7f0600ab;
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0600ac;
        public static final int design_snackbar_text_size = 0x7f0600ad;
        public static final int design_tab_max_width = 0x7f0600ae;
        public static final int design_tab_scrollable_min_width = 0x7f0600af;
        public static final int design_tab_text_size = 0x7f0600b0;
        public static final int design_tab_text_size_2line = 0x7f0600b1;
        public static final int disabled_alpha_material_dark = 0x7f0600b2;
        public static final int disabled_alpha_material_light = 0x7f0600b3;
        public static final int fab_spacing = 0x7f0600b4;
        /**
         * The fastscroll_ values 0x7f0600b8, 0x7f0600bc and 0x7f0600bd are declared next to each
         * other but are not consecutive.
         */
        public static final int fastscroll_default_thickness = 0x7f0600b8;
        public static final int fastscroll_margin = 0x7f0600bc;
        public static final int fastscroll_minimum_range = 0x7f0600bd;
        /**
         * grid_spacing at 0x7f0600c3 directly precedes the griditem_ run.
         */
        public static final int grid_spacing = 0x7f0600c3;

        //Grid Item
        public static final int griditem_description_margin_bottom = 0x7f0600c4;
        /**
         * The 13 griditem_ fields take 0x7f0600c4 through 0x7f0600d0 and line up one to one with
         * the couponitem_ fields. Each value is its couponitem_ partner plus 0x4a: for the
         * description bottom margin, 0x7a plus 0x4a gives 0xc4. This is a property of the values
         * as written, not a rule the class enforces.
         */
        public static final int griditem_description_margin_top = 0x7f0600c5;
        public static final int griditem_footer_margin_bottom = 0x7f0600c6;
        public static final int griditem_footer_margin_top = 0x7f0600c7;
        public static final int griditem_text_description = 0x7f0600c8;
        public static final int griditem_text_footer = 0x7f0600c9;
        public static final int griditem_text_title = 0x7f0600ca;
        public static final int griditem_textcontainer_padding_bottom = 0x7f0600cb;
        public static final int griditem_textcontainer_padding_left = 0x7f0600cc;
        public static final int griditem_textcontainer_padding_right = 0x7f0600cd;
        public static final int griditem_textcontainer_padding_top = 0x7f0600ce;
        public static final int griditem_title_margin_bottom = 0x7f0600cf;
        public static final int griditem_title_margin_top = 0x7f0600d0;

        /**
         * highlight_, hint_ and hint_pressed_ take seven consecutive values, 0x7f0600d1 to
         * 0x7f0600d7.
         */
        public static final int highlight_alpha_material_colored = 0x7f0600d1;
        public static final int highlight_alpha_material_dark = 0x7f0600d2;
        public static final int highlight_alpha_material_light = 0x7f0600d3;
        public static final int hint_alpha_material_dark = 0x7f0600d4;
        public static final int hint_alpha_material_light = 0x7f0600d5;
        public static final int hint_pressed_alpha_material_dark = 0x7f0600d6;
        public static final int hint_pressed_alpha_material_light = 0x7f0600d7;
        public static final int icon_action_bar = 0x7f0600d8;
        /**
         * The inner_content_ values 0x7f0600da to 0x7f0600dc follow icon_action_bar at 0x7f0600d8;
         * no field here holds 0x7f0600d9.
         */
        public static final int inner_content_bottom_padding = 0x7f0600da;
        public static final int inner_content_padding = 0x7f0600db;
        public static final int inner_content_text = 0x7f0600dc;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600dd;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600de;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600df;
        public static final int label_text = 0x7f0600e0;
        public static final int label_text_padding_bottom = 0x7f0600e1;
        public static final int navigation_drawer_width = 0x7f0600e5;
        public static final int normal_spacing = 0x7f0600e6;
        /**
         * The 15 notification_ fields run from 0x7f0600e7 to 0x7f0600f5 without a break.
         */
        public static final int notification_action_icon_size = 0x7f0600e7;
        public static final int notification_action_text_size = 0x7f0600e8;
        public static final int notification_big_circle_margin = 0x7f0600e9;
        public static final int notification_content_margin_start = 0x7f0600ea;
        public static final int notification_large_icon_height = 0x7f0600eb;
        public static final int notification_large_icon_width = 0x7f0600ec;
        public static final int notification_main_column_padding_top = 0x7f0600ed;
        public static final int notification_media_narrow_margin = 0x7f0600ee;
        public static final int notification_right_icon_size = 0x7f0600ef;
        public static final int notification_right_side_padding_top = 0x7f0600f0;
        public static final int notification_small_icon_background_padding = 0x7f0600f1;
        public static final int notification_small_icon_size_as_large = 0x7f0600f2;
        public static final int notification_subtext_size = 0x7f0600f3;
        public static final int notification_top_pad = 0x7f0600f4;
        public static final int notification_top_pad_large_text = 0x7f0600f5;

        /**
         * The offer_details_ run spans 0x7f0600f6 to 0x7f060103, followed by offer_footer_stroke
         * at 0x7f060104. Its one blank final takes 0x7f0600f7 from the static block, so the run
         * only looks broken when the literal values are read alone.
         */
        public static final int offer_details_activation_footer_elevation = 0x7f0600f6;
        /**
         * The single blank final of DimenResources. Reading it initializes this class, which runs
         * only the one assignment below.
         */
        public static final int offer_details_default_bottom_sheet_translation;
        public static final int offer_details_footer_text = 0x7f0600f8;
        public static final int offer_details_margin = 0x7f0600f9;
        public static final int offer_details_padding = 0x7f0600fa;
        public static final int offer_details_primary_header_margin_bottom = 0x7f0600fb;
        public static final int offer_details_primary_header_margin_top = 0x7f0600fc;
        public static final int offer_details_primary_header_text = 0x7f0600fd;
        public static final int offer_details_secondary_header_margin_bottom = 0x7f0600fe;
        public static final int offer_details_secondary_header_margin_top = 0x7f0600ff;
        public static final int offer_details_secondary_header_text = 0x7f060100;
        public static final int offer_details_text = 0x7f060101;
        public static final int offer_details_text_margin_bottom = 0x7f060102;
        public static final int offer_details_text_margin_top = 0x7f060103;
        public static final int offer_footer_stroke = 0x7f060104;
        /**
         * The small_ and temporary_indicator_ fields hold 0x7f06010e to 0x7f060113, 10 above
         * offer_footer_stroke.
         */
        public static final int small_label_text = 0x7f06010e;
        public static final int small_label_text_padding = 0x7f06010f;
        public static final int small_spacing = 0x7f060110;
        public static final int temporary_indicator_border_radius = 0x7f060111;
        public static final int temporary_indicator_horizontal_padding = 0x7f060112;
        public static final int temporary_indicator_vertical_padding = 0x7f060113;
        /**
         * The eight tooltip_ fields end the class at 0x7f06011b, its highest value.
         */
        public static final int tooltip_corner_radius = 0x7f060114;
        public static final int tooltip_horizontal_padding = 0x7f060115;
        public static final int tooltip_margin = 0x7f060116;
        public static final int tooltip_precise_anchor_extra_offset = 0x7f060117;
        public static final int tooltip_precise_anchor_threshold = 0x7f060118;
        public static final int tooltip_vertical_padding = 0x7f060119;
        public static final int tooltip_y_offset_non_touch = 0x7f06011a;
        public static final int tooltip_y_offset_touch = 0x7f06011b;

        // Assigned at class initialisation, so this is not a compile-time constant.
        static {
            // The only statement in this static block. Removing it leaves the blank final
            // unassigned, which the compiler rejects.
            offer_details_default_bottom_sheet_translation = 0x7f0600f7;
        }
    }

    /**
     * Every value has upper half 0x7f07. Unlike the string and dimension classes, declaration
     * order here does not follow value order. Modifiers appear as both static final and final
     * static, which mean the same thing.
     */
    public static final class DrawableResources {
        /**
         * The abc_ and avd_ fields take 85 consecutive values, 0x7f070006 through 0x7f07005a: 0x5a
         * minus 0x06 is 84, plus one for the first.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
        public static final int abc_action_bar_item_background_material = 0x7f070007;
        public static final int abc_btn_borderless_material = 0x7f070008;
        public static final int abc_btn_check_material = 0x7f070009;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
        public static final int abc_btn_colored_material = 0x7f07000c;
        public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
        public static final int abc_btn_radio_material = 0x7f07000e;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
        public static final int abc_cab_background_internal_bg = 0x7f070013;
        public static final int abc_cab_background_top_material = 0x7f070014;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
        public static final int abc_control_background_material = 0x7f070016;
        public static final int abc_dialog_material_background = 0x7f070017;
        public static final int abc_edit_text_material = 0x7f070018;
        public static final int abc_ic_ab_back_material = 0x7f070019;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
        public static final int abc_ic_clear_material = 0x7f07001b;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
        public static final int abc_ic_go_search_api_material = 0x7f07001d;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
        public static final int abc_ic_menu_overflow_material = 0x7f070020;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
        public static final int abc_ic_search_api_material = 0x7f070024;
        public static final int abc_ic_star_black_16dp = 0x7f070025;
        public static final int abc_ic_star_black_36dp = 0x7f070026;
        public static final int abc_ic_star_black_48dp = 0x7f070027;
        public static final int abc_ic_star_half_black_16dp = 0x7f070028;
        public static final int abc_ic_star_half_black_36dp = 0x7f070029;
        public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
        public static final int abc_ic_voice_search_api_material = 0x7f07002b;
        public static final int abc_item_background_holo_dark = 0x7f07002c;
        public static final int abc_item_background_holo_light = 0x7f07002d;
        public static final int abc_list_divider_mtrl_alpha = 0x7f07002e;
        public static final int abc_list_focused_holo = 0x7f07002f;
        public static final int abc_list_longpressed_holo = 0x7f070030;
        public static final int abc_list_pressed_holo_dark = 0x7f070031;
        public static final int abc_list_pressed_holo_light = 0x7f070032;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f070034;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f070035;
        public static final int abc_list_selector_disabled_holo_light = 0x7f070036;
        public static final int abc_list_selector_holo_dark = 0x7f070037;
        public static final int abc_list_selector_holo_light = 0x7f070038;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039;
        public static final int abc_popup_background_mtrl_mult = 0x7f07003a;
        public static final int abc_ratingbar_indicator_material = 0x7f07003b;
        public static final int abc_ratingbar_material = 0x7f07003c;
        public static final int abc_ratingbar_small_material = 0x7f07003d;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042;
        public static final int abc_seekbar_thumb_material = 0x7f070043;
        public static final int abc_seekbar_tick_mark_material = 0x7f070044;
        public static final int abc_seekbar_track_material = 0x7f070045;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f070046;
        public static final int abc_spinner_textfield_background_material = 0x7f070047;
        public static final int abc_switch_thumb_material = 0x7f070048;
        public static final int abc_switch_track_mtrl_alpha = 0x7f070049;
        public static final int abc_tab_indicator_material = 0x7f07004a;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004b;
        public static final int abc_text_cursor_material = 0x7f07004c;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004d;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004e;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004f;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070050;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070051;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f070052;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f070053;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f070054;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070055;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070056;
        public static final int abc_textfield_search_material = 0x7f070057;
        public static final int abc_vector_test = 0x7f070058;
        public static final int avd_hide_password = 0x7f070059;
        public static final int avd_show_password = 0x7f07005a;

        /**
         * The bg_ group is listed out of value order. bg_activation_footer at 0x7f07005b is
         * followed by 0x7f07005d through 0x7f070060 and then 0x7f070062, while 0x7f070061 and
         * 0x7f07005c appear a few lines below. Fields are read by name, so the ordering has no
         * effect on any value.
         */
        public final static int bg_activation_footer = 0x7f07005b;
        public final static int bg_content_item = 0x7f07005d;
        public final static int bg_content_item_bottom_border = 0x7f07005e;
        public final static int bg_content_item_grey = 0x7f07005f;
        public final static int bg_content_item_no_side_border = 0x7f070060;
        public final static int bg_inner_content_item = 0x7f070062;
        public final static int bg_main_navigation = 0x7f070064;
        public final static int bg_main_navigation_item = 0x7f070065;
        /**
         * Fills 0x7f070061, between bg_content_item_no_side_border at 0x7f070060 and
         * bg_inner_content_item at 0x7f070062.
         */
        public final static int bg_coupon_activation_footer = 0x7f070061;
        /**
         * Fills 0x7f07005c, so once the group is sorted every value from 0x7f07005b to 0x7f070062
         * is used exactly once.
         */
        public final static int bg_activation_progress = 0x7f07005c;
        public final static int coupon_activation_progress = 0x7f07009c;
        /**
         * ic_coupon_activation and ic_coupon_activation_timer hold 0x7f0700b4 and 0x7f0700b5. The
         * two used_ribbon blank finals below continue the sequence with 0x7f0700b6 and 0x7f0700b7.
         */
        public final static int ic_coupon_activation = 0x7f0700b4;
        public final static int ic_coupon_activation_timer = 0x7f0700b5;
        /**
         * Blank final set to 0x7f0700fe in the static block. That is below main_navigation_logo at
         * 0x7f070101, though it is declared far above it.
         */
        public final static int image_placeholder;
        /**
         * Declared grid before details, but the static block assigns details first with 0x7f0700b6
         * and grid second with 0x7f0700b7. Only the values matter, not either order.
         */
        public final static int ic_coupon_grid_used_ribbon;
        public final static int ic_coupon_details_used_ribbon;
        /**
         * The design_ fields run from 0x7f07009d to 0x7f0700a2, directly after
         * coupon_activation_progress at 0x7f07009c.
         */
        public static final int design_bottom_navigation_item_background = 0x7f07009d;
        public static final int design_fab_background = 0x7f07009e;
        public static final int design_ic_visibility = 0x7f07009f;
        public static final int design_ic_visibility_off = 0x7f0700a0;
        public static final int design_password_eye = 0x7f0700a1;
        public static final int design_snackbar_background = 0x7f0700a2;
        /**
         * dot_indicator and empty_logo take 0x7f0700a3 and 0x7f0700a4; the next literal value is
         * 0x7f070101.
         */
        public static final int dot_indicator = 0x7f0700a3;
        public static final int empty_logo = 0x7f0700a4;
        public static final int main_navigation_logo = 0x7f070101;
        public static final int menu_drawer = 0x7f070102;
        public static final int navigation_empty_icon = 0x7f07010c;
        /**
         * The notification_ and notify_ fields hold 12 consecutive values, 0x7f07010d to
         * 0x7f070118, right after navigation_empty_icon at 0x7f07010c.
         */
        public static final int notification_action_background = 0x7f07010d;
        public static final int notification_bg = 0x7f07010e;
        public static final int notification_bg_low = 0x7f07010f;
        public static final int notification_bg_low_normal = 0x7f070110;
        public static final int notification_bg_low_pressed = 0x7f070111;
        public static final int notification_bg_normal = 0x7f070112;
        public static final int notification_bg_normal_pressed = 0x7f070113;
        public static final int notification_icon_background = 0x7f070114;
        public static final int notification_template_icon_bg = 0x7f070115;
        public static final int notification_template_icon_low_bg = 0x7f070116;
        public static final int notification_tile_bg = 0x7f070117;
        public static final int notify_panel_notification_icon_bg = 0x7f070118;
        /**
         * temporary_indicator_background and the two tooltip_ frames close the class with
         * 0x7f07011d to 0x7f07011f.
         */
        public static final int temporary_indicator_background = 0x7f07011d;
        public static final int tooltip_frame_dark = 0x7f07011e;
        public static final int tooltip_frame_light = 0x7f07011f;

        // Assigned at class initialisation, so these are not compile-time constants.
        static {
            // Runs when DrawableResources is first initialized. The assignment order differs from
            // the declaration order, which the language allows, since each blank final needs only
            // one assignment before the block ends.
            ic_coupon_details_used_ribbon = 0x7f0700b6;
            ic_coupon_grid_used_ribbon = 0x7f0700b7;
            image_placeholder = 0x7f0700fe;
        }
    }

    /**
     * Every value has upper half 0x7f08. With 23 blank finals, it has more statically assigned
     * fields than any other nested class, so reading any of those fields initializes it.
     */
    public static final class IdResources {
        /**
         * action0 through action_mode_close_button take 17 consecutive values, 0x7f080006 to
         * 0x7f080016.
         */
        public static final int action0 = 0x7f080006;
        public static final int action_bar = 0x7f080007;
        public static final int action_bar_activity_content = 0x7f080008;
        public static final int action_bar_container = 0x7f080009;
        public static final int action_bar_root = 0x7f08000a;
        public static final int action_bar_spinner = 0x7f08000b;
        public static final int action_bar_subtitle = 0x7f08000c;
        public static final int action_bar_title = 0x7f08000d;
        public static final int action_container = 0x7f08000e;
        public static final int action_context_bar = 0x7f08000f;
        public static final int action_divider = 0x7f080010;
        public static final int action_image = 0x7f080011;
        public static final int action_menu_divider = 0x7f080012;
        public static final int action_menu_presenter = 0x7f080013;
        public static final int action_mode_bar = 0x7f080014;
        public static final int action_mode_bar_stub = 0x7f080015;
        public static final int action_mode_close_button = 0x7f080016;

        /**
         * Blank final assigned 0x7f080018 in the static block, between action_mode_close_button at
         * 0x7f080016 and action_text at 0x7f080019.
         */
        public static final int action_share;

        public static final int action_text = 0x7f080019;
        public static final int actions = 0x7f08001a;
        /**
         * activation_button, activation_details and activation_timer get the consecutive values
         * 0x7f08001b through 0x7f08001d, just after actions at 0x7f08001a.
         */
        public static final int activation_button;
        public static final int activation_details;
        public static final int activation_timer;
        public static final int activity_chooser_view_content = 0x7f08001f;
        /**
         * Gets 0x7f080021, one below add at 0x7f080022.
         */
        public static final int activity_web_webview_fragment;
        public static final int add = 0x7f080022;
        public static final int alertTitle = 0x7f080026;
        public static final int alpha = 0x7f080028;
        public static final int always = 0x7f08002a;

        /**
         * Gets 0x7f08002b, between always at 0x7f08002a and async at 0x7f08002c.
         */
        public static final int app_bar;

        public static final int async = 0x7f08002c;
        public static final int auto = 0x7f08002d;
        public static final int beginning = 0x7f080030;
        public static final int blocking = 0x7f080033;
        public static final int bottom = 0x7f080034;
        public static final int buttonPanel = 0x7f08003a;
        public static final int calligraphy_tag_id = 0x7f08003d;
        public static final int cancel_action = 0x7f08003e;
        public static final int center = 0x7f080041;
        public static final int center_horizontal = 0x7f080043;
        public static final int center_vertical = 0x7f080044;
        public static final int checkbox = 0x7f080046;
        public static final int chronometer = 0x7f080048;
        public static final int clip_horizontal = 0x7f080049;
        public static final int clip_vertical = 0x7f08004a;
        public static final int collapseActionView = 0x7f08004b;
        public static final int color = 0x7f08004c;
        public static final int container = 0x7f08006b;

        /**
         * content is 0x7f08006c. With container at 0x7f08006b, contentPanel at 0x7f08006d,
         * contentView at 0x7f08006e and contentWebView at 0x7f08006f, it forms a run of five that
         * alternates between literal and static assignment.
         */
        public static final int content;

        public static final int contentPanel = 0x7f08006d;
        public static final int contentView;

        public static final int contentWebView = 0x7f08006f;

        public static final int coordinator = 0x7f080071;
        public static final int custom = 0x7f080075;
        public static final int customPanel = 0x7f080076;
        public static final int decor_content_parent = 0x7f08007a;
        public static final int default_activity_button = 0x7f08007b;

        /**
         * Gets 0x7f08007c, directly below design_bottom_sheet at 0x7f08007d.
         */
        public static final int description;

        public static final int design_bottom_sheet = 0x7f08007d;
        public static final int design_menu_item_action_area = 0x7f08007e;
        public static final int design_menu_item_action_area_stub = 0x7f08007f;
        public static final int design_menu_item_text = 0x7f080080;
        public static final int design_navigation_view = 0x7f080081;
        public static final int disableHome = 0x7f080083;
        public static final int drawer_group = 0x7f080085;
        public static final int drawer_layout = 0x7f080086;
        public static final int edit_query = 0x7f080087;
        public static final int emptyView = 0x7f08008a;
        public static final int empty_message = 0x7f08008b;
        public static final int end = 0x7f08008d;
        public static final int end_padder = 0x7f080090;
        public static final int enterAlways = 0x7f080091;
        public static final int enterAlwaysCollapsed = 0x7f080092;
        public static final int errorView = 0x7f080094;
        public static final int exitUntilCollapsed = 0x7f080096;
        public static final int expand_activities_button = 0x7f080097;
        public static final int expanded_menu = 0x7f080098;
        public static final int fill = 0x7f0800a1;
        public static final int fill_horizontal = 0x7f0800a2;
        public static final int fill_vertical = 0x7f0800a3;
        public static final int fixed = 0x7f0800a9;

        /**
         * footer, footer_info and footer_progress are blank finals with the consecutive values
         * 0x7f0800ab to 0x7f0800ad, followed by forever at 0x7f0800ae.
         */
        public static final int footer;

        public static final int footer_info;
        public static final int footer_progress;

        public static final int forever = 0x7f0800ae;
        public static final int ghost_view = 0x7f0800b2;
        public static final int guestView = 0x7f0800b4;

        public static final int guest_button = 0x7f0800b5;
        public static final int guest_message = 0x7f0800b6;

        public static final int home = 0x7f0800b8;
        public static final int homeAsUp = 0x7f0800b9;

        public static final int icon = 0x7f0800bb;
        public static final int icon_group = 0x7f0800bc;
        public static final int ifRoom = 0x7f0800be;

        /**
         * Gets 0x7f0800bf, between ifRoom at 0x7f0800be and info at 0x7f0800c1.
         */
        public static final int image;

        public static final int info = 0x7f0800c1;
        public static final int italic = 0x7f0800c6;
        public static final int item_touch_helper_previous_elevation = 0x7f0800c7;
        public static final int largeLabel = 0x7f0800ce;
        public static final int left = 0x7f0800d1;
        public static final int line1 = 0x7f0800d3;
        public static final int line3 = 0x7f0800d4;
        public static final int listMode = 0x7f0800d5;
        public static final int list_item = 0x7f0800d6;
        public static final int loader_parent = 0x7f0800d9;

        public static final int loadingView = 0x7f0800da;

        public static final int masked = 0x7f0800ef;
        public static final int media_actions = 0x7f0800f0;
        public static final int message = 0x7f0800f6;
        public static final int middle = 0x7f0800f8;
        public static final int mini = 0x7f0800fa;
        public static final int multiply = 0x7f0800fd;
        public static final int navigation_drawer = 0x7f0800fe;
        public static final int navigation_header_container = 0x7f0800ff;
        public static final int never = 0x7f080100;
        public static final int none = 0x7f080102;
        public static final int normal = 0x7f080103;
        public static final int notification_background = 0x7f080104;
        public static final int notification_main_column = 0x7f080105;
        public static final int notification_main_column_container = 0x7f080106;
        public static final int offer_details_container = 0x7f080109;
        public static final int offer_details_wrapper = 0x7f08010a;

        /**
         * page_indicator and pager take 0x7f080116 and 0x7f080117 and lead straight into parallax
         * at 0x7f080118.
         */
        public static final int page_indicator;
        public static final int pager;

        public static final int parallax = 0x7f080118;
        public static final int parentPanel = 0x7f08011a;
        public static final int parent_matrix = 0x7f08011b;
        public static final int pin = 0x7f080120;

        /**
         * Gets 0x7f080126, two below progress_circular at 0x7f080128.
         */
        public static final int progress;

        public static final int progress_circular = 0x7f080128;
        public static final int progress_horizontal = 0x7f08012a;
        public static final int radio = 0x7f08012b;

        /**
         * Gets 0x7f080132, directly below right at 0x7f080133.
         */
        public static final int recycler;

        public static final int right = 0x7f080133;
        public static final int right_icon = 0x7f080134;
        public static final int right_side = 0x7f080135;
        public static final int save_image_matrix = 0x7f080139;
        public static final int save_non_transition_alpha = 0x7f08013a;
        public static final int save_scale_type = 0x7f08013b;
        public static final int screen = 0x7f08013c;
        public static final int scroll = 0x7f08013d;
        public static final int scrollIndicatorDown = 0x7f08013e;
        public static final int scrollIndicatorUp = 0x7f08013f;
        public static final int scrollView = 0x7f080140;
        public static final int scrollable = 0x7f080141;
        public static final int search_badge = 0x7f080142;
        public static final int search_bar = 0x7f080143;
        public static final int search_button = 0x7f080144;
        public static final int search_close_btn = 0x7f080145;
        public static final int search_edit_frame = 0x7f080146;
        public static final int search_go_btn = 0x7f080147;
        public static final int search_mag_icon = 0x7f080148;
        public static final int search_plate = 0x7f080149;
        public static final int search_src_text = 0x7f08014a;
        public static final int search_voice_btn = 0x7f08014b;
        public static final int select_dialog_listview = 0x7f08014e;

        /**
         * Same name as StringResources.share_coupon_button, but with a different value: 0x7f080150
         * here against 0x7f0f0147 there. Both are plain ints, so picking the wrong nested class
         * compiles without complaint and yields the other number.
         */
        public static final int share_coupon_button = 0x7f080150;

        public static final int shortcut = 0x7f080155;
        public static final int showCustom = 0x7f080156;
        public static final int showHome = 0x7f080157;
        public static final int showTitle = 0x7f080158;
        public static final int smallLabel = 0x7f08015b;
        public static final int snackbar_action = 0x7f08015c;
        public static final int snackbar_text = 0x7f08015d;
        public static final int snap = 0x7f08015e;
        public static final int spacer = 0x7f08015f;
        public static final int split_action_bar = 0x7f080160;
        public static final int src_atop = 0x7f080163;
        public static final int src_in = 0x7f080164;
        public static final int src_over = 0x7f080165;
        public static final int start = 0x7f080168;
        public static final int status_bar_latest_event_content = 0x7f08016a;
        public static final int submenuarrow = 0x7f08016b;
        public static final int submit_area = 0x7f08016d;

        /**
         * Gets 0x7f08016e, just below tabMode at 0x7f08016f; tabs below takes the next value,
         * 0x7f080170.
         */
        public static final int subtitle;

        public static final int tabMode = 0x7f08016f;

        public static final int tabs;

        public static final int tag_transition_group = 0x7f080171;
        public static final int text = 0x7f080177;
        public static final int text2 = 0x7f080178;
        public static final int textSpacerNoButtons = 0x7f080179;
        public static final int textSpacerNoTitle = 0x7f08017a;

        /**
         * Gets 0x7f08017b, between textSpacerNoTitle at 0x7f08017a and text_input_password_toggle
         * at 0x7f08017c.
         */
        public static final int text_container;

        public static final int text_input_password_toggle = 0x7f08017c;
        public static final int textinput_counter = 0x7f08017d;
        public static final int textinput_error = 0x7f08017e;
        public static final int time = 0x7f080181;
        public static final int timer_icon = 0x7f080184;
        /**
         * title and toolbar take 0x7f080185 and 0x7f080189. They bracket the literal values
         * 0x7f080186 and 0x7f080187 declared between them.
         */
        public static final int title;
        public static final int titleDividerNoCustom = 0x7f080186;
        public static final int title_template = 0x7f080187;
        public static final int toolbar;
        public static final int top = 0x7f08018a;
        public static final int topPanel = 0x7f08018b;
        public static final int touch_outside = 0x7f08018c;
        public static final int transition_current_scene = 0x7f08018d;
        public static final int transition_layout_save = 0x7f08018e;
        public static final int transition_position = 0x7f08018f;
        public static final int transition_scene_layoutid_cache = 0x7f080190;
        public static final int transition_transform = 0x7f080191;
        public static final int uniform = 0x7f080197;
        public static final int up = 0x7f080199;
        public static final int useLogo = 0x7f08019a;

        /**
         * Gets 0x7f08019b, one above useLogo at 0x7f08019a.
         */
        public static final int used_ribbon;

        /**
         * The four fields left take 0x7f0801ac to 0x7f0801b2 with gaps, and wrap_content holds the
         * highest value in the class.
         */
        public static final int view_offset_helper = 0x7f0801ac;
        public static final int visible = 0x7f0801ad;
        public static final int withText = 0x7f0801b0;
        public static final int wrap_content = 0x7f0801b2;

        // Assigned at class initialisation, so these are not compile-time constants.
        static {
            // Assigns the 23 blank finals in the order they are declared, each once. A field added
            // above without an initializer needs its line here, or the class no longer compiles.
            action_share = 0x7f080018;
            activation_button = 0x7f08001b;
            activation_details = 0x7f08001c;
            activation_timer = 0x7f08001d;
            activity_web_webview_fragment = 0x7f080021;
            app_bar = 0x7f08002b;
            content = 0x7f08006c;
            contentView = 0x7f08006e;
            description = 0x7f08007c;
            footer = 0x7f0800ab;
            footer_info = 0x7f0800ac;
            footer_progress = 0x7f0800ad;
            image = 0x7f0800bf;
            page_indicator = 0x7f080116;
            pager = 0x7f080117;
            progress = 0x7f080126;
            recycler = 0x7f080132;
            subtitle = 0x7f08016e;
            tabs = 0x7f080170;
            text_container = 0x7f08017b;
            title = 0x7f080185;
            toolbar = 0x7f080189;
            used_ribbon = 0x7f08019b;
        }
    }

    /**
     * Every value has upper half 0x7f0a. The declarations are grouped rather than sorted: the
     * view_ entries come before the notification_ entries even though their values are higher.
     */
    public static final class LayoutResources {

        /**
         * 26 consecutive abc_ values, 0x7f0a0000 to 0x7f0a0019.
         */
        public static final int abc_action_bar_title_item = 0x7f0a0000;
        public static final int abc_action_bar_up_container = 0x7f0a0001;
        public static final int abc_action_menu_item_layout = 0x7f0a0002;
        public static final int abc_action_menu_layout = 0x7f0a0003;
        public static final int abc_action_mode_bar = 0x7f0a0004;
        public static final int abc_action_mode_close_item_material = 0x7f0a0005;
        public static final int abc_activity_chooser_view = 0x7f0a0006;
        public static final int abc_activity_chooser_view_list_item = 0x7f0a0007;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0a0008;
        public static final int abc_alert_dialog_material = 0x7f0a0009;
        public static final int abc_alert_dialog_title_material = 0x7f0a000a;
        public static final int abc_dialog_title_material = 0x7f0a000b;
        public static final int abc_expanded_menu_layout = 0x7f0a000c;
        public static final int abc_list_menu_item_checkbox = 0x7f0a000d;
        public static final int abc_list_menu_item_icon = 0x7f0a000e;
        public static final int abc_list_menu_item_layout = 0x7f0a000f;
        public static final int abc_list_menu_item_radio = 0x7f0a0010;
        public static final int abc_popup_menu_header_item_layout = 0x7f0a0011;
        public static final int abc_popup_menu_item_layout = 0x7f0a0012;
        public static final int abc_screen_content_include = 0x7f0a0013;
        public static final int abc_screen_simple = 0x7f0a0014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0a0015;
        public static final int abc_screen_toolbar = 0x7f0a0016;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0a0017;
        public static final int abc_search_view = 0x7f0a0018;
        public static final int abc_select_dialog_material = 0x7f0a0019;

        /**
         * Six blank finals whose values come from the static block. They are declared in a
         * different order from their assignments: activity_offer_collections comes before
         * activity_coupon_activate here but after it there.
         */
        public static final int activity_category_details;
        public static final int activity_offer_collections;
        public static final int activity_coupon_activate;
        public static final int fragment_coupon_details;
        public static final int fragment_offer_collections_page;
        public static final int item_grid_coupon;

        /**
         * The values here go from 0x7f0a0023 to 0x7f0a0038 to 0x7f0a003f, and the design_ run then
         * continues without a break to 0x7f0a004c.
         */
        public static final int activity_main_navigation = 0x7f0a0023;
        public static final int content_coupon_details_activation_footer = 0x7f0a0038;
        public static final int design_bottom_navigation_item = 0x7f0a003f;
        public static final int design_bottom_sheet_dialog = 0x7f0a0040;
        public static final int design_layout_snackbar = 0x7f0a0041;
        public static final int design_layout_snackbar_include = 0x7f0a0042;
        public static final int design_layout_tab_icon = 0x7f0a0043;
        public static final int design_layout_tab_text = 0x7f0a0044;
        public static final int design_menu_item_action_area = 0x7f0a0045;
        public static final int design_navigation_item = 0x7f0a0046;
        public static final int design_navigation_item_header = 0x7f0a0047;
        public static final int design_navigation_item_separator = 0x7f0a0048;
        public static final int design_navigation_item_subheader = 0x7f0a0049;
        public static final int design_navigation_menu = 0x7f0a004a;
        public static final int design_navigation_menu_item = 0x7f0a004b;
        public static final int design_text_input_password_icon = 0x7f0a004c;
        public static final int layout_webview = 0x7f0a0088;

        /**
         * navigation_drawer_header at 0x7f0a008f is followed here by view_ entries from 0x7f0a00ab
         * up. notification_action at 0x7f0a0090, numerically next to it, is declared in the
         * following group.
         */
        public static final int navigation_drawer_header = 0x7f0a008f;
        public static final int view_empty = 0x7f0a00ab;
        public static final int view_error = 0x7f0a00ad;
        public static final int view_guest = 0x7f0a00ae;
        public static final int view_loading = 0x7f0a00af;
        public static final int view_toolbar = 0x7f0a00b2;

        /**
         * The notification_ and select_dialog_ entries form one unbroken run of 18 values,
         * 0x7f0a0090 to 0x7f0a00a1.
         */
        public static final int notification_action = 0x7f0a0090;
        public static final int notification_action_tombstone = 0x7f0a0091;
        public static final int notification_media_action = 0x7f0a0092;
        public static final int notification_media_cancel_action = 0x7f0a0093;
        public static final int notification_template_big_media = 0x7f0a0094;
        public static final int notification_template_big_media_custom = 0x7f0a0095;
        public static final int notification_template_big_media_narrow = 0x7f0a0096;
        public static final int notification_template_big_media_narrow_custom = 0x7f0a0097;
        public static final int notification_template_custom_big = 0x7f0a0098;
        public static final int notification_template_icon_group = 0x7f0a0099;
        public static final int notification_template_lines_media = 0x7f0a009a;
        public static final int notification_template_media = 0x7f0a009b;
        public static final int notification_template_media_custom = 0x7f0a009c;
        public static final int notification_template_part_chronometer = 0x7f0a009d;
        public static final int notification_template_part_time = 0x7f0a009e;
        public static final int select_dialog_item_material = 0x7f0a009f;
        public static final int select_dialog_multichoice_material = 0x7f0a00a0;
        public static final int select_dialog_singlechoice_material = 0x7f0a00a1;

        /**
         * At 0x7f0a00b3 this is the highest value in the class, one above view_toolbar, though it
         * is declared apart from it.
         */
        public static final int view_toolbar_with_tabs = 0x7f0a00b3;

        /**
         * These two, 0x7f0a00a2 and 0x7f0a00a3, continue straight on from
         * select_dialog_singlechoice_material at 0x7f0a00a1.
         */
        public static final int support_simple_spinner_dropdown_item = 0x7f0a00a2;
        public static final int tooltip = 0x7f0a00a3;

        // Assigned at class initialisation, so these are not compile-time constants.
        static {
            // Each value falls in a gap of the literal list. For example, 0x7f0a001b lies between
            // the abc_ run ending at 0x7f0a0019 and activity_main_navigation at 0x7f0a0023, and
            // item_grid_coupon's 0x7f0a0084 lies below layout_webview at 0x7f0a0088.
            activity_category_details = 0x7f0a001b;
            activity_coupon_activate = 0x7f0a001e;
            activity_offer_collections = 0x7f0a0026;
            fragment_coupon_details = 0x7f0a0051;
            fragment_offer_collections_page = 0x7f0a0055;
            item_grid_coupon = 0x7f0a0084;
        }
    }

    /**
     * Every value has upper half 0x7f0b; the class has one blank final and one constant.
     */
    public static final class MenuResources {

        /**
         * Blank final that receives 0x7f0b0001. Reading it initializes MenuResources, while
         * reading navigation_drawer below does not.
         */
        public final static int menu_details;

        /**
         * Shares its name with IdResources.navigation_drawer at 0x7f0800fe; the two are distinct
         * values in different ranges.
         */
        public static final int navigation_drawer = 0x7f0b0003;

        // Assigned at class initialisation, so this is not a compile-time constant.
        static {
            menu_details = 0x7f0b0001;
        }
    }

    /**
     * Every value has upper half 0x7f0d. days, hours and minutes hold 0x7f0d0000 to 0x7f0d0002 as
     * constants, and uses is assigned 0x7f0d0004 statically.
     */
    public static final class PluralResources {
        public static final int days = 0x7f0d0000;

        /**
         * Written as final static rather than static final; the order of the modifiers has no
         * effect.
         */
        public final static int hours = 0x7f0d0001;

        public static final int minutes = 0x7f0d0002;

        /**
         * Blank final whose value 0x7f0d0004 skips 0x7f0d0003. After the common prefix is removed,
         * the four values therefore cannot be treated as the indices 0 to 3.
         */
        public static final int uses;

        // Assigned at class initialisation, so this is not a compile-time constant.
        static {
            // The last static initializer in the file. Like the others, it runs once per class
            // loader and completes before the first read of uses returns.
            uses = 0x7f0d0004;
        }
    }
}
