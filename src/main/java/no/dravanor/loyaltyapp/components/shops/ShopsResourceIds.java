/*
 * Collects int values copied from R.string, R.menu, R.layout, R.id, R.drawable, R.dimen and
 * R.color into seven static nested classes, one per source group, so callers read them as
 * ShopsResourceIds.StringRes.app_name, ShopsResourceIds.IdRes.toolbar and so on. There are no
 * methods and no mutable state: each field is static final and is assigned once from the member
 * with the same name in the matching R group. If the copied member is a constant variable, this
 * field is one too and reads of it are inlined where they are compiled. Otherwise, the first read
 * of any field runs the static initialization of the nested class that declares it, and only that
 * class. No nested class refers to another, so they can be initialized in any order.
 */
package no.dravanor.loyaltyapp.components.shops;

/**
 * A holder with no fields or methods of its own. Because it is final it cannot be subclassed.
 * Since it declares no constructor, Java gives it a default public one, so an instance can be
 * created but holds nothing. Every useful member is a static field in one of the nested classes
 * and is read through the class name.
 */
public final class ShopsResourceIds {

    /**
     * Copies each member it lists from R.string. As a static nested class it needs no
     * ShopsResourceIds instance. All of its fields are static final, so callers can read them but
     * never reassign them. If a line names a member that R.string no longer has, the whole file
     * stops compiling, so removing a name there means removing its line here.
     */
    public static final class StringRes {

        /**
         * Each line follows one pattern: the field takes the exact name of the R.string member it
         * copies, so ShopsResourceIds.StringRes.abc_action_bar_home_description ==
         * R.string.abc_action_bar_home_description holds. When the copied member is a compile-time
         * constant, this field is one too and may appear in a switch case label or an annotation
         * value. When it is not, those uses fail to compile, and the value is read when StringRes
         * is initialized, with all its fields assigned in the order written.
         */
        public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = R.string.abc_capital_off;
        public static final int abc_capital_on = R.string.abc_capital_on;
        public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;
        public static final int abc_search_hint = R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
        /**
         * Like every other line in this class, this one adds no logic: renaming the field here
         * without renaming the member it copies still compiles, but callers then use the new name
         * for the same value.
         */
        public static final int app_name = R.string.app_name;
        public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
        public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
        public static final int character_counter_pattern = R.string.character_counter_pattern;
        public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
        public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = R.string.common_open_on_phone;
        public static final int common_signin_button_text = R.string.common_signin_button_text;
        public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
        public static final int error_not_authenticated = R.string.error_not_authenticated;
        public static final int error_unknown = R.string.error_unknown;
        public static final int fcm_fallback_notification_channel_label = R.string.fcm_fallback_notification_channel_label;
        public static final int font_path = R.string.font_path;
        public static final int font_path_bold = R.string.font_path_bold;
        public static final int internal_error = R.string.internal_error;
        /**
         * Field names here must be unique only within StringRes. Java allows the same simple name
         * in another nested class, and the qualifying class name then decides which value a caller
         * gets.
         */
        public static final int login = R.string.login;
        public static final int message_guest_state = R.string.message_guest_state;
        public static final int message_verification_state = R.string.message_verification_state;
        public static final int network_api_error = R.string.network_api_error;
        public static final int network_unavailable_error = R.string.network_unavailable_error;
        public static final int no_internet_connection = R.string.no_internet_connection;
        public static final int password_toggle_content_description = R.string.password_toggle_content_description;
        public static final int path_password_eye = R.string.path_password_eye;
        public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
        public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
        public static final int path_password_strike_through = R.string.path_password_strike_through;
        public static final int search_menu_title = R.string.search_menu_title;
        public static final int shop_options_call_description = R.string.shop_options_call_description;
        public static final int shop_options_email_description = R.string.shop_options_email_description;
        public static final int shop_options_email_title = R.string.shop_options_email_title;
        public static final int shop_options_web_description = R.string.shop_options_web_description;
        public static final int shops_collection_empty = R.string.shops_collection_empty;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
        public static final int title_shops_activity = R.string.title_shops_activity;
        public static final int unauthorized_error = R.string.unauthorized_error;
        public static final int unavailable_error = R.string.unavailable_error;
        public static final int unexpected_error = R.string.unexpected_error;
        public static final int verify = R.string.verify;

    }

    /**
     * Copies the only two members this file takes from R.menu. Like the other nested classes it is
     * final with an implicit public constructor, and it exists only to give these static fields a
     * qualified name.
     */
    public static final class MenuRes {

        /**
         * This field shares its name with IdRes.navigation_drawer but not its source.
         * ShopsResourceIds.MenuRes.navigation_drawer == R.menu.navigation_drawer, while
         * ShopsResourceIds.IdRes.navigation_drawer == R.id.navigation_drawer, so writing the bare
         * name is not enough to choose between them.
         */
        public static final int navigation_drawer = R.menu.navigation_drawer;
        public static final int shop_collection = R.menu.shop_collection;

    }

    /**
     * Copies members of R.layout. Some names here also appear in IdRes, for example fastscroller
     * and design_menu_item_action_area. LayoutRes.fastscroller copies R.layout.fastscroller, while
     * IdRes.fastscroller copies R.id.fastscroller. If both classes' members are brought in with
     * static on-demand imports, the bare name becomes ambiguous and any use of it fails to
     * compile.
     */
    public static final class LayoutRes {

        public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
        public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
        public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
        public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
        public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
        public static final int abc_screen_simple = R.layout.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view = R.layout.abc_search_view;
        public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
        /**
         * Adding an entry means adding a line of this same form with a matching member in
         * R.layout. No other code in this file has to change, because no field depends on another.
         */
        public static final int activity_main_navigation = R.layout.activity_main_navigation;
        public static final int activity_shop_list = R.layout.activity_shop_list;
        public static final int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
        public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
        public static final int design_layout_snackbar = R.layout.design_layout_snackbar;
        public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
        public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;
        public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
        /**
         * Also a field of IdRes under the same name. The two hold values copied from R.layout and
         * R.id respectively.
         */
        public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;
        public static final int design_navigation_item = R.layout.design_navigation_item;
        public static final int design_navigation_item_header = R.layout.design_navigation_item_header;
        public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;
        public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
        public static final int design_navigation_menu = R.layout.design_navigation_menu;
        public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;
        public static final int design_text_input_password_icon = R.layout.design_text_input_password_icon;
        /**
         * Also named in IdRes; the enclosing class LayoutRes is what makes this refer to
         * R.layout.fastscroller.
         */
        public static final int fastscroller = R.layout.fastscroller;
        public static final int layout_webview = R.layout.layout_webview;
        public static final int navigation_drawer_header = R.layout.navigation_drawer_header;
        public static final int notification_action = R.layout.notification_action;
        public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
        public static final int notification_media_action = R.layout.notification_media_action;
        public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
        public static final int notification_template_big_media = R.layout.notification_template_big_media;
        public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
        public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
        public static final int notification_template_media = R.layout.notification_template_media;
        public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = R.layout.notification_template_part_time;
        public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
        public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
        public static final int tooltip = R.layout.tooltip;
        /**
         * Field names keep the exact spelling of the copied member, underscores included. Java
         * names are case-sensitive, so a name that differs only in case would not resolve to the
         * same member.
         */
        public static final int view_alphabet_header_list_item = R.layout.view_alphabet_header_list_item;
        public static final int view_empty = R.layout.view_empty;
        public static final int view_empty_shops_list = R.layout.view_empty_shops_list;
        public static final int view_error = R.layout.view_error;
        public static final int view_guest = R.layout.view_guest;
        public static final int view_loading = R.layout.view_loading;
        public static final int view_shop_list_item = R.layout.view_shop_list_item;
        public static final int view_toolbar = R.layout.view_toolbar;
        public static final int view_toolbar_with_tabs = R.layout.view_toolbar_with_tabs;
        public static final int view_verification_required = R.layout.view_verification_required;

    }

