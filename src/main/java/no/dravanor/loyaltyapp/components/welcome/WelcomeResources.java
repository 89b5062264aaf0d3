/*
 * Integer resource ids for views and layouts, grouped into Id and Layout; the welcome code passes
 * them to findViewById, inflate and setContentView. They are static final ints set from literals,
 * so they are compile-time constants that javac copies into each caller. A changed value therefore
 * reaches only recompiled callers, and it must still name the view or layout that the app's
 * resources contain.
 */
package no.dravanor.loyaltyapp.components.welcome;

public final class WelcomeResources {
  /**
   * View ids for findViewById, which finds a view only when the inflated layout declares that id
   * and otherwise returns null.
   */
  public static final class Id {
    public static final int action0 = 2131230726;

    public static final int action_bar = 2131230727;

    public static final int action_bar_activity_content = 2131230728;

    public static final int action_bar_container = 2131230729;

    public static final int action_bar_root = 2131230730;

    public static final int action_bar_spinner = 2131230731;

    public static final int action_bar_subtitle = 2131230732;

    public static final int action_bar_title = 2131230733;

    public static final int action_container = 2131230734;

    public static final int action_context_bar = 2131230735;

    public static final int action_divider = 2131230736;

    public static final int action_image = 2131230737;

    public static final int action_menu_divider = 2131230738;

    public static final int action_menu_presenter = 2131230739;

    public static final int action_mode_bar = 2131230740;

    public static final int action_mode_bar_stub = 2131230741;

    public static final int action_mode_close_button = 2131230742;

    public static final int action_text = 2131230745;

    public static final int actions = 2131230746;

    public static final int activity_chooser_view_content = 2131230751;

    public static final int add = 2131230754;

    public static final int alertTitle = 2131230758;

    public static final int alpha = 2131230760;

    public static final int always = 2131230762;

    public static final int app_bar = 2131230763;

    public static final int async = 2131230764;

    public static final int auto = 2131230765;

    public static final int beginning = 2131230768;

    public static final int blocking = 2131230771;

    public static final int bottom = 2131230772;

    /**
     * Looked up in activity_welcome by WelcomeActivity.bindViews, which registers the activity as
     * its click listener; a null lookup throws there.
     */
    public static final int button = 2131230777;

    public static final int buttonPanel = 2131230778;

    public static final int calligraphy_tag_id = 2131230781;

    public static final int cancel_action = 2131230782;

    public static final int center = 2131230785;

    public static final int center_horizontal = 2131230787;

    public static final int center_vertical = 2131230788;

    public static final int checkbox = 2131230790;

    public static final int chronometer = 2131230792;

    public static final int clip_horizontal = 2131230793;

    public static final int clip_vertical = 2131230794;

    public static final int collapseActionView = 2131230795;

    public static final int color = 2131230796;

    public static final int container = 2131230827;

    public static final int contentPanel = 2131230829;

    public static final int contentView = 2131230830;

    public static final int coordinator = 2131230833;

    public static final int custom = 2131230837;

    public static final int customPanel = 2131230838;

    public static final int decor_content_parent = 2131230842;

    public static final int default_activity_button = 2131230843;

    /**
     * Resolved inside fragment_welcome_page by PageFragment.bindViews and cast to TextView to show
     * the page text.
     */
    public static final int description = 2131230844;

    public static final int design_bottom_sheet = 2131230845;

    public static final int design_menu_item_action_area = 2131230846;

    public static final int design_menu_item_action_area_stub = 2131230847;

    public static final int design_menu_item_text = 2131230848;

    public static final int design_navigation_view = 2131230849;

    public static final int disableHome = 2131230851;

    public static final int drawer_group = 2131230853;

    public static final int drawer_layout = 2131230854;

    public static final int edit_query = 2131230855;

    public static final int emptyView = 2131230858;

    public static final int empty_message = 2131230859;

    public static final int end = 2131230861;

    public static final int end_padder = 2131230864;

    public static final int enterAlways = 2131230865;

    public static final int enterAlwaysCollapsed = 2131230866;

    public static final int errorView = 2131230868;

    public static final int exitUntilCollapsed = 2131230870;

    public static final int expand_activities_button = 2131230871;

    public static final int expanded_menu = 2131230872;

    public static final int fill = 2131230881;

    public static final int fill_horizontal = 2131230882;

    public static final int fill_vertical = 2131230883;

    public static final int fixed = 2131230889;

    public static final int footer = 2131230891;

    public static final int forever = 2131230894;

    public static final int ghost_view = 2131230898;

    public static final int guestView = 2131230900;

    public static final int guest_button = 2131230901;

    public static final int guest_message = 2131230902;

    public static final int home = 2131230904;

    public static final int homeAsUp = 2131230905;

    public static final int icon = 2131230907;

