/*
 * Holds the view identifiers for this module as public static final int constants, one per name,
 * with no methods and no mutable state. Other code reads a value such as R$id.title and passes it
 * wherever an Android view ID is expected. Each initializer is a compile-time constant, so javac
 * copies the number into every class that references it rather than reading this class at run
 * time. A changed value therefore only reaches classes that are recompiled against this file, and
 * there is no call order to respect.
 */
package com.gallevio.videolib;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java supplies a default
 * one, but an instance would carry nothing because every member is static. The dollar sign is part
 * of the class name, so source code must write R$id exactly. The 599 constants are declared one
 * per line; their order has no effect on their values or on any lookup.
 */
public final class R$id {
    /**
     * This is the smallest value in the file: 0x7f090003 is 2131296259 in decimal (0x7f090000 is
     * 2131296256, plus 3). Logs and debuggers often print IDs in decimal, so subtract 2131296256
     * and convert the remainder to hex to find the matching constant here. The uppercase L sorts
     * before every lowercase name, which is why this field comes first. It is a different ID from
     * original_btn (0x7f0903d8), despite the shared suffix.
     */
    public static final int Look_original_btn = 0x7f090003;
    /**
     * The jump from 0x7f090003 to 0x7f090015 shows that the values are not contiguous. Never
     * compute one ID from another by adding an offset. action_bar happens to be action0 plus one,
     * but Look_original_btn plus one matches no name declared here.
     */
    public static final int action0 = 0x7f090015;
    public static final int action_bar = 0x7f090016;
    public static final int action_bar_activity_content = 0x7f090017;
    public static final int action_bar_container = 0x7f090018;
    public static final int action_bar_root = 0x7f090019;
    public static final int action_bar_spinner = 0x7f09001a;
    public static final int action_bar_subtitle = 0x7f09001b;
    public static final int action_bar_title = 0x7f09001c;
    public static final int action_container = 0x7f09001d;
    public static final int action_context_bar = 0x7f09001e;
    public static final int action_divider = 0x7f09001f;
    public static final int action_image = 0x7f090020;
    public static final int action_menu_divider = 0x7f090021;
    public static final int action_menu_presenter = 0x7f090022;
    public static final int action_mode_bar = 0x7f090023;
    public static final int action_mode_bar_stub = 0x7f090024;
    public static final int action_mode_close_button = 0x7f090025;
    public static final int action_text = 0x7f090026;
    /**
     * actions (0x7f090028) sits two above action_text (0x7f090026), not one, even though the names
     * are adjacent. This is another case where neighbouring declarations are not neighbouring
     * numbers.
     */
    public static final int actions = 0x7f090028;
    public static final int activity_chooser_view_content = 0x7f090029;
    public static final int ad_container = 0x7f090031;
    public static final int add = 0x7f09003f;
    public static final int adjust_height = 0x7f090044;
    public static final int adjust_width = 0x7f090045;
    /**
     * Names mix camelCase (alertTitle, buttonPanel) and snake_case (action_bar), and the exact
     * spelling is the only link between a constant and its value. A reference that uses the other
     * style does not compile, because no such field exists.
     */
    public static final int alertTitle = 0x7f090046;
    public static final int always = 0x7f09004c;
    public static final int alwaysScroll = 0x7f09004d;
    public static final int app_name = 0x7f090062;
    public static final int async = 0x7f090064;
    public static final int auto = 0x7f090066;
    public static final int auto_retouch = 0x7f090067;
    public static final int auto_retouch_icon = 0x7f090068;
    public static final int auto_retouch_text = 0x7f090069;
    public static final int automatic = 0x7f09006a;
    public static final int back = 0x7f09006b;
    public static final int back_up_icon = 0x7f090071;
    public static final int background_image_view = 0x7f090074;
    /**
     * The five base_loading_ names take consecutive values, 0x7f090079 through 0x7f09007d. That
     * run is a fact of this listing, not a rule, so refer to each constant by name rather than
     * looping from the first.
     */
    public static final int base_loading_empty_view = 0x7f090079;
    public static final int base_loading_failed_text = 0x7f09007a;
    public static final int base_loading_layout = 0x7f09007b;
    public static final int base_loading_no_more_text = 0x7f09007c;
    public static final int base_loading_progress_bar = 0x7f09007d;
    public static final int beginning = 0x7f09007e;
    public static final int bepremiumlink = 0x7f09007f;
    public static final int bgthumb = 0x7f090081;
    public static final int black = 0x7f090086;
    public static final int blemish = 0x7f090087;
    public static final int blemish_text = 0x7f090088;
    public static final int blemish_view = 0x7f090089;
    public static final int blocking = 0x7f09008c;
    public static final int blur_bgk = 0x7f09008e;
    public static final int bottom = 0x7f090090;
    public static final int box_count = 0x7f09009e;
    /**
     * btn_back (0x7f0900b7) is distinct from back (0x7f09006b) and from
     * gallevio_imagelib_camera_button_back (0x7f0904b4). Three back-like names give three
     * different numbers, so a lookup made with the wrong one finds a different view or nothing.
     */
    public static final int btn_back = 0x7f0900b7;
    public static final int btn_compare = 0x7f0900be;
    public static final int btn_permission = 0x7f0900f3;
    /**
     * btn_up (0x7f09010e) and gallevio_imagelib_btn_up (0x7f0904a3) differ by 0x395, which is 917
     * in decimal. The prefix makes them separate constants with no numeric relation.
     */
    public static final int btn_up = 0x7f09010e;
    public static final int button = 0x7f090117;
    public static final int buttonPanel = 0x7f090118;
    public static final int button_filter = 0x7f090119;
    public static final int button_music = 0x7f09011b;
    public static final int camera_child_filter_icon = 0x7f090120;
    public static final int camera_child_red_point = 0x7f090121;
    public static final int camera_child_select_shape = 0x7f090122;
    public static final int camera_circle_progress_bar_view = 0x7f090123;
    public static final int camera_filter_child_name = 0x7f090124;
    public static final int camera_group_bg_layout = 0x7f090125;
    public static final int camera_group_icon = 0x7f090126;
    public static final int camera_group_icon_layout = 0x7f090127;
    public static final int camera_group_name = 0x7f090128;
    public static final int camera_group_select_shape = 0x7f090129;
    public static final int camera_preview_mask = 0x7f09012d;
    public static final int camera_shutter_timer_ticking = 0x7f09012f;
    public static final int camera_view_layout = 0x7f090130;
    public static final int cancel_action = 0x7f090131;
    public static final int cancel_button = 0x7f090134;
    public static final int cancel_faceSticker_icon_font = 0x7f090136;
    public static final int cb_right_panel = 0x7f09013d;
    public static final int center = 0x7f09013e;
    public static final int checkbox = 0x7f090142;
    public static final int chronometer = 0x7f090146;
    public static final int circle_none = 0x7f090147;
    public static final int circle_progress_bar = 0x7f090148;
    public static final int circle_progress_bar_icon = 0x7f090149;
    public static final int circle_rectangle = 0x7f09014a;
    public static final int circle_round = 0x7f09014b;
    public static final int clamp = 0x7f09014c;
    public static final int close_btn = 0x7f090155;
    public static final int collapseActionView = 0x7f09015f;
    /**
     * The com_facebook_ names form one consecutive run: 13 constants from 0x7f090164 to 0x7f090170
     * (0x170 minus 0x164 is 12, plus one). Code that needs all of them should list each constant
     * explicitly rather than iterate over the range.
     */
    public static final int com_facebook_body_frame = 0x7f090164;
    public static final int com_facebook_button_xout = 0x7f090165;
    public static final int com_facebook_device_auth_instructions = 0x7f090166;
    public static final int com_facebook_fragment_container = 0x7f090167;
    public static final int com_facebook_login_activity_progress_bar = 0x7f090168;
    /**
     * The numbered suffixes _0 to _3 map to 0x7f090169 through 0x7f09016c. For example, _2 equals
     * _0 plus 2 in this listing, but indexing as com_facebook_smart_instructions_0 + i ties
     * callers to that layout. An int array of the four constants keeps the mapping correct if the
     * numbers change.
     */
    public static final int com_facebook_smart_instructions_0 = 0x7f090169;
    public static final int com_facebook_smart_instructions_1 = 0x7f09016a;
    public static final int com_facebook_smart_instructions_2 = 0x7f09016b;
    public static final int com_facebook_smart_instructions_3 = 0x7f09016c;
    public static final int com_facebook_smart_instructions_or = 0x7f09016d;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f09016e;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f09016f;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f090170;
    public static final int condense = 0x7f090172;
    public static final int confirmBtn = 0x7f090173;
    public static final int confirmation_code = 0x7f090176;
    public static final int container = 0x7f090179;
    public static final int contentPanel = 0x7f09017b;
    public static final int coordinator = 0x7f09017c;
    public static final int count_down_view = 0x7f090180;
    public static final int custom = 0x7f090184;
    public static final int customPanel = 0x7f090185;
    public static final int dark = 0x7f090186;
    public static final int decor_content_parent = 0x7f09018a;
    public static final int default_activity_button = 0x7f09018b;
    public static final int default_image = 0x7f09018d;
    public static final int description = 0x7f090192;
    public static final int design_bottom_sheet = 0x7f090193;
    public static final int design_menu_item_action_area = 0x7f090194;
    public static final int design_menu_item_action_area_stub = 0x7f090195;
    public static final int design_menu_item_text = 0x7f090196;
    public static final int design_navigation_view = 0x7f090197;
    public static final int detail_permission = 0x7f090199;
    public static final int disableHome = 0x7f0901a4;
    public static final int disabled = 0x7f0901a5;
    public static final int display_always = 0x7f0901a6;
    /**
     * download_btn is 0x7f0901ae but download_progress is 0x7f0901b1, a gap of 3. Even names that
     * share a prefix and sit next to each other here do not have consecutive IDs.
     */
    public static final int download_btn = 0x7f0901ae;
    public static final int download_progress = 0x7f0901b1;
    public static final int download_progressbar = 0x7f0901b2;
    public static final int download_refresh = 0x7f0901b3;
    public static final int download_text = 0x7f0901b4;
    public static final int download_text_progress = 0x7f0901b5;
    public static final int edit_query = 0x7f0901cb;
    public static final int end = 0x7f0901d4;
    public static final int end_padder = 0x7f0901d5;
    public static final int expand_activities_button = 0x7f0901e1;
    public static final int expanded_menu = 0x7f0901e3;
    public static final int face_shaping_seekbar = 0x7f0901f0;
    public static final int face_shaping_seekbar_group = 0x7f0901f1;
    public static final int face_view_page_recycle_view = 0x7f0901f2;
    public static final int face_view_viewpager = 0x7f0901f3;
    public static final int facelist_layout = 0x7f0901f4;
    public static final int fake_toggleView = 0x7f0901f8;
    public static final int fill = 0x7f09020a;
    public static final int filter_icon = 0x7f090210;
    public static final int filter_icon_layout = 0x7f090211;
    public static final int filter_list = 0x7f090212;
    /**
     * filter_red_dot (0x7f090213) and filter_red_point (0x7f090214) are one apart and easy to
     * confuse. They are separate IDs, so a view given one is not found by searching for the other.
     */
    public static final int filter_red_dot = 0x7f090213;
    public static final int filter_red_point = 0x7f090214;
    public static final int filter_tip_description = 0x7f09021b;
    public static final int filterthumb_panel = 0x7f09021d;
    public static final int finger = 0x7f09021e;
    public static final int finger_circle = 0x7f09021f;
    public static final int fixed = 0x7f090225;
    public static final int focusHint = 0x7f090230;
    /**
     * The focus_*_text names here (0x7f090231 to 0x7f090234) are unrelated in value to the
     * gallevio_imagelib_focus_ names further down (0x7f0904f4 to 0x7f0904f8). Use the exact
     * constant, not one that merely shares the word focus.
     */
    public static final int focus_circle_text = 0x7f090231;
    public static final int focus_images_container = 0x7f090232;
    public static final int focus_linear_text = 0x7f090233;
    public static final int focus_no_effect_text = 0x7f090234;
    public static final int forever = 0x7f090247;
    public static final int fragment_container = 0x7f09024a;
    public static final int ghost_view = 0x7f09025e;
    public static final int glide_loader = 0x7f09025f;
    public static final int gpu_test_view = 0x7f090260;
    public static final int green_hook_btn = 0x7f090261;
    public static final int grid_view = 0x7f09026f;
    public static final int gridcontainer = 0x7f090270;
    public static final int gridselected = 0x7f090271;
    public static final int group_list = 0x7f090272;
    public static final int highlight = 0x7f090284;
    public static final int home = 0x7f090289;
    public static final int homeAsUp = 0x7f09028b;
    public static final int horzlist_view = 0x7f09029e;
    public static final int icon = 0x7f0902a5;
    public static final int icon_group = 0x7f0902a7;
    public static final int icon_layout = 0x7f0902aa;
    public static final int icon_only = 0x7f0902ab;
    public static final int icon_tv_next = 0x7f0902b0;
    public static final int icon_tv_pre = 0x7f0902b1;
    public static final int ifRoom = 0x7f0902b9;
    public static final int image = 0x7f0902bb;
    public static final int img_permission = 0x7f0902d7;
    public static final int info = 0x7f0902da;
    public static final int inline = 0x7f0902db;
    public static final int inner_view = 0x7f0902df;
    public static final int italic = 0x7f0902e8;
    public static final int item_touch_helper_previous_elevation = 0x7f0902ec;
    public static final int ivTriangle = 0x7f0902ef;
    public static final int iv_bottom = 0x7f0902f1;
    public static final int iv_campaign_big = 0x7f0902f2;
    public static final int iv_campaign_icon = 0x7f0902f3;
    public static final int iv_close = 0x7f0902f4;
    public static final int iv_gifview = 0x7f0902f6;
    public static final int iv_image_cover = 0x7f0902f7;
    public static final int iv_pointer = 0x7f0902f8;
    public static final int large = 0x7f0902fe;
    public static final int largeLabel = 0x7f0902ff;
    public static final int lastView = 0x7f090300;
    public static final int left = 0x7f09030f;
    public static final int light = 0x7f090314;
    public static final int limited_layout = 0x7f090317;
    public static final int limited_left_text = 0x7f090318;
    public static final int line1 = 0x7f09031a;
    public static final int line3 = 0x7f09031b;
    /**
     * The two parallel sets line_weight1_layout..5 (0x7f09031e to 0x7f090322) and
     * line_weight_1.._5 (0x7f090324 to 0x7f090328) differ by 6 at each index, because nothing here
     * takes 0x7f090323. Pair them by name, for instance in two arrays, because that offset of 6 is
     * not guaranteed by anything in the code.
     */
    public static final int line_weight1_layout = 0x7f09031e;
    public static final int line_weight2_layout = 0x7f09031f;
    public static final int line_weight3_layout = 0x7f090320;
    public static final int line_weight4_layout = 0x7f090321;
    public static final int line_weight5_layout = 0x7f090322;
    public static final int line_weight_1 = 0x7f090324;
    public static final int line_weight_2 = 0x7f090325;
    public static final int line_weight_3 = 0x7f090326;
    public static final int line_weight_4 = 0x7f090327;
    public static final int line_weight_5 = 0x7f090328;
    public static final int listMode = 0x7f09032b;
    public static final int list_item = 0x7f090330;
    /**
     * llContent (0x7f090336) and ll_content (0x7f090337) are separate constants one value apart,
     * not aliases. A view tagged with one cannot be found with the other.
     */
    public static final int llContent = 0x7f090336;
    public static final int ll_content = 0x7f090337;
    public static final int ll_level = 0x7f090338;
    public static final int lottery_entrance = 0x7f090344;
    public static final int masked = 0x7f090354;
    public static final int media_actions = 0x7f090356;
    public static final int medium = 0x7f090357;
    public static final int message = 0x7f09035e;
    public static final int messenger_send_button = 0x7f090360;
    public static final int middle = 0x7f090361;
    public static final int mini = 0x7f090362;
    public static final int mirror = 0x7f090363;
    /**
     * Every name from here through mobvitsa_reward_end_webview starts with mob, and together they
     * take 42 consecutive values, 0x7f090364 to 0x7f09038d (0x29 is 41, plus one). The spellings
     * after mob vary, so search for mob to catch the whole run.
     */
    public static final int mobista_wall_ratingbar = 0x7f090364;
    public static final int mobvista_appwall_mediaview = 0x7f090365;
    public static final int mobvista_appwall_tab_shape = 0x7f090366;
    public static final int mobvista_btn_wall_retry = 0x7f090367;
    public static final int mobvista_handle_imageview = 0x7f090368;
    public static final int mobvista_handle_layout = 0x7f090369;
    public static final int mobvista_handle_newtip_area = 0x7f09036a;
    public static final int mobvista_handle_newtip_iv = 0x7f09036b;
    public static final int mobvista_indicator = 0x7f09036c;
    public static final int mobvista_ll_bottom_playing = 0x7f09036d;
    public static final int mobvista_miv_icon_playing = 0x7f09036e;
    public static final int mobvista_playercommon_ll_loading = 0x7f09036f;
    public static final int mobvista_playercommon_ll_sur_container = 0x7f090370;
    public static final int mobvista_playercommon_rl_root = 0x7f090371;
    public static final int mobvista_retry_desc = 0x7f090372;
    public static final int mobvista_reward_end_hor = 0x7f090373;
    public static final int mobvista_reward_end_land = 0x7f090374;
    public static final int mobvista_reward_h5_endcard_close = 0x7f090375;
    public static final int mobvista_reward_ll_end = 0x7f090376;
    public static final int mobvista_reward_pb = 0x7f090377;
    public static final int mobvista_reward_rl_play_page = 0x7f090378;
    public static final int mobvista_reward_rl_playing_close = 0x7f090379;
    public static final int mobvista_reward_sound_switch = 0x7f09037a;
    public static final int mobvista_reward_tv_sound = 0x7f09037b;
    public static final int mobvista_reward_vast_end = 0x7f09037c;
    public static final int mobvista_reward_vast_end_center = 0x7f09037d;
    public static final int mobvista_reward_vast_end_close_img = 0x7f09037e;
    public static final int mobvista_reward_vast_end_content = 0x7f09037f;
    public static final int mobvista_reward_vast_end_ok_img = 0x7f090380;
    public static final int mobvista_reward_vast_end_title = 0x7f090381;
    public static final int mobvista_reward_vfpv = 0x7f090382;
    public static final int mobvista_reward_wv_screen = 0x7f090383;
    public static final int mobvista_rl_indicater = 0x7f090384;
    public static final int mobvista_rl_pause_close = 0x7f090385;
    public static final int mobvista_rlayout_title = 0x7f090386;
    public static final int mobvista_tv_desc_playing = 0x7f090387;
    public static final int mobvista_tv_install_playing = 0x7f090388;
    public static final int mobvista_tv_loading = 0x7f090389;
    public static final int mobvista_underline_indicator = 0x7f09038a;
    public static final int mobvista_wall_pager = 0x7f09038b;
    public static final int mobvista_webview_parent = 0x7f09038c;
    public static final int mobvitsa_reward_end_webview = 0x7f09038d;
    public static final int multiply = 0x7f090392;
    public static final int music_icon_select_shape = 0x7f090394;
    public static final int music_list = 0x7f090395;
    public static final int name = 0x7f09039c;
    /**
     * The seven native_splash_ names run consecutively from 0x7f0903a6 to 0x7f0903ac. As with the
     * other groups, reference them by name rather than by offset from the first.
     */
    public static final int native_splash_ad_body = 0x7f0903a6;
    public static final int native_splash_ad_skip_view = 0x7f0903a7;
    public static final int native_splash_ad_sponsored = 0x7f0903a8;
    public static final int native_splash_btn_cta = 0x7f0903a9;
    public static final int native_splash_image_cover = 0x7f0903aa;
    public static final int native_splash_skip = 0x7f0903ab;
    public static final int native_splash_title = 0x7f0903ac;
    public static final int navigation_header_container = 0x7f0903ad;
    public static final int never = 0x7f0903b3;
    public static final int never_display = 0x7f0903b4;
    /**
     * new_bie_ and newbie_ are spelled differently and sort apart: new_bie_layout1 is 0x7f0903b6,
     * while newbie_single is 0x7f0903c6, a gap of 16. A text search for one spelling misses the
     * other.
     */
    public static final int new_bie_layout1 = 0x7f0903b6;
    public static final int new_bie_layout1_image = 0x7f0903b7;
    public static final int newbie_single = 0x7f0903c6;
    public static final int newbie_single_image = 0x7f0903c7;
    public static final int newbie_single_text = 0x7f0903c8;
    public static final int none = 0x7f0903cd;
    public static final int normal = 0x7f0903ce;
    public static final int notification_background = 0x7f0903cf;
    public static final int notification_main_column = 0x7f0903d0;
    public static final int notification_main_column_container = 0x7f0903d1;
    public static final int open_graph = 0x7f0903d6;
    public static final int original_btn = 0x7f0903d8;
    public static final int other = 0x7f0903da;
    public static final int oval = 0x7f0903de;
    public static final int page = 0x7f0903e0;
    public static final int parallax = 0x7f0903e4;
    public static final int parentPanel = 0x7f0903e5;
    public static final int parent_matrix = 0x7f0903e6;
    public static final int pg_store_icon_font = 0x7f0903ed;
    public static final int photocolor_seek_bar = 0x7f0903f1;
    public static final int pin = 0x7f0903f8;
    public static final int point_layout = 0x7f0903fe;
    public static final int popup_item = 0x7f090401;
    /**
     * progressBar (0x7f09042f, decimal 2131297327) and progress_bar (0x7f090431, decimal
     * 2131297329) differ by two and by spelling only. Swapping them compiles without error but
     * looks up a different view, so check the exact name the layout uses.
     */
    public static final int progressBar = 0x7f09042f;
    public static final int progress_bar = 0x7f090431;
    public static final int progress_circular = 0x7f090433;
    public static final int progress_horizontal = 0x7f090434;
    public static final int progress_layout = 0x7f090435;
    public static final int radio = 0x7f090446;
    public static final int radiogroup1 = 0x7f09044a;
    public static final int random_btn_layout = 0x7f09044b;
    public static final int rb = 0x7f090455;
    public static final int rb2 = 0x7f090456;
    public static final int rb3 = 0x7f090457;
    public static final int rb4 = 0x7f090458;
    public static final int rb5 = 0x7f090459;
    public static final int rectangle = 0x7f09045b;
    /**
     * red_dot (0x7f09045e) and red_point (0x7f09045f) are adjacent values with near-synonym names.
     * The same pairing appears in filter_red_dot/filter_red_point and wow_red_dot, and each is a
     * distinct ID.
     */
    public static final int red_dot = 0x7f09045e;
    public static final int red_point = 0x7f09045f;
    public static final int regular = 0x7f090462;
    public static final int relativeLayout = 0x7f090463;
    public static final int repeat = 0x7f090469;
    public static final int retouchParamsSettingLayout = 0x7f09046c;
    /**
     * The reward_activity_ad_end_hor_ set has 13 names (0x7f090470 to 0x7f09047c), mirrored by 13
     * land_ names (0x7f09047d to 0x7f090489) with the same suffixes. Each land_ value is its hor_
     * counterpart plus 13 here, but code that picks an orientation should choose between named
     * constants, not add 13.
     */
    public static final int reward_activity_ad_end_hor_des_rl = 0x7f090470;
    public static final int reward_activity_ad_end_hor_des_rl_colse = 0x7f090471;
    public static final int reward_activity_ad_end_hor_des_rl_cta = 0x7f090472;
    public static final int reward_activity_ad_end_hor_des_rl_des = 0x7f090473;
    public static final int reward_activity_ad_end_hor_des_rl_gray_line = 0x7f090474;
    public static final int reward_activity_ad_end_hor_des_rl_hot = 0x7f090475;
    public static final int reward_activity_ad_end_hor_des_rl_icon = 0x7f090476;
    public static final int reward_activity_ad_end_hor_des_rl_icon_bg = 0x7f090477;
    public static final int reward_activity_ad_end_hor_des_rl_star = 0x7f090478;
    public static final int reward_activity_ad_end_hor_des_rl_title = 0x7f090479;
    public static final int reward_activity_ad_end_hor_img_rl = 0x7f09047a;
    public static final int reward_activity_ad_end_hor_img_rl_ad = 0x7f09047b;
    public static final int reward_activity_ad_end_hor_img_rl_img = 0x7f09047c;
    public static final int reward_activity_ad_end_land_des_rl = 0x7f09047d;
    public static final int reward_activity_ad_end_land_des_rl_colse = 0x7f09047e;
    public static final int reward_activity_ad_end_land_des_rl_cta = 0x7f09047f;
    public static final int reward_activity_ad_end_land_des_rl_des = 0x7f090480;
    public static final int reward_activity_ad_end_land_des_rl_gray_line = 0x7f090481;
    public static final int reward_activity_ad_end_land_des_rl_hot = 0x7f090482;
    public static final int reward_activity_ad_end_land_des_rl_icon = 0x7f090483;
    public static final int reward_activity_ad_end_land_des_rl_icon_bg = 0x7f090484;
    public static final int reward_activity_ad_end_land_des_rl_star = 0x7f090485;
    public static final int reward_activity_ad_end_land_des_rl_title = 0x7f090486;
    public static final int reward_activity_ad_end_land_img_rl = 0x7f090487;
    public static final int reward_activity_ad_end_land_img_rl_ad = 0x7f090488;
    public static final int reward_activity_ad_end_land_img_rl_img = 0x7f090489;
    /**
     * reward_activity_ad_end_land_shape (0x7f09048a) has no hor_ counterpart. Any code mapping
     * hor_ names onto land_ names one to one must treat this one separately.
     */
    public static final int reward_activity_ad_end_land_shape = 0x7f09048a;
    public static final int right = 0x7f09048b;
    public static final int right_icon = 0x7f09048c;
    public static final int right_side = 0x7f09048d;
    public static final int ripple = 0x7f09048e;
    public static final int rlOutsideBackground = 0x7f09048f;
    public static final int rlParentForAnimate = 0x7f090490;
    public static final int rl_MainRlayout = 0x7f090491;
    public static final int rl_mark = 0x7f090494;
    public static final int rl_refurbish = 0x7f090496;
    public static final int rl_top_big = 0x7f090499;
    /**
     * From here to gallevio_layout_restore the fields follow numeric order rather than
     * alphabetical order: 0x7f09049b follows rl_top_big at 0x7f090499, and save_image_matrix
     * resumes at 0x7f090522. Placing a new declaration by name or by value changes nothing at run
     * time, because declaration order never affects the values.
     */
    public static final int gallevio_imagelib_btnConfirmlayout = 0x7f09049b;
    public static final int gallevio_imagelib_btnContrast = 0x7f09049c;
    public static final int gallevio_imagelib_btnFilter = 0x7f09049d;
    public static final int gallevio_imagelib_btnHue = 0x7f09049e;
    public static final int gallevio_imagelib_btnImageColor = 0x7f09049f;
    public static final int gallevio_imagelib_btnLightness = 0x7f0904a0;
    public static final int gallevio_imagelib_btnRestore = 0x7f0904a1;
    public static final int gallevio_imagelib_btnSaturation = 0x7f0904a2;
    public static final int gallevio_imagelib_btn_up = 0x7f0904a3;
    public static final int gallevio_imagelib_btncancelCrop = 0x7f0904a4;
    public static final int gallevio_imagelib_btndraw_clip_layout = 0x7f0904a5;
    public static final int gallevio_imagelib_btndrawclip = 0x7f0904a6;
    public static final int gallevio_imagelib_btnfunny_clip_layout = 0x7f0904a7;
    public static final int gallevio_imagelib_btnfunnyclip = 0x7f0904a8;
    public static final int gallevio_imagelib_btnheadCrop = 0x7f0904a9;
    public static final int gallevio_imagelib_btnsimple_clip_layout = 0x7f0904aa;
    public static final int gallevio_imagelib_btnsimpleclip = 0x7f0904ab;
    public static final int gallevio_imagelib_button_snap = 0x7f0904ac;
    public static final int gallevio_imagelib_button_snap2_on_camera = 0x7f0904ad;
    public static final int gallevio_imagelib_button_snap_2 = 0x7f0904ae;
    public static final int gallevio_imagelib_button_snap_desc = 0x7f0904af;
    public static final int gallevio_imagelib_button_snap_large = 0x7f0904b0;
    public static final int gallevio_imagelib_button_snap_on_camera = 0x7f0904b1;
    public static final int gallevio_imagelib_camera_alpha_bar = 0x7f0904b3;
    public static final int gallevio_imagelib_camera_button_back = 0x7f0904b4;
    public static final int gallevio_imagelib_camera_face_btn = 0x7f0904b5;
    public static final int gallevio_imagelib_camera_face_image = 0x7f0904b6;
    public static final int gallevio_imagelib_camera_face_text = 0x7f0904b7;
    public static final int gallevio_imagelib_camera_layout = 0x7f0904b8;
    public static final int gallevio_imagelib_camera_layout_bottom = 0x7f0904b9;
    public static final int gallevio_imagelib_camera_layout_bottom_root = 0x7f0904ba;
    public static final int gallevio_imagelib_camera_layout_cameraglview = 0x7f0904bb;
    public static final int gallevio_imagelib_camera_layout_filter = 0x7f0904bc;
    public static final int gallevio_imagelib_camera_layout_filter_list = 0x7f0904bd;
    public static final int gallevio_imagelib_camera_layout_surfaceView = 0x7f0904be;
    public static final int gallevio_imagelib_camera_layout_top = 0x7f0904bf;
    public static final int gallevio_imagelib_camera_layout_viewstub = 0x7f0904c0;
    public static final int gallevio_imagelib_camera_layout_zoom = 0x7f0904c1;
    public static final int gallevio_imagelib_camera_option_button_43 = 0x7f0904c2;
    public static final int gallevio_imagelib_camera_option_button_flash = 0x7f0904c3;
    public static final int gallevio_imagelib_camera_option_button_flip_lens = 0x7f0904c4;
    public static final int gallevio_imagelib_camera_option_button_self_timer = 0x7f0904c5;
    public static final int gallevio_imagelib_camera_option_button_tap_snap = 0x7f0904c6;
    public static final int gallevio_imagelib_camera_option_button_vignetting = 0x7f0904c7;
    public static final int gallevio_imagelib_camera_zoom_bar = 0x7f0904c8;
    public static final int gallevio_imagelib_cb_left_panel = 0x7f0904c9;
    public static final int gallevio_imagelib_chameleon_control_hint = 0x7f0904ca;
    public static final int gallevio_imagelib_chameleon_control_hint_desc = 0x7f0904cb;
    public static final int gallevio_imagelib_circle_focus_mask = 0x7f0904cc;
    public static final int gallevio_imagelib_crop_Proportion = 0x7f0904cd;
    /**
     * The eleven crop_btnNtoM names take 0x7f0904ce to 0x7f0904d8, and the matching crop_layout_
     * names take 0x7f0904dd to 0x7f0904e7. btn16to9 to layout_16to9 is a step of 15 (0x4ce to
     * 0x4dd), but btnRatiofree to layout_ratiofree is a step of 13 (0x4db to 0x4e8), so no single
     * offset links buttons to layouts. Map them by name, for instance in a switch.
     */
    public static final int gallevio_imagelib_crop_btn16to9 = 0x7f0904ce;
    public static final int gallevio_imagelib_crop_btn1to1 = 0x7f0904cf;
    public static final int gallevio_imagelib_crop_btn2to3 = 0x7f0904d0;
    public static final int gallevio_imagelib_crop_btn3to2 = 0x7f0904d1;
    public static final int gallevio_imagelib_crop_btn3to4 = 0x7f0904d2;
    public static final int gallevio_imagelib_crop_btn3to5 = 0x7f0904d3;
    public static final int gallevio_imagelib_crop_btn4to3 = 0x7f0904d4;
    public static final int gallevio_imagelib_crop_btn5to3 = 0x7f0904d5;
    public static final int gallevio_imagelib_crop_btn5to7 = 0x7f0904d6;
    public static final int gallevio_imagelib_crop_btn7to5 = 0x7f0904d7;
    public static final int gallevio_imagelib_crop_btn9to16 = 0x7f0904d8;
    /**
     * btnCropRatio, btnProportionMode, btnRatiofree and horizontalScrollCropView sit between the
     * two ratio runs (0x7f0904d9 to 0x7f0904dc). That placement is why the button-to-layout
     * distance shifts from 15 to 13 for the ratiofree pair.
     */
    public static final int gallevio_imagelib_crop_btnCropRatio = 0x7f0904d9;
    public static final int gallevio_imagelib_crop_btnProportionMode = 0x7f0904da;
    public static final int gallevio_imagelib_crop_btnRatiofree = 0x7f0904db;
    public static final int gallevio_imagelib_crop_horizontalScrollCropView = 0x7f0904dc;
    public static final int gallevio_imagelib_crop_layout_16to9 = 0x7f0904dd;
    public static final int gallevio_imagelib_crop_layout_1to1 = 0x7f0904de;
    public static final int gallevio_imagelib_crop_layout_2to3 = 0x7f0904df;
    public static final int gallevio_imagelib_crop_layout_3to2 = 0x7f0904e0;
    public static final int gallevio_imagelib_crop_layout_3to4 = 0x7f0904e1;
    public static final int gallevio_imagelib_crop_layout_3to5 = 0x7f0904e2;
    public static final int gallevio_imagelib_crop_layout_4to3 = 0x7f0904e3;
    public static final int gallevio_imagelib_crop_layout_5to3 = 0x7f0904e4;
    public static final int gallevio_imagelib_crop_layout_5to7 = 0x7f0904e5;
    public static final int gallevio_imagelib_crop_layout_7to5 = 0x7f0904e6;
    public static final int gallevio_imagelib_crop_layout_9to16 = 0x7f0904e7;
    /**
     * layout_ratiofree (0x7f0904e8) closes the layout run one after layout_9to16 (0x7f0904e7). The
     * button run does not follow that pattern: btnRatiofree comes three after btn9to16 (0x7f0904d8
     * to 0x7f0904db).
     */
    public static final int gallevio_imagelib_crop_layout_ratiofree = 0x7f0904e8;
    public static final int gallevio_imagelib_faceHint_layout = 0x7f0904e9;
    public static final int gallevio_imagelib_faceHint_text = 0x7f0904ea;
    public static final int gallevio_imagelib_faceHint_view = 0x7f0904eb;
    public static final int gallevio_imagelib_faceSticker_download_ico = 0x7f0904ec;
    public static final int gallevio_imagelib_faceSticker_icon = 0x7f0904ed;
    public static final int gallevio_imagelib_faceSticker_icon_font = 0x7f0904ee;
    public static final int gallevio_imagelib_faceSticker_icon_layout = 0x7f0904ef;
    public static final int gallevio_imagelib_faceSticker_new_ico = 0x7f0904f0;
    public static final int gallevio_imagelib_faceSticker_voice_ico = 0x7f0904f1;
    public static final int gallevio_imagelib_face_record_id = 0x7f0904f2;
    public static final int gallevio_imagelib_filter_hat = 0x7f0904f3;
    public static final int gallevio_imagelib_focus_btn_effect = 0x7f0904f4;
    public static final int gallevio_imagelib_focus_circle = 0x7f0904f5;
    public static final int gallevio_imagelib_focus_linear = 0x7f0904f6;
    public static final int gallevio_imagelib_focus_mask = 0x7f0904f7;
    public static final int gallevio_imagelib_focus_no_effect = 0x7f0904f8;
    public static final int gallevio_imagelib_frameImageView = 0x7f0904f9;
    public static final int gallevio_imagelib_frame_layout = 0x7f0904fa;
    public static final int gallevio_imagelib_freeCropframe_layout = 0x7f0904fb;
    public static final int gallevio_imagelib_freeCroplayout_basebar = 0x7f0904fc;
    public static final int gallevio_imagelib_gpuimageFocusPhoto = 0x7f0904fd;
    public static final int gallevio_imagelib_imageCropPhoto = 0x7f0904fe;
    public static final int gallevio_imagelib_imageFocusPhoto = 0x7f0904ff;
    public static final int gallevio_imagelib_imageFreeCropPhoto = 0x7f090500;
    public static final int gallevio_imagelib_imagePhoto = 0x7f090501;
    public static final int gallevio_imagelib_imoji_editor_view = 0x7f090502;
    public static final int gallevio_imagelib_layout_basebar = 0x7f090503;
    public static final int gallevio_imagelib_linear_focus_mask = 0x7f090504;
    public static final int gallevio_imagelib_llUndo = 0x7f090505;
    public static final int gallevio_imagelib_loadImageView = 0x7f090506;
    public static final int gallevio_imagelib_retouch_magnifierlayout = 0x7f090507;
    public static final int gallevio_imagelib_retouch_magnifierview = 0x7f090508;
    public static final int gallevio_imagelib_revert_original = 0x7f090509;
    /**
     * gallevio_imagelib_seek_bar is 0x7f09050a (decimal 2131297546). It is distinct from seekBar
     * (0x7f09054e), face_shaping_seekbar (0x7f0901f0) and photocolor_seek_bar (0x7f0903f1), so a
     * seek bar lookup must use the constant whose name matches the layout exactly.
     */
    public static final int gallevio_imagelib_seek_bar = 0x7f09050a;
    public static final int gallevio_imagelib_select_shape = 0x7f09050b;
    public static final int gallevio_imagelib_skin_imagePhoto = 0x7f09050c;
    public static final int gallevio_imagelib_skin_imageview = 0x7f09050d;
    public static final int gallevio_imagelib_skintone_imagePhoto = 0x7f09050e;
    public static final int gallevio_imagelib_snap_on_camera_group = 0x7f09050f;
    public static final int gallevio_imagelib_stop_icon = 0x7f090510;
    public static final int gallevio_imagelib_text_tip = 0x7f090511;
    public static final int gallevio_imagelib_text_tip1 = 0x7f090512;
    public static final int gallevio_imagelib_tvUndo = 0x7f090513;
    public static final int gallevio_imagelib_two_faces_description = 0x7f090514;
    public static final int gallevio_imagelib_two_faces_hint = 0x7f090515;
    public static final int gallevio_imagelib_volume_key_shutter_hint_desc = 0x7f090516;
    public static final int gallevio_imagelib_volume_key_shutter_hint_root = 0x7f090517;
    /**
     * This name lacks the imagelib segment, so a search for gallevio_imagelib_ does not find it,
     * even though its value 0x7f090518 continues that run directly after 0x7f090517.
     */
    public static final int gallevio_layout_restore = 0x7f090518;
    /**
     * Alphabetical order resumes here after the gallevio_ stretch. save_image_matrix (0x7f090522)
     * is 10 above gallevio_layout_restore (0x7f090518), which is one more place where adjacent
     * declarations are not adjacent values.
     */
    public static final int save_image_matrix = 0x7f090522;
    public static final int save_non_transition_alpha = 0x7f090523;
    public static final int save_scale_type = 0x7f090524;
    public static final int screen = 0x7f090531;
    public static final int scrollIndicatorDown = 0x7f090533;
    public static final int scrollIndicatorUp = 0x7f090534;
    public static final int scrollView = 0x7f090535;
    public static final int scrollable = 0x7f090536;
    public static final int search_badge = 0x7f090539;
    public static final int search_bar = 0x7f09053a;
    public static final int search_button = 0x7f09053c;
    public static final int search_close_btn = 0x7f09053d;
    public static final int search_edit_frame = 0x7f09053e;
    public static final int search_go_btn = 0x7f090540;
    public static final int search_mag_icon = 0x7f090543;
    public static final int search_plate = 0x7f090544;
    public static final int search_src_text = 0x7f09054a;
    public static final int search_voice_btn = 0x7f09054c;
    /**
     * seekBar (0x7f09054e, decimal 2131297614) is 0x44 below seekbar_layout (0x7f090551) by 3, not
     * 1, and both differ from seekbar_text_tip (0x7f090555). The capital B is part of the name, so
     * a reference written in lowercase does not resolve to it.
     */
    public static final int seekBar = 0x7f09054e;
    public static final int seek_tip = 0x7f09054f;
    public static final int seekbar_info_area = 0x7f090550;
    public static final int seekbar_layout = 0x7f090551;
    public static final int seekbar_text_tip = 0x7f090555;
    public static final int seekbarwrapper = 0x7f090557;
    public static final int select_dialog_listview = 0x7f090559;
    public static final int shape_id = 0x7f09056b;
    public static final int shop_icon = 0x7f090577;
    public static final int shortcut = 0x7f090578;
    public static final int showCustom = 0x7f090579;
    public static final int showHome = 0x7f09057a;
    public static final int showTitle = 0x7f09057b;
    public static final int skintone = 0x7f090583;
    public static final int skintone_icon_font = 0x7f090584;
    public static final int skintone_text = 0x7f090585;
    public static final int slidingmenu_faceimage_icon = 0x7f090588;
    public static final int slidingmenu_faceimage_layout = 0x7f090589;
    public static final int small = 0x7f09059b;
    public static final int smallLabel = 0x7f09059c;
    public static final int smoother = 0x7f09059d;
    public static final int smoother_text = 0x7f09059e;
    public static final int snackbar_action = 0x7f09059f;
    public static final int snackbar_text = 0x7f0905a0;
    public static final int spacer = 0x7f0905a3;
    public static final int split_action_bar = 0x7f0905a7;
    public static final int src_atop = 0x7f0905aa;
    public static final int src_in = 0x7f0905ab;
    public static final int src_over = 0x7f0905ac;
    public static final int standard = 0x7f0905ad;
    public static final int start = 0x7f0905ae;
    public static final int status_bar_latest_event_content = 0x7f0905b0;
    public static final int store_layout = 0x7f0905c3;
    public static final int submenuarrow = 0x7f0905cf;
    public static final int submit_area = 0x7f0905d0;
    public static final int tabMode = 0x7f0905d6;
    /**
     * The tagID_ pair takes 0x7f0905e1 and 0x7f0905e2, and tag_transition_group takes 0x7f0905e5.
     * These are plain ints like every other field, so nothing in this class ties them to one use
     * over another.
     */
    public static final int tagID_follow_userId = 0x7f0905e1;
    public static final int tagID_online_text = 0x7f0905e2;
    public static final int tag_transition_group = 0x7f0905e5;
    public static final int text = 0x7f090600;
    public static final int text2 = 0x7f090601;
    public static final int textFilter = 0x7f090602;
    public static final int textSpacerNoButtons = 0x7f090605;
    public static final int textSpacerNoTitle = 0x7f090606;
    public static final int text_input_password_toggle = 0x7f09060d;
    public static final int textinput_counter = 0x7f090610;
    public static final int textinput_error = 0x7f090611;
    public static final int thin = 0x7f090618;
    public static final int thumb_panel = 0x7f09061a;
    public static final int thumb_panel_direction = 0x7f09061b;
    public static final int time = 0x7f09061d;
    public static final int title = 0x7f090622;
    public static final int titleDividerNoCustom = 0x7f090624;
    public static final int title_template = 0x7f090629;
    /**
     * toggleView (0x7f090633) and fake_toggleView (0x7f0901f8) are far apart in value despite the
     * shared suffix, and usage_toggle_icon (0x7f090691) is a third distinct ID. Pick the constant
     * by its full name.
     */
    public static final int toggleView = 0x7f090633;
    public static final int toolbar = 0x7f09063a;
    public static final int top = 0x7f09063b;
    public static final int topPanel = 0x7f09063c;
    public static final int touch_outside = 0x7f090641;
    public static final int transition_current_scene = 0x7f090642;
    public static final int transition_layout_save = 0x7f090643;
    public static final int transition_position = 0x7f090644;
    public static final int transition_scene_layoutid_cache = 0x7f090645;
    public static final int transition_transform = 0x7f090646;
    /**
     * tvPeachy (0x7f09064d) and tvTanned (0x7f090651) are four apart. The camelCase tv prefix here
     * differs from the snake_case tv_ names that follow, and the two styles are not
     * interchangeable.
     */
    public static final int tvPeachy = 0x7f09064d;
    public static final int tvTanned = 0x7f090651;
    public static final int tv_app_name = 0x7f090652;
    public static final int tv_cancel = 0x7f090653;
    public static final int tv_dest = 0x7f090655;
    public static final int tv_download = 0x7f090656;
    public static final int tv_install = 0x7f090659;
    public static final int uniform = 0x7f09066e;
    public static final int unknown = 0x7f09066f;
    public static final int up = 0x7f090676;
    public static final int update_for_wow = 0x7f09067e;
    public static final int update_for_wow_btn = 0x7f09067f;
    public static final int usage_fake_icon = 0x7f09068e;
    public static final int usage_ripple_icon = 0x7f09068f;
    public static final int usage_ripple_off = 0x7f090690;
    public static final int usage_toggle_icon = 0x7f090691;
    public static final int useLogo = 0x7f090692;
    /**
     * viewPager (0x7f0906cb) differs from face_view_viewpager (0x7f0901f3) and mobvista_wall_pager
     * (0x7f09038b). Three pager-like names give three IDs with no arithmetic relation.
     */
    public static final int viewPager = 0x7f0906cb;
    public static final int view_offset_helper = 0x7f0906cc;
    public static final int view_stub_limited_layout = 0x7f0906cf;
    public static final int visible = 0x7f0906d1;
    public static final int webView = 0x7f0906d6;
    public static final int whiten = 0x7f0906e1;
    public static final int whiten_text = 0x7f0906e2;
    public static final int wide = 0x7f0906e3;
    public static final int withText = 0x7f0906e4;
    public static final int wow_red_dot = 0x7f0906e6;
    /**
     * This is the last field and the largest value: 0x7f0906e7, which is 1767 above 0x7f090000, or
     * 2131298023 in decimal. The 599 constants therefore span 1765 possible values (0x6e7 minus
     * 0x003, plus one), which again shows that many values in that range belong to no name
     * declared here.
     */
    public static final int wrap_content = 0x7f0906e7;
}