    /**
     * Copies members of R.id. Several of its names also occur in other nested classes: for
     * example, navigation_drawer in MenuRes, fastscroller and design_menu_item_action_area in
     * LayoutRes, and fastscroll_bubble, fastscroll_handle and fastscroll_track in DrawableRes.
     * Within IdRes itself Java forbids two fields with one name, so each name here maps to exactly
     * one copied value.
     */
    public static final class IdRes {

        public static final int action0 = R.id.action0;
        public static final int action_bar = R.id.action_bar;
        public static final int action_bar_activity_content = R.id.action_bar_activity_content;
        public static final int action_bar_container = R.id.action_bar_container;
        public static final int action_bar_root = R.id.action_bar_root;
        public static final int action_bar_spinner = R.id.action_bar_spinner;
        public static final int action_bar_subtitle = R.id.action_bar_subtitle;
        public static final int action_bar_title = R.id.action_bar_title;
        public static final int action_container = R.id.action_container;
        public static final int action_context_bar = R.id.action_context_bar;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_menu_divider = R.id.action_menu_divider;
        public static final int action_menu_presenter = R.id.action_menu_presenter;
        public static final int action_mode_bar = R.id.action_mode_bar;
        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
        public static final int action_mode_close_button = R.id.action_mode_close_button;
        public static final int action_search = R.id.action_search;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
        public static final int add = R.id.add;
        public static final int adjust_height = R.id.adjust_height;
        public static final int adjust_width = R.id.adjust_width;
        /**
         * The mixed case is copied exactly as it stands; alertTitle and an all-lowercase spelling
         * would be different identifiers, and only the one R.id has would compile.
         */
        public static final int alertTitle = R.id.alertTitle;
        public static final int all = R.id.all;
        public static final int alpha = R.id.alpha;
        public static final int alphabet_letter = R.id.alphabet_letter;
        public static final int always = R.id.always;
        public static final int app_bar = R.id.app_bar;
        public static final int async = R.id.async;
        public static final int auto = R.id.auto;
        public static final int basic = R.id.basic;
        public static final int beginning = R.id.beginning;
        public static final int blocking = R.id.blocking;
        public static final int bottom = R.id.bottom;
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int call = R.id.call;
        public static final int calligraphy_tag_id = R.id.calligraphy_tag_id;
        public static final int cancel_action = R.id.cancel_action;
        public static final int center = R.id.center;
        public static final int center_horizontal = R.id.center_horizontal;
        public static final int center_vertical = R.id.center_vertical;
        public static final int chains = R.id.chains;
        public static final int checkbox = R.id.checkbox;
        public static final int chronometer = R.id.chronometer;
        public static final int clip_horizontal = R.id.clip_horizontal;
        public static final int clip_vertical = R.id.clip_vertical;
        public static final int collapseActionView = R.id.collapseActionView;
        public static final int color = R.id.color;
        public static final int container = R.id.container;
        public static final int contentPanel = R.id.contentPanel;
        public static final int contentView = R.id.contentView;
        public static final int coordinator = R.id.coordinator;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int dark = R.id.dark;
        public static final int decor_content_parent = R.id.decor_content_parent;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        /**
         * Same name as LayoutRes.design_menu_item_action_area, but this copy reads R.id.
         */
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        public static final int design_navigation_view = R.id.design_navigation_view;
        public static final int details = R.id.details;
        public static final int disableHome = R.id.disableHome;
        public static final int drawer_group = R.id.drawer_group;
        public static final int drawer_layout = R.id.drawer_layout;
        public static final int edit_query = R.id.edit_query;
        public static final int emptyView = R.id.emptyView;
        public static final int empty_message = R.id.empty_message;
        public static final int empty_shops_icon = R.id.empty_shops_icon;
        public static final int end = R.id.end;
        public static final int end_padder = R.id.end_padder;
        public static final int enterAlways = R.id.enterAlways;
        public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
        public static final int errorView = R.id.errorView;
        public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
        public static final int expand_activities_button = R.id.expand_activities_button;
        public static final int expanded_menu = R.id.expanded_menu;
        /**
         * Together with the next two fastscroll_* handle and track lines, this name is also used
         * in DrawableRes. IdRes.fastscroll_bubble copies R.id.fastscroll_bubble, and
         * DrawableRes.fastscroll_bubble copies R.drawable.fastscroll_bubble.
         */
        public static final int fastscroll_bubble = R.id.fastscroll_bubble;
        public static final int fastscroll_handle = R.id.fastscroll_handle;
        public static final int fastscroll_scrollbar = R.id.fastscroll_scrollbar;
        public static final int fastscroll_track = R.id.fastscroll_track;
        /**
         * Shares its name with LayoutRes.fastscroller; this one copies R.id.fastscroller.
         */
        public static final int fastscroller = R.id.fastscroller;
        public static final int fill = R.id.fill;
        public static final int fill_horizontal = R.id.fill_horizontal;
        public static final int fill_vertical = R.id.fill_vertical;
        public static final int fixed = R.id.fixed;
        public static final int forever = R.id.forever;
        public static final int ghost_view = R.id.ghost_view;
        public static final int guestView = R.id.guestView;
        public static final int guest_button = R.id.guest_button;
        public static final int guest_message = R.id.guest_message;
        public static final int header = R.id.header;
        public static final int home = R.id.home;
        public static final int homeAsUp = R.id.homeAsUp;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int icon_only = R.id.icon_only;
        public static final int ifRoom = R.id.ifRoom;
        public static final int image = R.id.image;
        public static final int info = R.id.info;
        public static final int italic = R.id.italic;
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        public static final int largeLabel = R.id.largeLabel;
        public static final int left = R.id.left;
        public static final int light = R.id.light;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int listMode = R.id.listMode;
        public static final int list_item = R.id.list_item;
        public static final int loadingView = R.id.loadingView;
        public static final int masked = R.id.masked;
        public static final int media_actions = R.id.media_actions;
        public static final int message = R.id.message;
        public static final int middle = R.id.middle;
        public static final int mini = R.id.mini;
        public static final int multiply = R.id.multiply;
        /**
         * Shares its name with MenuRes.navigation_drawer; this one copies R.id.navigation_drawer.
         */
        public static final int navigation_drawer = R.id.navigation_drawer;
        public static final int navigation_header_container = R.id.navigation_header_container;
        public static final int never = R.id.never;
        public static final int none = R.id.none;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int packed = R.id.packed;
        public static final int parallax = R.id.parallax;
        public static final int parent = R.id.parent;
        public static final int parentPanel = R.id.parentPanel;
        public static final int parent_matrix = R.id.parent_matrix;
        public static final int pin = R.id.pin;
        public static final int position = R.id.position;
        public static final int progress_circular = R.id.progress_circular;
        public static final int progress_horizontal = R.id.progress_horizontal;
        public static final int radio = R.id.radio;
        public static final int right = R.id.right;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int save_image_matrix = R.id.save_image_matrix;
        public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
        public static final int save_scale_type = R.id.save_scale_type;
        public static final int screen = R.id.screen;
        public static final int scroll = R.id.scroll;
        /**
         * Names that differ only after a common prefix, such as scrollIndicatorDown,
         * scrollIndicatorUp, scrollView and scrollable, are fully separate fields, and each copies
         * its own R.id member.
         */
        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
        public static final int scrollView = R.id.scrollView;
        public static final int scrollable = R.id.scrollable;
        public static final int search_badge = R.id.search_badge;
        public static final int search_bar = R.id.search_bar;
        public static final int search_button = R.id.search_button;
        public static final int search_close_btn = R.id.search_close_btn;
        public static final int search_edit_frame = R.id.search_edit_frame;
        public static final int search_go_btn = R.id.search_go_btn;
        public static final int search_mag_icon = R.id.search_mag_icon;
        public static final int search_plate = R.id.search_plate;
        public static final int search_src_text = R.id.search_src_text;
        public static final int search_voice_btn = R.id.search_voice_btn;
        public static final int select_dialog_listview = R.id.select_dialog_listview;
        public static final int shops_container = R.id.shops_container;
        public static final int shortcut = R.id.shortcut;
        public static final int showCustom = R.id.showCustom;
        public static final int showHome = R.id.showHome;
        public static final int showTitle = R.id.showTitle;
        public static final int smallLabel = R.id.smallLabel;
        public static final int snackbar_action = R.id.snackbar_action;
        public static final int snackbar_text = R.id.snackbar_text;
        public static final int snap = R.id.snap;
        public static final int spacer = R.id.spacer;
        public static final int split_action_bar = R.id.split_action_bar;
        public static final int spread = R.id.spread;
        public static final int spread_inside = R.id.spread_inside;
        public static final int src_atop = R.id.src_atop;
        public static final int src_in = R.id.src_in;
        public static final int src_over = R.id.src_over;
        public static final int standard = R.id.standard;
        public static final int start = R.id.start;
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        public static final int submenuarrow = R.id.submenuarrow;
        public static final int submit_area = R.id.submit_area;
        public static final int tabMode = R.id.tabMode;
        public static final int tabs = R.id.tabs;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
        public static final int text_input_password_toggle = R.id.text_input_password_toggle;
        public static final int textinput_counter = R.id.textinput_counter;
        public static final int textinput_error = R.id.textinput_error;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
        public static final int title_template = R.id.title_template;
        public static final int toolbar = R.id.toolbar;
        public static final int top = R.id.top;
        public static final int topPanel = R.id.topPanel;
        public static final int touch_outside = R.id.touch_outside;
        public static final int transition_current_scene = R.id.transition_current_scene;
        public static final int transition_layout_save = R.id.transition_layout_save;
        public static final int transition_position = R.id.transition_position;
        public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
        public static final int transition_transform = R.id.transition_transform;
        public static final int uniform = R.id.uniform;
        public static final int up = R.id.up;
        public static final int useLogo = R.id.useLogo;
        public static final int verificationView = R.id.verificationView;
        public static final int verification_required_button = R.id.verification_required_button;
        public static final int verification_required_message = R.id.verification_required_message;
        public static final int view_offset_helper = R.id.view_offset_helper;
        public static final int visible = R.id.visible;
        public static final int wide = R.id.wide;
        public static final int withText = R.id.withText;
        public static final int wrap = R.id.wrap;
        public static final int wrap_content = R.id.wrap_content;

    }

