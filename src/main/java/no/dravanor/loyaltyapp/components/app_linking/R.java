package no.dravanor.loyaltyapp.components.app_linking;

public final class R {
    public final static class string {
        public static final int abc_action_bar_home_description = 2131689472;

        public static final int abc_action_bar_up_description = 2131689473;

        public static final int abc_action_menu_overflow_description = 2131689474;

        public static final int abc_action_mode_done = 2131689475;

        public static final int abc_activity_chooser_view_see_all = 2131689476;

        public static final int abc_activitychooserview_choose_application = 2131689477;

        public static final int abc_capital_off = 2131689478;

        public static final int abc_capital_on = 2131689479;

        public static final int abc_font_family_body_1_material = 2131689480;

        public static final int abc_font_family_body_2_material = 2131689481;

        public static final int abc_font_family_button_material = 2131689482;

        public static final int abc_font_family_caption_material = 2131689483;

        public static final int abc_font_family_display_1_material = 2131689484;

        public static final int abc_font_family_display_2_material = 2131689485;

        public static final int abc_font_family_display_3_material = 2131689486;

        public static final int abc_font_family_display_4_material = 2131689487;

        public static final int abc_font_family_headline_material = 2131689488;

        public static final int abc_font_family_menu_material = 2131689489;

        public static final int abc_font_family_subhead_material = 2131689490;

        public static final int abc_font_family_title_material = 2131689491;

        public static final int abc_search_hint = 2131689492;

        public static final int abc_searchview_description_clear = 2131689493;

        public static final int abc_searchview_description_query = 2131689494;

        public static final int abc_searchview_description_search = 2131689495;

        public static final int abc_searchview_description_submit = 2131689496;

        public static final int abc_searchview_description_voice = 2131689497;

        public static final int abc_shareactionprovider_share_with = 2131689498;

        public static final int abc_shareactionprovider_share_with_application = 2131689499;

        public static final int abc_toolbar_collapse_description = 2131689500;

        public static final int app_name = 2131689518;

        public static final int appbar_scrolling_view_behavior = 2131689519;

        public static final int bottom_sheet_behavior = 2131689529;

        public static final int character_counter_pattern = 2131689531;

        public static final int common_google_play_services_enable_button = 2131689558;

        public static final int common_google_play_services_enable_text = 2131689559;

        public static final int common_google_play_services_enable_title = 2131689560;

        public static final int common_google_play_services_install_button = 2131689561;

        public static final int common_google_play_services_install_text = 2131689562;

        public static final int common_google_play_services_install_title = 2131689563;

        public static final int common_google_play_services_notification_channel_name = 2131689564;

        public static final int common_google_play_services_notification_ticker = 2131689565;

        public static final int common_google_play_services_unknown_issue = 2131689566;

        public static final int common_google_play_services_unsupported_text = 2131689567;

        public static final int common_google_play_services_update_button = 2131689568;

        public static final int common_google_play_services_update_text = 2131689569;

        public static final int common_google_play_services_update_title = 2131689570;

        public static final int common_google_play_services_updating_text = 2131689571;

        public static final int common_google_play_services_wear_update_text = 2131689572;

        public static final int common_open_on_phone = 2131689573;

        public static final int common_signin_button_text = 2131689574;

        public static final int common_signin_button_text_long = 2131689575;

        public static final int deep_linking_host = 2131689597;

        public static final int deep_linking_scheme = 2131689598;

        public static final int error_not_authenticated = 2131689631;

        public static final int error_unknown = 2131689634;

        public static final int fcm_fallback_notification_channel_label = 2131689637;

        public static final int font_path = 2131689640;

        public static final int font_path_bold = 2131689641;

        public static final int internal_error = 2131689684;

        public static final int login = 2131689686;

        public static final int message_guest_state = 2131689698;

        public static final int message_verification_state = 2131689699;

        public static final int network_api_error = 2131689703;

        public static final int network_unavailable_error = 2131689704;

        public static final int no_internet_connection = 2131689709;

        public static final int password_toggle_content_description = 2131689736;

        public static final int path_password_eye = 2131689737;

        public static final int path_password_eye_mask_strike_through = 2131689738;

        public static final int path_password_eye_mask_visible = 2131689739;

        public static final int path_password_strike_through = 2131689740;

        public static final int search_menu_title = 2131689796;

        public static final int status_bar_notification_info_overflow = 2131689808;

        public static final int unauthorized_error = 2131689834;

        public static final int unavailable_error = 2131689835;

        public static final int unexpected_error = 2131689836;

        public static final int vcs_checking_for_update = 2131689837;

        public static final int verify = 2131689838;
    }
}