    public static final int icon_group = 2131230908;

    public static final int ifRoom = 2131230910;

    /**
     * Resolved inside fragment_welcome_page by PageFragment.bindViews and cast to ImageView to
     * show the page picture.
     */
    public static final int image = 2131230911;

    /**
     * Cast to PageIndicatorGroup in WelcomeActivity and registered as a page-change listener on
     * the pager.
     */
    public static final int indicators = 2131230912;

    public static final int info = 2131230913;

    public static final int italic = 2131230918;

    public static final int item_touch_helper_previous_elevation = 2131230919;

    public static final int largeLabel = 2131230926;

    public static final int left = 2131230929;

    public static final int line1 = 2131230931;

    public static final int line3 = 2131230932;

    public static final int listMode = 2131230933;

    public static final int list_item = 2131230934;

    public static final int loadingView = 2131230938;

    public static final int masked = 2131230959;

    public static final int media_actions = 2131230960;

    public static final int message = 2131230966;

    public static final int middle = 2131230968;

    public static final int mini = 2131230970;

    public static final int multiply = 2131230973;

    public static final int navigation_drawer = 2131230974;

    public static final int navigation_header_container = 2131230975;

    public static final int never = 2131230976;

    public static final int none = 2131230978;

    public static final int normal = 2131230979;

    public static final int notification_background = 2131230980;

    public static final int notification_main_column = 2131230981;

    public static final int notification_main_column_container = 2131230982;

    /**
     * Cast to ViewPager in WelcomeActivity; its adapter is set before setupIndicators calls
     * getAdapter.
     */
    public static final int pager = 2131230999;

    public static final int parallax = 2131231000;

    public static final int parentPanel = 2131231002;

    public static final int parent_matrix = 2131231003;

    public static final int pin = 2131231008;

    public static final int progress_circular = 2131231016;

    public static final int progress_horizontal = 2131231018;

    public static final int radio = 2131231019;

    public static final int right = 2131231027;

    public static final int right_icon = 2131231028;

    public static final int right_side = 2131231029;

    public static final int save_image_matrix = 2131231033;

    public static final int save_non_transition_alpha = 2131231034;

    public static final int save_scale_type = 2131231035;

    public static final int screen = 2131231036;

    public static final int scroll = 2131231037;

    public static final int scrollIndicatorDown = 2131231038;

    public static final int scrollIndicatorUp = 2131231039;

    public static final int scrollView = 2131231040;

    public static final int scrollable = 2131231041;

    public static final int search_badge = 2131231042;

    public static final int search_bar = 2131231043;

    public static final int search_button = 2131231044;

    public static final int search_close_btn = 2131231045;

    public static final int search_edit_frame = 2131231046;

    public static final int search_go_btn = 2131231047;

    public static final int search_mag_icon = 2131231048;

    public static final int search_plate = 2131231049;

    public static final int search_src_text = 2131231050;

    public static final int search_voice_btn = 2131231051;

    public static final int select_dialog_listview = 2131231054;

    public static final int shortcut = 2131231061;

    public static final int showCustom = 2131231062;

    public static final int showHome = 2131231063;

    public static final int showTitle = 2131231064;

    public static final int smallLabel = 2131231067;

    public static final int snackbar_action = 2131231068;

    public static final int snackbar_text = 2131231069;

    public static final int snap = 2131231070;

    public static final int spacer = 2131231071;

    public static final int split_action_bar = 2131231072;

    public static final int src_atop = 2131231075;

    public static final int src_in = 2131231076;

    public static final int src_over = 2131231077;

    public static final int start = 2131231080;

    public static final int status_bar_latest_event_content = 2131231082;

    public static final int submenuarrow = 2131231083;

    public static final int submit_area = 2131231085;

    public static final int tabMode = 2131231087;

    public static final int tabs = 2131231088;

    public static final int tag_transition_group = 2131231089;

    public static final int text = 2131231095;

    public static final int text2 = 2131231096;

    public static final int textSpacerNoButtons = 2131231097;

    public static final int textSpacerNoTitle = 2131231098;

    public static final int text_input_password_toggle = 2131231100;

    public static final int textinput_counter = 2131231101;

    public static final int textinput_error = 2131231102;

    public static final int time = 2131231105;

    public static final int title = 2131231109;

    public static final int titleDividerNoCustom = 2131231110;

    public static final int title_template = 2131231111;

    public static final int toolbar = 2131231113;

    public static final int top = 2131231114;

    public static final int topPanel = 2131231115;

    public static final int touch_outside = 2131231116;

    public static final int transition_current_scene = 2131231117;

    public static final int transition_layout_save = 2131231118;

    public static final int transition_position = 2131231119;

    public static final int transition_scene_layoutid_cache = 2131231120;

    public static final int transition_transform = 2131231121;