    /**
     * Copies members of R.drawable. Some names here also exist in ColorRes and IdRes. For example,
     * transparent, notification_icon_background and common_google_signin_btn_text_dark appear in
     * both DrawableRes and ColorRes, and the fastscroll_* bubble, handle and track names appear in
     * both DrawableRes and IdRes. ShopsResourceIds.DrawableRes.transparent ==
     * R.drawable.transparent, while ShopsResourceIds.ColorRes.transparent == R.color.transparent.
     */
    public static final class DrawableRes {

        public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
        public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
        public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
        /**
         * Digits at the end of a name are part of the identifier as copied. This line and the one
         * after it are two unrelated fields, each tied to its own R.drawable member.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
        public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
        public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
        public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
        public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
        public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
        public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
        public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
        public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
        public static final int abc_control_background_material = R.drawable.abc_control_background_material;
        public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
        public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
        public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
        public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
        public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
        public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
        public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
        public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
        public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
        public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
        public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
        public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
        public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
        public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
        public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
        public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
        public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
        public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
        public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
        public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
        public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
        public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
        public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
        public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
        public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
        public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
        public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
        public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
        public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
        public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
        public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
        public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
        public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
        public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
        public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
        public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
        public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
        public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
        public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
        public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
        public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
        public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
        public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
        public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
        public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
        public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
        public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
        public static final int abc_vector_test = R.drawable.abc_vector_test;
        public static final int avd_hide_password = R.drawable.avd_hide_password;
        public static final int avd_show_password = R.drawable.avd_show_password;
        public static final int bg_content_item = R.drawable.bg_content_item;
        public static final int bg_content_item_bottom_border = R.drawable.bg_content_item_bottom_border;
        public static final int bg_content_item_grey = R.drawable.bg_content_item_grey;
        public static final int bg_content_item_no_side_border = R.drawable.bg_content_item_no_side_border;
        public static final int bg_inner_content_item = R.drawable.bg_inner_content_item;
        public static final int bg_main_navigation = R.drawable.bg_main_navigation;
        public static final int bg_main_navigation_item = R.drawable.bg_main_navigation_item;
        public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;
        public static final int common_google_signin_btn_icon_dark = R.drawable.common_google_signin_btn_icon_dark;
        public static final int common_google_signin_btn_icon_dark_focused = R.drawable.common_google_signin_btn_icon_dark_focused;
        public static final int common_google_signin_btn_icon_dark_normal = R.drawable.common_google_signin_btn_icon_dark_normal;
        public static final int common_google_signin_btn_icon_dark_normal_background = R.drawable.common_google_signin_btn_icon_dark_normal_background;
        public static final int common_google_signin_btn_icon_disabled = R.drawable.common_google_signin_btn_icon_disabled;
        public static final int common_google_signin_btn_icon_light = R.drawable.common_google_signin_btn_icon_light;
        public static final int common_google_signin_btn_icon_light_focused = R.drawable.common_google_signin_btn_icon_light_focused;
        public static final int common_google_signin_btn_icon_light_normal = R.drawable.common_google_signin_btn_icon_light_normal;
        public static final int common_google_signin_btn_icon_light_normal_background = R.drawable.common_google_signin_btn_icon_light_normal_background;
        /**
         * ColorRes has a field of the same name copied from R.color, as do several of the _focused
         * and light variants that follow. Each class reads from its own group.
         */
        public static final int common_google_signin_btn_text_dark = R.drawable.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_dark_focused = R.drawable.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_normal = R.drawable.common_google_signin_btn_text_dark_normal;
        public static final int common_google_signin_btn_text_dark_normal_background = R.drawable.common_google_signin_btn_text_dark_normal_background;
        public static final int common_google_signin_btn_text_disabled = R.drawable.common_google_signin_btn_text_disabled;
        public static final int common_google_signin_btn_text_light = R.drawable.common_google_signin_btn_text_light;
        public static final int common_google_signin_btn_text_light_focused = R.drawable.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_normal = R.drawable.common_google_signin_btn_text_light_normal;
        public static final int common_google_signin_btn_text_light_normal_background = R.drawable.common_google_signin_btn_text_light_normal_background;
        public static final int design_bottom_navigation_item_background = R.drawable.design_bottom_navigation_item_background;
        public static final int design_fab_background = R.drawable.design_fab_background;
        public static final int design_ic_visibility = R.drawable.design_ic_visibility;
        public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
        public static final int design_password_eye = R.drawable.design_password_eye;
        public static final int design_snackbar_background = R.drawable.design_snackbar_background;
        public static final int dot_indicator = R.drawable.dot_indicator;
        public static final int empty_logo = R.drawable.empty_logo;
        /**
         * Also a field name in IdRes, where it copies R.id.fastscroll_bubble instead.
         */
        public static final int fastscroll_bubble = R.drawable.fastscroll_bubble;
        public static final int fastscroll_handle = R.drawable.fastscroll_handle;
        public static final int fastscroll_track = R.drawable.fastscroll_track;
        public static final int googleg_disabled_color_18 = R.drawable.googleg_disabled_color_18;
        public static final int googleg_standard_color_18 = R.drawable.googleg_standard_color_18;
        public static final int ic_menu_search = R.drawable.ic_menu_search;
        public static final int ic_notification = R.drawable.ic_notification;
        public static final int ic_notification_large = R.drawable.ic_notification_large;
        public static final int ic_shops_call = R.drawable.ic_shops_call;
        public static final int ic_shops_empty = R.drawable.ic_shops_empty;
        public static final int ic_shops_more = R.drawable.ic_shops_more;
        public static final int ic_shops_option_call = R.drawable.ic_shops_option_call;
        public static final int ic_shops_option_email = R.drawable.ic_shops_option_email;
        public static final int ic_shops_option_web = R.drawable.ic_shops_option_web;
        public static final int image_placeholder = R.drawable.image_placeholder;
        public static final int main_navigation_logo = R.drawable.main_navigation_logo;
        public static final int menu_drawer = R.drawable.menu_drawer;
        public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
        public static final int notification_action_background = R.drawable.notification_action_background;
        public static final int notification_bg = R.drawable.notification_bg;
        public static final int notification_bg_low = R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
        /**
         * ColorRes.notification_icon_background shares this name but copies
         * R.color.notification_icon_background.
         */
        public static final int notification_icon_background = R.drawable.notification_icon_background;
        public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = R.drawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
        public static final int selectable_dark = R.drawable.selectable_dark;
        public static final int selectable_light = R.drawable.selectable_light;
        public static final int sheet_shadow = R.drawable.sheet_shadow;
        public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
        public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
        /**
         * Shares its name with ColorRes.transparent; qualify with DrawableRes to get the value
         * copied from R.drawable.
         */
        public static final int transparent = R.drawable.transparent;

    }

