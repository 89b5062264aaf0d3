/*
 * Holds named int constants in two nested holder classes, one for colour entries and one for
 * drawable entries, so other code can refer to each entry by a symbolic name instead of its
 * number. None of the three classes has methods or changing state; they carry only static final
 * fields, so nothing here runs at runtime apart from class loading. Every field is initialised
 * with an int literal, which makes it a compile-time constant.
 */
package no.dravanor.loyaltyapp.components.pusher;

/**
 * Because every field below is a compile-time constant, the compiler copies its value into each
 * class that uses it, so changing a number here only takes effect in code that is recompiled
 * afterwards.
 */
public final class AppResources {

    /**
     * Colour entries are listed in alphabetical order of name, and their values rise in that same
     * order.
     */
    public static final class ColorResources {

        /**
         * The values rise but are not contiguous, so one entry can't be computed from another by
         * adding an offset.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
        public static final int abc_background_cache_hint_selector_material_light = 2131034113;
        public static final int abc_btn_colored_borderless_text_material = 2131034114;
        public static final int abc_btn_colored_text_material = 2131034115;
        public static final int abc_color_highlight_material = 2131034116;
        public static final int abc_hint_foreground_material_dark = 2131034117;
        public static final int abc_hint_foreground_material_light = 2131034118;
        public static final int abc_input_method_navigation_guard = 2131034119;
        public static final int abc_primary_text_disable_only_material_dark = 2131034120;
        public static final int abc_primary_text_disable_only_material_light = 2131034121;
        public static final int abc_primary_text_material_dark = 2131034122;
        public static final int abc_primary_text_material_light = 2131034123;
        public static final int abc_search_url_text = 2131034124;
        public static final int abc_search_url_text_normal = 2131034125;
        public static final int abc_search_url_text_pressed = 2131034126;
        public static final int abc_search_url_text_selected = 2131034127;
        public static final int abc_secondary_text_material_dark = 2131034128;
        public static final int abc_secondary_text_material_light = 2131034129;
        public static final int abc_tint_btn_checkable = 2131034130;
        public static final int abc_tint_default = 2131034131;
        public static final int abc_tint_edittext = 2131034132;
        public static final int abc_tint_seek_thumb = 2131034133;
        public static final int abc_tint_spinner = 2131034134;
        public static final int abc_tint_switch_track = 2131034135;
        public static final int accent = 2131034136;
        public static final int accent_material_dark = 2131034137;
        public static final int accent_material_light = 2131034138;
        /**
         * Example of a gap: accent_material_light is 2131034138 and background, the next name, is
         * 2131034144, so six numbers are skipped.
         */
        public static final int background = 2131034144;
        public static final int background_border = 2131034145;
        public static final int background_floating_material_dark = 2131034147;
        public static final int background_floating_material_light = 2131034148;
        public static final int background_material_dark = 2131034149;
        public static final int background_material_light = 2131034150;
        public static final int bright_foreground_disabled_material_dark = 2131034151;
        public static final int bright_foreground_disabled_material_light = 2131034152;
        public static final int bright_foreground_inverse_material_dark = 2131034153;
        public static final int bright_foreground_inverse_material_light = 2131034154;
        public static final int bright_foreground_material_dark = 2131034155;
        public static final int bright_foreground_material_light = 2131034156;
        public static final int button_material_dark = 2131034161;
        public static final int button_material_light = 2131034162;
        public static final int cardview_dark_background = 2131034163;
        public static final int cardview_light_background = 2131034164;
        public static final int cardview_shadow_end_color = 2131034165;
        public static final int cardview_shadow_start_color = 2131034166;
        /**
         * The same name also appears in DrawableResources with the value 2131165326, so references
         * must be qualified by the nested class to pick the intended one.
         */
        public static final int common_google_signin_btn_text_dark = 2131034191;
        public static final int common_google_signin_btn_text_dark_default = 2131034192;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034193;
        public static final int common_google_signin_btn_text_dark_focused = 2131034194;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034195;
        public static final int common_google_signin_btn_text_light = 2131034196;
        public static final int common_google_signin_btn_text_light_default = 2131034197;
        public static final int common_google_signin_btn_text_light_disabled = 2131034198;
        public static final int common_google_signin_btn_text_light_focused = 2131034199;
        public static final int common_google_signin_btn_text_light_pressed = 2131034200;
        public static final int common_google_signin_btn_tint = 2131034201;
        public static final int content_background = 2131034202;
        public static final int design_bottom_navigation_shadow_color = 2131034226;
        public static final int design_error = 2131034227;
        public static final int design_fab_shadow_end_color = 2131034228;
        public static final int design_fab_shadow_mid_color = 2131034229;
        public static final int design_fab_shadow_start_color = 2131034230;
        public static final int design_fab_stroke_end_inner_color = 2131034231;
        public static final int design_fab_stroke_end_outer_color = 2131034232;
        public static final int design_fab_stroke_top_inner_color = 2131034233;
        public static final int design_fab_stroke_top_outer_color = 2131034234;
        public static final int design_snackbar_background_color = 2131034235;
        public static final int design_tint_password_toggle = 2131034236;
        public static final int dim_foreground_disabled_material_dark = 2131034237;
        public static final int dim_foreground_disabled_material_light = 2131034238;
        public static final int dim_foreground_material_dark = 2131034239;
        public static final int dim_foreground_material_light = 2131034240;
        public static final int error_color_material = 2131034242;
        public static final int fab_background = 2131034243;
        public static final int foreground_material_dark = 2131034245;
        public static final int foreground_material_light = 2131034246;
        public static final int griditem_card_background = 2131034253;
        public static final int griditem_text_description = 2131034254;
        public static final int griditem_text_footer = 2131034255;
        public static final int griditem_text_title = 2131034256;
        public static final int highlighted_text_material_dark = 2131034258;
        public static final int highlighted_text_material_light = 2131034259;
        public static final int inner_content_text = 2131034271;
        public static final int label_text = 2131034272;
        public static final int main_navigation_icon = 2131034280;
        public static final int main_navigation_text = 2131034281;
        public static final int material_blue_grey_800 = 2131034282;
        public static final int material_blue_grey_900 = 2131034283;
        public static final int material_blue_grey_950 = 2131034284;
        public static final int material_deep_teal_200 = 2131034285;
        public static final int material_deep_teal_500 = 2131034286;
        public static final int material_grey_100 = 2131034287;
        public static final int material_grey_300 = 2131034288;
        public static final int material_grey_50 = 2131034289;
        public static final int material_grey_600 = 2131034290;
        public static final int material_grey_800 = 2131034291;
        public static final int material_grey_850 = 2131034292;
        public static final int material_grey_900 = 2131034293;
        public static final int navigationItemBackgroundSelectedColor = 2131034298;
        public static final int navigationItemIconNormalColor = 2131034299;
        public static final int navigationItemIconSelectedColor = 2131034300;
        public static final int navigationItemTextNormalColor = 2131034301;
        public static final int navigationItemTextSelectedColor = 2131034302;
        public static final int notification_action_color_filter = 2131034303;
        /**
         * DrawableResources also declares notification_icon_background, with the value 2131165460;
         * the two names are distinct only through their enclosing class.
         */
        public static final int notification_icon_background = 2131034304;
        public static final int notification_icon_bg_color = 2131034305;
        public static final int notification_material_background_media_default_color = 2131034306;
        public static final int primary = 2131034315;
        public static final int primary_dark = 2131034316;
        public static final int primary_dark_material_dark = 2131034317;
        public static final int primary_dark_material_light = 2131034318;
        public static final int primary_material_dark = 2131034319;
        public static final int primary_material_light = 2131034320;
        public static final int primary_text_default_material_dark = 2131034321;
        public static final int primary_text_default_material_light = 2131034322;
        public static final int primary_text_disabled_material_dark = 2131034323;
        public static final int primary_text_disabled_material_light = 2131034324;
        public static final int ripple_material_dark = 2131034332;
        public static final int ripple_material_light = 2131034333;
        public static final int secondary_text_default_material_dark = 2131034334;
        public static final int secondary_text_default_material_light = 2131034335;
        public static final int secondary_text_disabled_material_dark = 2131034336;
        public static final int secondary_text_disabled_material_light = 2131034337;
        public static final int small_text = 2131034346;
        public static final int switch_thumb_disabled_material_dark = 2131034350;
        public static final int switch_thumb_disabled_material_light = 2131034351;
        public static final int switch_thumb_material_dark = 2131034352;
        public static final int switch_thumb_material_light = 2131034353;
        public static final int switch_thumb_normal_material_dark = 2131034354;
        public static final int switch_thumb_normal_material_light = 2131034355;
        public static final int text_caption = 2131034359;
        public static final int text_primary = 2131034360;
        public static final int toolbar_tab_indicator = 2131034364;
        public static final int toolbar_tab_text = 2131034365;
        public static final int toolbar_tab_text_selected = 2131034366;
        public static final int tooltip_background_dark = 2131034367;
        public static final int tooltip_background_light = 2131034368;
        public static final int window_bcg = 2131034376;
    }