    public static final int uniform = 2131231127;

    public static final int up = 2131231129;

    public static final int useLogo = 2131231130;

    public static final int view_offset_helper = 2131231148;

    public static final int visible = 2131231149;

    public static final int withText = 2131231152;

    public static final int wrap_content = 2131231154;
  }

  /**
   * Layout resource ids used with inflate and setContentView.
   */
  public static final class Layout {
    public static final int abc_action_bar_title_item = 2131361792;

    public static final int abc_action_bar_up_container = 2131361793;

    public static final int abc_action_menu_item_layout = 2131361794;

    public static final int abc_action_menu_layout = 2131361795;

    public static final int abc_action_mode_bar = 2131361796;

    public static final int abc_action_mode_close_item_material = 2131361797;

    public static final int abc_activity_chooser_view = 2131361798;

    public static final int abc_activity_chooser_view_list_item = 2131361799;

    public static final int abc_alert_dialog_button_bar_material = 2131361800;

    public static final int abc_alert_dialog_material = 2131361801;

    public static final int abc_alert_dialog_title_material = 2131361802;

    public static final int abc_dialog_title_material = 2131361803;

    public static final int abc_expanded_menu_layout = 2131361804;

    public static final int abc_list_menu_item_checkbox = 2131361805;

    public static final int abc_list_menu_item_icon = 2131361806;

    public static final int abc_list_menu_item_layout = 2131361807;

    public static final int abc_list_menu_item_radio = 2131361808;

    public static final int abc_popup_menu_header_item_layout = 2131361809;

    public static final int abc_popup_menu_item_layout = 2131361810;

    public static final int abc_screen_content_include = 2131361811;

    public static final int abc_screen_simple = 2131361812;

    public static final int abc_screen_simple_overlay_action_mode = 2131361813;

    public static final int abc_screen_toolbar = 2131361814;

    public static final int abc_search_dropdown_item_icons_2line = 2131361815;

    public static final int abc_search_view = 2131361816;

    public static final int abc_select_dialog_material = 2131361817;

    public static final int activity_main_navigation = 2131361827;

    /**
     * Set as WelcomeActivity's content; it must contain the pager, indicators and button ids,
     * since bindViews casts or dereferences each lookup.
     */
    public static final int activity_welcome = 2131361842;

    public static final int design_bottom_navigation_item = 2131361855;

    public static final int design_bottom_sheet_dialog = 2131361856;

    public static final int design_layout_snackbar = 2131361857;

    public static final int design_layout_snackbar_include = 2131361858;

    public static final int design_layout_tab_icon = 2131361859;

    public static final int design_layout_tab_text = 2131361860;

    public static final int design_menu_item_action_area = 2131361861;

    public static final int design_navigation_item = 2131361862;

    public static final int design_navigation_item_header = 2131361863;

    public static final int design_navigation_item_separator = 2131361864;

    public static final int design_navigation_item_subheader = 2131361865;

    public static final int design_navigation_menu = 2131361866;

    public static final int design_navigation_menu_item = 2131361867;

    public static final int design_text_input_password_icon = 2131361868;

    /**
     * Inflated by PageFragment with attachToRoot false, because the fragment framework adds the
     * view to the container itself; it must contain the image and description ids.
     */
    public static final int fragment_welcome_page = 2131361913;

    public static final int layout_webview = 2131361928;

    public static final int navigation_drawer_header = 2131361935;

    public static final int notification_action = 2131361936;

    public static final int notification_action_tombstone = 2131361937;

    public static final int notification_media_action = 2131361938;

    public static final int notification_media_cancel_action = 2131361939;

    public static final int notification_template_big_media = 2131361940;

    public static final int notification_template_big_media_custom = 2131361941;

    public static final int notification_template_big_media_narrow = 2131361942;

    public static final int notification_template_big_media_narrow_custom = 2131361943;

    public static final int notification_template_custom_big = 2131361944;

    public static final int notification_template_icon_group = 2131361945;

    public static final int notification_template_lines_media = 2131361946;

    public static final int notification_template_media = 2131361947;

    public static final int notification_template_media_custom = 2131361948;

    public static final int notification_template_part_chronometer = 2131361949;

    public static final int notification_template_part_time = 2131361950;

    public static final int select_dialog_item_material = 2131361951;

    public static final int select_dialog_multichoice_material = 2131361952;

    public static final int select_dialog_singlechoice_material = 2131361953;

    public static final int support_simple_spinner_dropdown_item = 2131361954;

    public static final int tooltip = 2131361955;

    public static final int view_empty = 2131361963;

    public static final int view_error = 2131361965;

    public static final int view_guest = 2131361966;

    public static final int view_loading = 2131361967;

    public static final int view_toolbar = 2131361970;

    public static final int view_toolbar_with_tabs = 2131361971;
  }
}