    /**
     * Copies members of R.dimen. label_text, inner_content_text and the three griditem_text_*
     * names (description, footer and title) are also fields of ColorRes, where they are copied
     * from R.color. DimenRes.label_text and ColorRes.label_text therefore hold values from
     * different groups, even though the text after the last dot is the same.
     */
    public static final class DimenRes {

        public static final int abc_action_bar_content_inset_material = R.dimen.abc_action_bar_content_inset_material;
        public static final int abc_action_bar_content_inset_with_nav = R.dimen.abc_action_bar_content_inset_with_nav;
        public static final int abc_action_bar_default_height_material = R.dimen.abc_action_bar_default_height_material;
        public static final int abc_action_bar_default_padding_end_material = R.dimen.abc_action_bar_default_padding_end_material;
        public static final int abc_action_bar_default_padding_start_material = R.dimen.abc_action_bar_default_padding_start_material;
        public static final int abc_action_bar_elevation_material = R.dimen.abc_action_bar_elevation_material;
        public static final int abc_action_bar_icon_vertical_padding_material = R.dimen.abc_action_bar_icon_vertical_padding_material;
        public static final int abc_action_bar_overflow_padding_end_material = R.dimen.abc_action_bar_overflow_padding_end_material;
        public static final int abc_action_bar_overflow_padding_start_material = R.dimen.abc_action_bar_overflow_padding_start_material;
        public static final int abc_action_bar_progress_bar_size = R.dimen.abc_action_bar_progress_bar_size;
        public static final int abc_action_bar_stacked_max_height = R.dimen.abc_action_bar_stacked_max_height;
        public static final int abc_action_bar_stacked_tab_max_width = R.dimen.abc_action_bar_stacked_tab_max_width;
        public static final int abc_action_bar_subtitle_bottom_margin_material = R.dimen.abc_action_bar_subtitle_bottom_margin_material;
        public static final int abc_action_bar_subtitle_top_margin_material = R.dimen.abc_action_bar_subtitle_top_margin_material;
        public static final int abc_action_button_min_height_material = R.dimen.abc_action_button_min_height_material;
        public static final int abc_action_button_min_width_material = R.dimen.abc_action_button_min_width_material;
        public static final int abc_action_button_min_width_overflow_material = R.dimen.abc_action_button_min_width_overflow_material;
        public static final int abc_alert_dialog_button_bar_height = R.dimen.abc_alert_dialog_button_bar_height;
        public static final int abc_button_inset_horizontal_material = R.dimen.abc_button_inset_horizontal_material;
        public static final int abc_button_inset_vertical_material = R.dimen.abc_button_inset_vertical_material;
        public static final int abc_button_padding_horizontal_material = R.dimen.abc_button_padding_horizontal_material;
        public static final int abc_button_padding_vertical_material = R.dimen.abc_button_padding_vertical_material;
        public static final int abc_cascading_menus_min_smallest_width = R.dimen.abc_cascading_menus_min_smallest_width;
        public static final int abc_config_prefDialogWidth = R.dimen.abc_config_prefDialogWidth;
        public static final int abc_control_corner_material = R.dimen.abc_control_corner_material;
        public static final int abc_control_inset_material = R.dimen.abc_control_inset_material;
        public static final int abc_control_padding_material = R.dimen.abc_control_padding_material;
        public static final int abc_dialog_fixed_height_major = R.dimen.abc_dialog_fixed_height_major;
        public static final int abc_dialog_fixed_height_minor = R.dimen.abc_dialog_fixed_height_minor;
        public static final int abc_dialog_fixed_width_major = R.dimen.abc_dialog_fixed_width_major;
        public static final int abc_dialog_fixed_width_minor = R.dimen.abc_dialog_fixed_width_minor;
        public static final int abc_dialog_list_padding_bottom_no_buttons = R.dimen.abc_dialog_list_padding_bottom_no_buttons;
        public static final int abc_dialog_list_padding_top_no_title = R.dimen.abc_dialog_list_padding_top_no_title;
        public static final int abc_dialog_min_width_major = R.dimen.abc_dialog_min_width_major;
        public static final int abc_dialog_min_width_minor = R.dimen.abc_dialog_min_width_minor;
        public static final int abc_dialog_padding_material = R.dimen.abc_dialog_padding_material;
        public static final int abc_dialog_padding_top_material = R.dimen.abc_dialog_padding_top_material;
        public static final int abc_dialog_title_divider_material = R.dimen.abc_dialog_title_divider_material;
        public static final int abc_disabled_alpha_material_dark = R.dimen.abc_disabled_alpha_material_dark;
        public static final int abc_disabled_alpha_material_light = R.dimen.abc_disabled_alpha_material_light;
        public static final int abc_dropdownitem_icon_width = R.dimen.abc_dropdownitem_icon_width;
        public static final int abc_dropdownitem_text_padding_left = R.dimen.abc_dropdownitem_text_padding_left;
        public static final int abc_dropdownitem_text_padding_right = R.dimen.abc_dropdownitem_text_padding_right;
        public static final int abc_edit_text_inset_bottom_material = R.dimen.abc_edit_text_inset_bottom_material;
        public static final int abc_edit_text_inset_horizontal_material = R.dimen.abc_edit_text_inset_horizontal_material;
        public static final int abc_edit_text_inset_top_material = R.dimen.abc_edit_text_inset_top_material;
        public static final int abc_floating_window_z = R.dimen.abc_floating_window_z;
        public static final int abc_list_item_padding_horizontal_material = R.dimen.abc_list_item_padding_horizontal_material;
        public static final int abc_panel_menu_list_width = R.dimen.abc_panel_menu_list_width;
        public static final int abc_progress_bar_height_material = R.dimen.abc_progress_bar_height_material;
        public static final int abc_search_view_preferred_height = R.dimen.abc_search_view_preferred_height;
        public static final int abc_search_view_preferred_width = R.dimen.abc_search_view_preferred_width;
        public static final int abc_seekbar_track_background_height_material = R.dimen.abc_seekbar_track_background_height_material;
        public static final int abc_seekbar_track_progress_height_material = R.dimen.abc_seekbar_track_progress_height_material;
        public static final int abc_select_dialog_padding_start_material = R.dimen.abc_select_dialog_padding_start_material;
        public static final int abc_switch_padding = R.dimen.abc_switch_padding;
        public static final int abc_text_size_body_1_material = R.dimen.abc_text_size_body_1_material;
        public static final int abc_text_size_body_2_material = R.dimen.abc_text_size_body_2_material;
        public static final int abc_text_size_button_material = R.dimen.abc_text_size_button_material;
        public static final int abc_text_size_caption_material = R.dimen.abc_text_size_caption_material;
        public static final int abc_text_size_display_1_material = R.dimen.abc_text_size_display_1_material;
        public static final int abc_text_size_display_2_material = R.dimen.abc_text_size_display_2_material;
        public static final int abc_text_size_display_3_material = R.dimen.abc_text_size_display_3_material;
        public static final int abc_text_size_display_4_material = R.dimen.abc_text_size_display_4_material;
        public static final int abc_text_size_headline_material = R.dimen.abc_text_size_headline_material;
        public static final int abc_text_size_large_material = R.dimen.abc_text_size_large_material;
        public static final int abc_text_size_medium_material = R.dimen.abc_text_size_medium_material;
        public static final int abc_text_size_menu_header_material = R.dimen.abc_text_size_menu_header_material;
        public static final int abc_text_size_menu_material = R.dimen.abc_text_size_menu_material;
        public static final int abc_text_size_small_material = R.dimen.abc_text_size_small_material;
        public static final int abc_text_size_subhead_material = R.dimen.abc_text_size_subhead_material;
        public static final int abc_text_size_subtitle_material_toolbar = R.dimen.abc_text_size_subtitle_material_toolbar;
        public static final int abc_text_size_title_material = R.dimen.abc_text_size_title_material;
        public static final int abc_text_size_title_material_toolbar = R.dimen.abc_text_size_title_material_toolbar;
        /**
         * Read the same way as every other field: if R.dimen.big_spacing is a constant, callers
         * compiled against this field get its value inlined, so a change to it reaches them only
         * when they are recompiled.
         */
        public static final int big_spacing = R.dimen.big_spacing;
        public static final int cardview_compat_inset_shadow = R.dimen.cardview_compat_inset_shadow;
        public static final int cardview_default_elevation = R.dimen.cardview_default_elevation;
        public static final int cardview_default_radius = R.dimen.cardview_default_radius;
        public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;
        public static final int content_item_title_text = R.dimen.content_item_title_text;
        public static final int design_appbar_elevation = R.dimen.design_appbar_elevation;
        public static final int design_bottom_navigation_active_item_max_width = R.dimen.design_bottom_navigation_active_item_max_width;
        public static final int design_bottom_navigation_active_text_size = R.dimen.design_bottom_navigation_active_text_size;
        public static final int design_bottom_navigation_elevation = R.dimen.design_bottom_navigation_elevation;
        public static final int design_bottom_navigation_height = R.dimen.design_bottom_navigation_height;
        public static final int design_bottom_navigation_item_max_width = R.dimen.design_bottom_navigation_item_max_width;
        public static final int design_bottom_navigation_item_min_width = R.dimen.design_bottom_navigation_item_min_width;
        public static final int design_bottom_navigation_margin = R.dimen.design_bottom_navigation_margin;
        public static final int design_bottom_navigation_shadow_height = R.dimen.design_bottom_navigation_shadow_height;
        public static final int design_bottom_navigation_text_size = R.dimen.design_bottom_navigation_text_size;
        public static final int design_bottom_sheet_modal_elevation = R.dimen.design_bottom_sheet_modal_elevation;
        public static final int design_bottom_sheet_peek_height_min = R.dimen.design_bottom_sheet_peek_height_min;
        public static final int design_fab_border_width = R.dimen.design_fab_border_width;
        public static final int design_fab_elevation = R.dimen.design_fab_elevation;
        public static final int design_fab_image_size = R.dimen.design_fab_image_size;
        public static final int design_fab_size_mini = R.dimen.design_fab_size_mini;
        public static final int design_fab_size_normal = R.dimen.design_fab_size_normal;
        public static final int design_fab_translation_z_pressed = R.dimen.design_fab_translation_z_pressed;
        public static final int design_navigation_elevation = R.dimen.design_navigation_elevation;
        public static final int design_navigation_icon_padding = R.dimen.design_navigation_icon_padding;
        public static final int design_navigation_icon_size = R.dimen.design_navigation_icon_size;
        public static final int design_navigation_max_width = R.dimen.design_navigation_max_width;
        public static final int design_navigation_padding_bottom = R.dimen.design_navigation_padding_bottom;
        public static final int design_navigation_separator_vertical_padding = R.dimen.design_navigation_separator_vertical_padding;
        public static final int design_snackbar_action_inline_max_width = R.dimen.design_snackbar_action_inline_max_width;
        public static final int design_snackbar_background_corner_radius = R.dimen.design_snackbar_background_corner_radius;
        public static final int design_snackbar_elevation = R.dimen.design_snackbar_elevation;
        public static final int design_snackbar_extra_spacing_horizontal = R.dimen.design_snackbar_extra_spacing_horizontal;
        public static final int design_snackbar_max_width = R.dimen.design_snackbar_max_width;
        public static final int design_snackbar_min_width = R.dimen.design_snackbar_min_width;
        public static final int design_snackbar_padding_horizontal = R.dimen.design_snackbar_padding_horizontal;
        public static final int design_snackbar_padding_vertical = R.dimen.design_snackbar_padding_vertical;
        public static final int design_snackbar_padding_vertical_2lines = R.dimen.design_snackbar_padding_vertical_2lines;
        public static final int design_snackbar_text_size = R.dimen.design_snackbar_text_size;
        public static final int design_tab_max_width = R.dimen.design_tab_max_width;
        public static final int design_tab_scrollable_min_width = R.dimen.design_tab_scrollable_min_width;
        public static final int design_tab_text_size = R.dimen.design_tab_text_size;
        public static final int design_tab_text_size_2line = R.dimen.design_tab_text_size_2line;
        public static final int disabled_alpha_material_dark = R.dimen.disabled_alpha_material_dark;
        public static final int disabled_alpha_material_light = R.dimen.disabled_alpha_material_light;
        public static final int fab_spacing = R.dimen.fab_spacing;
        public static final int fastscroll_bubble_radius = R.dimen.fastscroll_bubble_radius;
        public static final int fastscroll_bubble_size = R.dimen.fastscroll_bubble_size;
        public static final int fastscroll_bubble_textsize = R.dimen.fastscroll_bubble_textsize;
        public static final int fastscroll_default_thickness = R.dimen.fastscroll_default_thickness;
        public static final int fastscroll_handle_height = R.dimen.fastscroll_handle_height;
        public static final int fastscroll_handle_radius = R.dimen.fastscroll_handle_radius;
        public static final int fastscroll_handle_width = R.dimen.fastscroll_handle_width;
        public static final int fastscroll_margin = R.dimen.fastscroll_margin;
        public static final int fastscroll_minimum_range = R.dimen.fastscroll_minimum_range;
        public static final int fastscroll_scrollbar_margin_bottom = R.dimen.fastscroll_scrollbar_margin_bottom;
        public static final int fastscroll_scrollbar_margin_top = R.dimen.fastscroll_scrollbar_margin_top;
        public static final int fastscroll_scrollbar_padding_end = R.dimen.fastscroll_scrollbar_padding_end;
        public static final int fastscroll_scrollbar_padding_start = R.dimen.fastscroll_scrollbar_padding_start;
        public static final int fastscroll_track_width = R.dimen.fastscroll_track_width;
        public static final int grid_spacing = R.dimen.grid_spacing;
        public static final int griditem_description_margin_bottom = R.dimen.griditem_description_margin_bottom;
        public static final int griditem_description_margin_top = R.dimen.griditem_description_margin_top;
        public static final int griditem_footer_margin_bottom = R.dimen.griditem_footer_margin_bottom;
        public static final int griditem_footer_margin_top = R.dimen.griditem_footer_margin_top;
        /**
         * This line and the two griditem_text_* lines after it share their names with ColorRes
         * fields that copy from R.color.
         */
        public static final int griditem_text_description = R.dimen.griditem_text_description;
        public static final int griditem_text_footer = R.dimen.griditem_text_footer;
        public static final int griditem_text_title = R.dimen.griditem_text_title;
        public static final int griditem_textcontainer_padding_bottom = R.dimen.griditem_textcontainer_padding_bottom;
        public static final int griditem_textcontainer_padding_left = R.dimen.griditem_textcontainer_padding_left;
        public static final int griditem_textcontainer_padding_right = R.dimen.griditem_textcontainer_padding_right;
        public static final int griditem_textcontainer_padding_top = R.dimen.griditem_textcontainer_padding_top;
        public static final int griditem_title_margin_bottom = R.dimen.griditem_title_margin_bottom;
        public static final int griditem_title_margin_top = R.dimen.griditem_title_margin_top;
        public static final int highlight_alpha_material_colored = R.dimen.highlight_alpha_material_colored;
        public static final int highlight_alpha_material_dark = R.dimen.highlight_alpha_material_dark;
        public static final int highlight_alpha_material_light = R.dimen.highlight_alpha_material_light;
        public static final int hint_alpha_material_dark = R.dimen.hint_alpha_material_dark;
        public static final int hint_alpha_material_light = R.dimen.hint_alpha_material_light;
        public static final int hint_pressed_alpha_material_dark = R.dimen.hint_pressed_alpha_material_dark;
        public static final int hint_pressed_alpha_material_light = R.dimen.hint_pressed_alpha_material_light;
        public static final int inner_content_bottom_padding = R.dimen.inner_content_bottom_padding;
        public static final int inner_content_padding = R.dimen.inner_content_padding;
        /**
         * ColorRes.inner_content_text has this same name but copies R.color.inner_content_text.
         */
        public static final int inner_content_text = R.dimen.inner_content_text;
        public static final int item_touch_helper_max_drag_scroll_per_frame = R.dimen.item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity = R.dimen.item_touch_helper_swipe_escape_velocity;
        /**
         * ColorRes.label_text has this same name but copies R.color.label_text.
         */
        public static final int label_text = R.dimen.label_text;
        public static final int label_text_padding_bottom = R.dimen.label_text_padding_bottom;
        public static final int navigation_drawer_width = R.dimen.navigation_drawer_width;
        public static final int normal_spacing = R.dimen.normal_spacing;
        public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = R.dimen.notification_action_text_size;
        public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;
        public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
        public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = R.dimen.notification_subtext_size;
        public static final int notification_top_pad = R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;
        public static final int shops_header_padding = R.dimen.shops_header_padding;
        public static final int shops_item_padding = R.dimen.shops_item_padding;
        public static final int shops_option_icon_margin_right = R.dimen.shops_option_icon_margin_right;
        public static final int shops_option_icon_padding = R.dimen.shops_option_icon_padding;
        public static final int shops_option_icon_size = R.dimen.shops_option_icon_size;
        public static final int shops_options_cell_height = R.dimen.shops_options_cell_height;
        public static final int small_label_text = R.dimen.small_label_text;
        public static final int small_label_text_padding = R.dimen.small_label_text_padding;
        public static final int small_spacing = R.dimen.small_spacing;
        public static final int tooltip_corner_radius = R.dimen.tooltip_corner_radius;
        public static final int tooltip_horizontal_padding = R.dimen.tooltip_horizontal_padding;
        public static final int tooltip_margin = R.dimen.tooltip_margin;
        public static final int tooltip_precise_anchor_extra_offset = R.dimen.tooltip_precise_anchor_extra_offset;
        public static final int tooltip_precise_anchor_threshold = R.dimen.tooltip_precise_anchor_threshold;
        public static final int tooltip_vertical_padding = R.dimen.tooltip_vertical_padding;
        public static final int tooltip_y_offset_non_touch = R.dimen.tooltip_y_offset_non_touch;
        public static final int tooltip_y_offset_touch = R.dimen.tooltip_y_offset_touch;

    }