    /**
     * Drawable entries are also alphabetical with rising values. Every value here is larger than
     * every value in ColorResources: the smallest drawable value is 2131165190 and the largest
     * colour value is 2131034376. So a number from one group never equals a number from the other.
     */
    public static final class DrawableResources {

        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
        public static final int abc_action_bar_item_background_material = 2131165191;
        public static final int abc_btn_borderless_material = 2131165192;
        public static final int abc_btn_check_material = 2131165193;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
        public static final int abc_btn_colored_material = 2131165196;
        public static final int abc_btn_default_mtrl_shape = 2131165197;
        public static final int abc_btn_radio_material = 2131165198;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
        public static final int abc_cab_background_internal_bg = 2131165203;
        public static final int abc_cab_background_top_material = 2131165204;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
        public static final int abc_control_background_material = 2131165206;
        public static final int abc_dialog_material_background = 2131165207;
        public static final int abc_edit_text_material = 2131165208;
        public static final int abc_ic_ab_back_material = 2131165209;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
        public static final int abc_ic_clear_material = 2131165211;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
        public static final int abc_ic_go_search_api_material = 2131165213;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
        public static final int abc_ic_menu_overflow_material = 2131165216;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
        public static final int abc_ic_search_api_material = 2131165220;
        public static final int abc_ic_star_black_16dp = 2131165221;
        public static final int abc_ic_star_black_36dp = 2131165222;
        public static final int abc_ic_star_black_48dp = 2131165223;
        public static final int abc_ic_star_half_black_16dp = 2131165224;
        public static final int abc_ic_star_half_black_36dp = 2131165225;
        public static final int abc_ic_star_half_black_48dp = 2131165226;
        public static final int abc_ic_voice_search_api_material = 2131165227;
        public static final int abc_item_background_holo_dark = 2131165228;
        public static final int abc_item_background_holo_light = 2131165229;
        public static final int abc_list_divider_mtrl_alpha = 2131165230;
        public static final int abc_list_focused_holo = 2131165231;
        public static final int abc_list_longpressed_holo = 2131165232;
        public static final int abc_list_pressed_holo_dark = 2131165233;
        public static final int abc_list_pressed_holo_light = 2131165234;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165235;
        public static final int abc_list_selector_background_transition_holo_light = 2131165236;
        public static final int abc_list_selector_disabled_holo_dark = 2131165237;
        public static final int abc_list_selector_disabled_holo_light = 2131165238;
        public static final int abc_list_selector_holo_dark = 2131165239;
        public static final int abc_list_selector_holo_light = 2131165240;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;
        public static final int abc_popup_background_mtrl_mult = 2131165242;
        public static final int abc_ratingbar_indicator_material = 2131165243;
        public static final int abc_ratingbar_material = 2131165244;
        public static final int abc_ratingbar_small_material = 2131165245;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165250;
        public static final int abc_seekbar_thumb_material = 2131165251;
        public static final int abc_seekbar_tick_mark_material = 2131165252;
        public static final int abc_seekbar_track_material = 2131165253;
        public static final int abc_spinner_mtrl_am_alpha = 2131165254;
        public static final int abc_spinner_textfield_background_material = 2131165255;
        public static final int abc_switch_thumb_material = 2131165256;
        public static final int abc_switch_track_mtrl_alpha = 2131165257;
        public static final int abc_tab_indicator_material = 2131165258;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165259;
        public static final int abc_text_cursor_material = 2131165260;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165262;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165266;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165267;
        public static final int abc_textfield_default_mtrl_alpha = 2131165268;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;
        public static final int abc_textfield_search_material = 2131165271;
        public static final int abc_vector_test = 2131165272;
        public static final int avd_hide_password = 2131165273;
        public static final int avd_show_password = 2131165274;
        public static final int bg_content_item = 2131165277;
        public static final int bg_content_item_bottom_border = 2131165278;
        public static final int bg_content_item_grey = 2131165279;
        public static final int bg_content_item_no_side_border = 2131165280;
        public static final int bg_inner_content_item = 2131165282;
        public static final int bg_main_navigation = 2131165284;
        public static final int bg_main_navigation_item = 2131165285;
        public static final int common_full_open_on_phone = 2131165316;
        public static final int common_google_signin_btn_icon_dark = 2131165317;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165318;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165319;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165320;
        public static final int common_google_signin_btn_icon_disabled = 2131165321;
        public static final int common_google_signin_btn_icon_light = 2131165322;
        public static final int common_google_signin_btn_icon_light_focused = 2131165323;
        public static final int common_google_signin_btn_icon_light_normal = 2131165324;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165325;
        /**
         * Shares its name with ColorResources.common_google_signin_btn_text_dark but has a
         * different value, 2131165326 against 2131034191.
         */
        public static final int common_google_signin_btn_text_dark = 2131165326;
        public static final int common_google_signin_btn_text_dark_focused = 2131165327;
        public static final int common_google_signin_btn_text_dark_normal = 2131165328;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165329;
        public static final int common_google_signin_btn_text_disabled = 2131165330;
        public static final int common_google_signin_btn_text_light = 2131165331;
        public static final int common_google_signin_btn_text_light_focused = 2131165332;
        public static final int common_google_signin_btn_text_light_normal = 2131165333;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165334;
        public static final int design_bottom_navigation_item_background = 2131165341;
        public static final int design_fab_background = 2131165342;
        public static final int design_ic_visibility = 2131165343;
        public static final int design_ic_visibility_off = 2131165344;
        public static final int design_password_eye = 2131165345;
        public static final int design_snackbar_background = 2131165346;
        public static final int dot_indicator = 2131165347;
        public static final int empty_logo = 2131165348;
        public static final int googleg_disabled_color_18 = 2131165352;
        public static final int googleg_standard_color_18 = 2131165353;
        /**
         * Another gap: the previous entry, googleg_standard_color_18, is 2131165353 and this one
         * is 2131165407, so 53 numbers are skipped.
         */
        public static final int ic_notification = 2131165407;
        public static final int ic_notification_large = 2131165408;
        public static final int image_placeholder = 2131165438;
        public static final int main_navigation_logo = 2131165441;
        public static final int menu_drawer = 2131165442;
        public static final int navigation_empty_icon = 2131165452;
        public static final int notification_action_background = 2131165453;
        public static final int notification_bg = 2131165454;
        public static final int notification_bg_low = 2131165455;
        public static final int notification_bg_low_normal = 2131165456;
        public static final int notification_bg_low_pressed = 2131165457;
        public static final int notification_bg_normal = 2131165458;
        public static final int notification_bg_normal_pressed = 2131165459;
        /**
         * Shares its name with ColorResources.notification_icon_background, whose value is
         * 2131034304.
         */
        public static final int notification_icon_background = 2131165460;
        public static final int notification_template_icon_bg = 2131165461;
        public static final int notification_template_icon_low_bg = 2131165462;
        public static final int notification_tile_bg = 2131165463;
        public static final int notify_panel_notification_icon_bg = 2131165464;
        public static final int tooltip_frame_dark = 2131165470;
        public static final int tooltip_frame_light = 2131165471;
    }
}