    /**
     * Copies members of R.color and is the last nested class in the file. It shares names with
     * DimenRes, for example label_text, inner_content_text and the griditem_text_* names. It also
     * shares names with DrawableRes, for example transparent, notification_icon_background and
     * several common_google_signin_btn_text_* names. The enclosing class always decides which R
     * group a value comes from.
     */
    public static final class ColorRes {

        public static final int abc_background_cache_hint_selector_material_dark = R.color.abc_background_cache_hint_selector_material_dark;
        public static final int abc_background_cache_hint_selector_material_light = R.color.abc_background_cache_hint_selector_material_light;
        public static final int abc_btn_colored_borderless_text_material = R.color.abc_btn_colored_borderless_text_material;
        public static final int abc_btn_colored_text_material = R.color.abc_btn_colored_text_material;
        public static final int abc_color_highlight_material = R.color.abc_color_highlight_material;
        public static final int abc_hint_foreground_material_dark = R.color.abc_hint_foreground_material_dark;
        public static final int abc_hint_foreground_material_light = R.color.abc_hint_foreground_material_light;
        public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;
        public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
        public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;
        public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;
        public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;
        public static final int abc_search_url_text = R.color.abc_search_url_text;
        public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
        public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
        public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
        public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
        public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
        public static final int abc_tint_btn_checkable = R.color.abc_tint_btn_checkable;
        public static final int abc_tint_default = R.color.abc_tint_default;
        public static final int abc_tint_edittext = R.color.abc_tint_edittext;
        public static final int abc_tint_seek_thumb = R.color.abc_tint_seek_thumb;
        public static final int abc_tint_spinner = R.color.abc_tint_spinner;
        public static final int abc_tint_switch_track = R.color.abc_tint_switch_track;
        public static final int accent = R.color.accent;
        public static final int accent_material_dark = R.color.accent_material_dark;
        public static final int accent_material_light = R.color.accent_material_light;
        public static final int background = R.color.background;
        public static final int background_border = R.color.background_border;
        public static final int background_floating_material_dark = R.color.background_floating_material_dark;
        public static final int background_floating_material_light = R.color.background_floating_material_light;
        public static final int background_material_dark = R.color.background_material_dark;
        public static final int background_material_light = R.color.background_material_light;
        public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;
        public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;
        public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;
        public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;
        public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;
        public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;
        public static final int bubble_color = R.color.bubble_color;
        public static final int bubble_text_color = R.color.bubble_text_color;
        public static final int button_material_dark = R.color.button_material_dark;
        public static final int button_material_light = R.color.button_material_light;
        public static final int cardview_dark_background = R.color.cardview_dark_background;
        public static final int cardview_light_background = R.color.cardview_light_background;
        public static final int cardview_shadow_end_color = R.color.cardview_shadow_end_color;
        public static final int cardview_shadow_start_color = R.color.cardview_shadow_start_color;
        /**
         * Shares its name with a DrawableRes field. This copy reads
         * R.color.common_google_signin_btn_text_dark.
         */
        public static final int common_google_signin_btn_text_dark = R.color.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_dark_default = R.color.common_google_signin_btn_text_dark_default;
        public static final int common_google_signin_btn_text_dark_disabled = R.color.common_google_signin_btn_text_dark_disabled;
        public static final int common_google_signin_btn_text_dark_focused = R.color.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_pressed = R.color.common_google_signin_btn_text_dark_pressed;
        public static final int common_google_signin_btn_text_light = R.color.common_google_signin_btn_text_light;
        public static final int common_google_signin_btn_text_light_default = R.color.common_google_signin_btn_text_light_default;
        public static final int common_google_signin_btn_text_light_disabled = R.color.common_google_signin_btn_text_light_disabled;
        public static final int common_google_signin_btn_text_light_focused = R.color.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_pressed = R.color.common_google_signin_btn_text_light_pressed;
        public static final int common_google_signin_btn_tint = R.color.common_google_signin_btn_tint;
        public static final int content_background = R.color.content_background;
        public static final int design_bottom_navigation_shadow_color = R.color.design_bottom_navigation_shadow_color;
        public static final int design_error = R.color.design_error;
        public static final int design_fab_shadow_end_color = R.color.design_fab_shadow_end_color;
        public static final int design_fab_shadow_mid_color = R.color.design_fab_shadow_mid_color;
        public static final int design_fab_shadow_start_color = R.color.design_fab_shadow_start_color;
        public static final int design_fab_stroke_end_inner_color = R.color.design_fab_stroke_end_inner_color;
        public static final int design_fab_stroke_end_outer_color = R.color.design_fab_stroke_end_outer_color;
        public static final int design_fab_stroke_top_inner_color = R.color.design_fab_stroke_top_inner_color;
        public static final int design_fab_stroke_top_outer_color = R.color.design_fab_stroke_top_outer_color;
        public static final int design_snackbar_background_color = R.color.design_snackbar_background_color;
        public static final int design_tint_password_toggle = R.color.design_tint_password_toggle;
        public static final int dim_foreground_disabled_material_dark = R.color.dim_foreground_disabled_material_dark;
        public static final int dim_foreground_disabled_material_light = R.color.dim_foreground_disabled_material_light;
        public static final int dim_foreground_material_dark = R.color.dim_foreground_material_dark;
        public static final int dim_foreground_material_light = R.color.dim_foreground_material_light;
        public static final int empty_shops_icon_color = R.color.empty_shops_icon_color;
        public static final int error_color_material = R.color.error_color_material;
        public static final int fab_background = R.color.fab_background;
        public static final int foreground_material_dark = R.color.foreground_material_dark;
        public static final int foreground_material_light = R.color.foreground_material_light;
        public static final int griditem_card_background = R.color.griditem_card_background;
        /**
         * This line and the next two share their names with DimenRes fields that copy from
         * R.dimen.
         */
        public static final int griditem_text_description = R.color.griditem_text_description;
        public static final int griditem_text_footer = R.color.griditem_text_footer;
        public static final int griditem_text_title = R.color.griditem_text_title;
        public static final int handle_color = R.color.handle_color;
        public static final int highlighted_text_material_dark = R.color.highlighted_text_material_dark;
        public static final int highlighted_text_material_light = R.color.highlighted_text_material_light;
        /**
         * Same name as DimenRes.inner_content_text, but this one copies
         * R.color.inner_content_text.
         */
        public static final int inner_content_text = R.color.inner_content_text;
        /**
         * Same name as DimenRes.label_text, but this one copies R.color.label_text.
         */
        public static final int label_text = R.color.label_text;
        public static final int main_navigation_icon = R.color.main_navigation_icon;
        public static final int main_navigation_text = R.color.main_navigation_text;
        public static final int material_blue_grey_800 = R.color.material_blue_grey_800;
        public static final int material_blue_grey_900 = R.color.material_blue_grey_900;
        public static final int material_blue_grey_950 = R.color.material_blue_grey_950;
        public static final int material_deep_teal_200 = R.color.material_deep_teal_200;
        public static final int material_deep_teal_500 = R.color.material_deep_teal_500;
        public static final int material_grey_100 = R.color.material_grey_100;
        public static final int material_grey_300 = R.color.material_grey_300;
        public static final int material_grey_50 = R.color.material_grey_50;
        public static final int material_grey_600 = R.color.material_grey_600;
        public static final int material_grey_800 = R.color.material_grey_800;
        public static final int material_grey_850 = R.color.material_grey_850;
        public static final int material_grey_900 = R.color.material_grey_900;
        /**
         * CamelCase names such as this run of navigationItem* entries are copied exactly as
         * spelled. Renaming one here alone leaves it pointing at the same member while callers
         * must switch to the new name.
         */
        public static final int navigationItemBackgroundSelectedColor = R.color.navigationItemBackgroundSelectedColor;
        public static final int navigationItemIconNormalColor = R.color.navigationItemIconNormalColor;
        public static final int navigationItemIconSelectedColor = R.color.navigationItemIconSelectedColor;
        public static final int navigationItemTextNormalColor = R.color.navigationItemTextNormalColor;
        public static final int navigationItemTextSelectedColor = R.color.navigationItemTextSelectedColor;
        public static final int notification_action_color_filter = R.color.notification_action_color_filter;
        /**
         * Same name as DrawableRes.notification_icon_background, but this one copies
         * R.color.notification_icon_background.
         */
        public static final int notification_icon_background = R.color.notification_icon_background;
        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
        public static final int notification_material_background_media_default_color = R.color.notification_material_background_media_default_color;
        public static final int primary = R.color.primary;
        public static final int primary_dark = R.color.primary_dark;
        public static final int primary_dark_material_dark = R.color.primary_dark_material_dark;
        public static final int primary_dark_material_light = R.color.primary_dark_material_light;
        public static final int primary_material_dark = R.color.primary_material_dark;
        public static final int primary_material_light = R.color.primary_material_light;
        public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
        public static final int primary_text_default_material_light = R.color.primary_text_default_material_light;
        public static final int primary_text_disabled_material_dark = R.color.primary_text_disabled_material_dark;
        public static final int primary_text_disabled_material_light = R.color.primary_text_disabled_material_light;
        public static final int ripple_material_dark = R.color.ripple_material_dark;
        public static final int ripple_material_light = R.color.ripple_material_light;
        public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
        public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;
        public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;
        /**
         * Mixed-case names such as shopsContentBackground and underscore names such as
         * shops_options_icon_color both follow the one rule in this file: the field name equals
         * the name of the member it copies.
         */
        public static final int shopsContentBackground = R.color.shopsContentBackground;
        public static final int shopsItemContentBackground = R.color.shopsItemContentBackground;
        public static final int shopsItemSubtitleTextColor = R.color.shopsItemSubtitleTextColor;
        public static final int shopsItemTitleTextColor = R.color.shopsItemTitleTextColor;
        public static final int shops_options_icon_color = R.color.shops_options_icon_color;
        public static final int small_text = R.color.small_text;
        public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;
        public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;
        public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;
        public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;
        public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;
        public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;
        public static final int text_caption = R.color.text_caption;
        public static final int text_primary = R.color.text_primary;
        public static final int toolbar_shops_search_active_color = R.color.toolbar_shops_search_active_color;
        public static final int toolbar_shops_search_not_active_color = R.color.toolbar_shops_search_not_active_color;
        public static final int toolbar_tab_indicator = R.color.toolbar_tab_indicator;
        public static final int toolbar_tab_text = R.color.toolbar_tab_text;
        public static final int toolbar_tab_text_selected = R.color.toolbar_tab_text_selected;
        public static final int tooltip_background_dark = R.color.tooltip_background_dark;
        public static final int tooltip_background_light = R.color.tooltip_background_light;
        public static final int track_color = R.color.track_color;
        /**
         * Same name as DrawableRes.transparent. ShopsResourceIds.ColorRes.transparent ==
         * R.color.transparent, so a caller that qualifies with the wrong nested class gets the
         * value from the other group.
         */
        public static final int transparent = R.color.transparent;
        public static final int window_bcg = R.color.window_bcg;

    }

}
