/*
 * Holds a flat table of named int identifiers, one public constant per view, layout or display
 * option, so other code can refer to each by name instead of by number. The class keeps no state
 * and does no work: apart from the empty constructor every member is a static final field, so
 * nothing has to be called or set up before a constant is read. Each field has a literal
 * initializer, which makes it a compile-time constant that Java copies into every class reading
 * it, so a changed value reaches those classes only when they are recompiled. The 358 values rise
 * strictly from the first entry to the last, so no two names share a number.
 */
package com.gallevio.baselib;

/**
 * Declared final, so it cannot be subclassed; a caller reads a field through the class name, as in
 * R$id.toolbar, which yields 2131297850 without any instance being created.
 */
public final class R$id {
    /**
     * Names are laid out in ASCII order, where capitals sort before the underscore and the
     * underscore before lower case, which is why ivTriangle comes ahead of iv_bottom; the values
     * climb in the same order, so neighbours by name are neighbours by number. This first run,
     * action0 through action_text, covers 18 names on the unbroken range 2131296277 to 2131296294.
     */
    public static final int action0 = 2131296277;
    public static final int action_bar = 2131296278;
    public static final int action_bar_activity_content = 2131296279;
    public static final int action_bar_container = 2131296280;
    public static final int action_bar_root = 2131296281;
    public static final int action_bar_spinner = 2131296282;
    public static final int action_bar_subtitle = 2131296283;
    public static final int action_bar_title = 2131296284;
    public static final int action_container = 2131296285;
    public static final int action_context_bar = 2131296286;
    public static final int action_divider = 2131296287;
    public static final int action_image = 2131296288;
    public static final int action_menu_divider = 2131296289;
    public static final int action_menu_presenter = 2131296290;
    public static final int action_mode_bar = 2131296291;
    public static final int action_mode_bar_stub = 2131296292;
    public static final int action_mode_close_button = 2131296293;
    public static final int action_text = 2131296294;
    /**
     * The sequence skips 2131296295 here, going from 2131296294 for action_text to 2131296296 for
     * actions, so values are ordered but not contiguous and a value cannot be worked out from a
     * name's position in the list.
     */
    public static final int actions = 2131296296;
    public static final int activity_chooser_view_content = 2131296297;
    /**
     * ad_container at 2131296305 and add at 2131296319 are 14 apart; code needing either id has to
     * read the field itself, since no fixed step links one entry to the next.
     */
    public static final int ad_container = 2131296305;
    public static final int add = 2131296319;
    public static final int adjust_height = 2131296324;
    public static final int adjust_width = 2131296325;
    public static final int alertTitle = 2131296326;
    /**
     * always and alwaysScroll share a stem but are separate constants, 2131296332 and 2131296333;
     * a common stem in two names implies nothing about their values beyond the ordering.
     */
    public static final int always = 2131296332;
    public static final int alwaysScroll = 2131296333;
    public static final int app_name = 2131296354;
    public static final int async = 2131296356;
    public static final int auto = 2131296358;
    public static final int automatic = 2131296362;
    public static final int background_image_view = 2131296372;
    /**
     * The five base_loading entries take the consecutive values 2131296377 to 2131296381. Because
     * each is a constant expression, any of them can serve as a case label in a switch over a view
     * id, and a switch that should react to all five needs one case per name.
     */
    public static final int base_loading_empty_view = 2131296377;
    public static final int base_loading_failed_text = 2131296378;
    public static final int base_loading_layout = 2131296379;
    public static final int base_loading_no_more_text = 2131296380;
    public static final int base_loading_progress_bar = 2131296381;
    public static final int beginning = 2131296382;
    public static final int bepremiumlink = 2131296383;
    public static final int black = 2131296390;
    public static final int blocking = 2131296396;
    public static final int blur_bgk = 2131296398;
    public static final int bottom = 2131296400;
    public static final int box_count = 2131296414;
    /**
     * btn_back (2131296439) and btn_permission (2131296499) are 60 apart with nothing declared
     * between them, so gaps carry no meaning a caller can rely on.
     */
    public static final int btn_back = 2131296439;
    public static final int btn_permission = 2131296499;
    public static final int button = 2131296535;
    public static final int buttonPanel = 2131296536;
    public static final int cancel_action = 2131296561;
    public static final int cancel_button = 2131296564;
    public static final int center = 2131296574;
    public static final int checkbox = 2131296578;
    public static final int chronometer = 2131296582;
    public static final int circle_none = 2131296583;
    public static final int circle_rectangle = 2131296586;
    public static final int circle_round = 2131296587;
    public static final int clamp = 2131296588;
    public static final int close_btn = 2131296597;
    public static final int collapseActionView = 2131296607;
    /**
     * From here through the tooltip top pointer entry, 13 names sit on 13 consecutive values,
     * 2131296612 to 2131296624, and condense follows after a one-value gap at 2131296626.
     */
    public static final int com_facebook_body_frame = 2131296612;
    public static final int com_facebook_button_xout = 2131296613;
    public static final int com_facebook_device_auth_instructions = 2131296614;
    public static final int com_facebook_fragment_container = 2131296615;
    public static final int com_facebook_login_activity_progress_bar = 2131296616;
    /**
     * The digits 0 to 3 closing these instruction names line up with the ascending values
     * 2131296617 to 2131296620, and the _or entry follows at 2131296621; nothing in this class
     * reads the digits as indexes, so they are part of the name only.
     */
    public static final int com_facebook_smart_instructions_0 = 2131296617;
    public static final int com_facebook_smart_instructions_1 = 2131296618;
    public static final int com_facebook_smart_instructions_2 = 2131296619;
    public static final int com_facebook_smart_instructions_3 = 2131296620;
    public static final int com_facebook_smart_instructions_or = 2131296621;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296622;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296623;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296624;
    public static final int condense = 2131296626;
    public static final int confirmation_code = 2131296630;
    public static final int container = 2131296633;
    public static final int contentPanel = 2131296635;
    public static final int coordinator = 2131296636;
    public static final int count_down_view = 2131296640;
    public static final int custom = 2131296644;
    public static final int customPanel = 2131296645;
    public static final int dark = 2131296646;
    public static final int decor_content_parent = 2131296650;
    public static final int default_activity_button = 2131296651;
    public static final int default_image = 2131296653;
    public static final int description = 2131296658;
    /**
     * The design_ names run consecutively from 2131296659 to 2131296663, and detail_permission
     * follows at 2131296665 after a one-value gap.
     */
    public static final int design_bottom_sheet = 2131296659;
    public static final int design_menu_item_action_area = 2131296660;
    public static final int design_menu_item_action_area_stub = 2131296661;
    public static final int design_menu_item_text = 2131296662;
    public static final int design_navigation_view = 2131296663;
    public static final int detail_permission = 2131296665;
    public static final int disableHome = 2131296676;
    public static final int disabled = 2131296677;
    public static final int display_always = 2131296678;
    public static final int download_btn = 2131296686;
    public static final int download_progress = 2131296689;
    public static final int download_refresh = 2131296691;
    public static final int download_text = 2131296692;
    public static final int download_text_progress = 2131296693;
    public static final int edit_query = 2131296715;
    /**
     * end (2131296724) and end_padder (2131296725) are adjacent like always and alwaysScroll: when
     * one name is a prefix of another it sorts first, so its value is the lower of the pair.
     */
    public static final int end = 2131296724;
    public static final int end_padder = 2131296725;
    public static final int expand_activities_button = 2131296737;
    public static final int expanded_menu = 2131296739;
    public static final int fake_toggleView = 2131296760;
    public static final int fill = 2131296778;
    public static final int filter_tip_description = 2131296795;
    public static final int finger = 2131296798;
    public static final int finger_circle = 2131296799;
    public static final int fixed = 2131296805;
    public static final int forever = 2131296839;
    /**
     * fragment_container, 2131296842, is a different id from the longer prefixed
     * fragment_container entry at 2131296615 despite the shared ending; picking the wrong one of
     * the two targets a different value.
     */
    public static final int fragment_container = 2131296842;
    public static final int ghost_view = 2131296862;
    public static final int glide_loader = 2131296863;
    public static final int gpu_test_view = 2131296864;
    public static final int grid_view = 2131296879;
    public static final int gridcontainer = 2131296880;
    public static final int highlight = 2131296900;
    public static final int home = 2131296905;
    public static final int homeAsUp = 2131296907;
    public static final int icon = 2131296933;
    public static final int icon_group = 2131296935;
    public static final int icon_only = 2131296939;
    public static final int icon_tv_next = 2131296944;
    public static final int icon_tv_pre = 2131296945;
    public static final int ifRoom = 2131296953;
    public static final int image = 2131296955;
    public static final int img_permission = 2131296983;
    public static final int info = 2131296986;
    public static final int inline = 2131296987;
    public static final int inner_view = 2131296991;
    public static final int italic = 2131297000;
    public static final int item_touch_helper_previous_elevation = 2131297004;
    /**
     * ivTriangle at 2131297007 precedes iv_bottom at 2131297009 because 'T' sorts before '_' in
     * ASCII; the seven iv_ names that follow range from 2131297009 up to 2131297016.
     */
    public static final int ivTriangle = 2131297007;
    public static final int iv_bottom = 2131297009;
    public static final int iv_campaign_big = 2131297010;
    public static final int iv_campaign_icon = 2131297011;
    public static final int iv_close = 2131297012;
    public static final int iv_gifview = 2131297014;
    public static final int iv_image_cover = 2131297015;
    public static final int iv_pointer = 2131297016;
    public static final int large = 2131297022;
    public static final int largeLabel = 2131297023;
    public static final int lastView = 2131297024;
    public static final int left = 2131297039;
    public static final int light = 2131297044;
    /**
     * line1 and line3 hold the consecutive values 2131297050 and 2131297051, so the digits in
     * these names do not track the numbers.
     */
    public static final int line1 = 2131297050;
    public static final int line3 = 2131297051;
    public static final int listMode = 2131297067;
    public static final int list_item = 2131297072;
    /**
     * llContent (2131297078) and ll_content (2131297079) differ only in case and an underscore yet
     * name different values; Java field names are case-sensitive, so the exact spelling decides
     * which number a caller gets.
     */
    public static final int llContent = 2131297078;
    public static final int ll_content = 2131297079;
    public static final int ll_level = 2131297080;
    public static final int lottery_entrance = 2131297092;
    public static final int masked = 2131297108;
    public static final int media_actions = 2131297110;
    public static final int medium = 2131297111;
    public static final int message = 2131297118;
    public static final int messenger_send_button = 2131297120;
    public static final int middle = 2131297121;
    public static final int mini = 2131297122;
    public static final int mirror = 2131297123;
    /**
     * mobista_wall_ratingbar sorts ahead of the mobvista_ names because 'i' precedes 'v', and it
     * takes 2131297124; from messenger_send_button at 2131297120 to the end webview entry at
     * 2131297165 the values run without a break.
     */
    public static final int mobista_wall_ratingbar = 2131297124;
    public static final int mobvista_appwall_mediaview = 2131297125;
    public static final int mobvista_appwall_tab_shape = 2131297126;
    public static final int mobvista_btn_wall_retry = 2131297127;
    public static final int mobvista_handle_imageview = 2131297128;
    public static final int mobvista_handle_layout = 2131297129;
    public static final int mobvista_handle_newtip_area = 2131297130;
    public static final int mobvista_handle_newtip_iv = 2131297131;
    public static final int mobvista_indicator = 2131297132;
    public static final int mobvista_ll_bottom_playing = 2131297133;
    public static final int mobvista_miv_icon_playing = 2131297134;
    public static final int mobvista_playercommon_ll_loading = 2131297135;
    public static final int mobvista_playercommon_ll_sur_container = 2131297136;
    public static final int mobvista_playercommon_rl_root = 2131297137;
    public static final int mobvista_retry_desc = 2131297138;
    public static final int mobvista_reward_end_hor = 2131297139;
    public static final int mobvista_reward_end_land = 2131297140;
    public static final int mobvista_reward_h5_endcard_close = 2131297141;
    public static final int mobvista_reward_ll_end = 2131297142;
    public static final int mobvista_reward_pb = 2131297143;
    public static final int mobvista_reward_rl_play_page = 2131297144;
    public static final int mobvista_reward_rl_playing_close = 2131297145;
    public static final int mobvista_reward_sound_switch = 2131297146;
    public static final int mobvista_reward_tv_sound = 2131297147;
    public static final int mobvista_reward_vast_end = 2131297148;
    public static final int mobvista_reward_vast_end_center = 2131297149;
    public static final int mobvista_reward_vast_end_close_img = 2131297150;
    public static final int mobvista_reward_vast_end_content = 2131297151;
    public static final int mobvista_reward_vast_end_ok_img = 2131297152;
    public static final int mobvista_reward_vast_end_title = 2131297153;
    public static final int mobvista_reward_vfpv = 2131297154;
    public static final int mobvista_reward_wv_screen = 2131297155;
    public static final int mobvista_rl_indicater = 2131297156;
    public static final int mobvista_rl_pause_close = 2131297157;
    public static final int mobvista_rlayout_title = 2131297158;
    public static final int mobvista_tv_desc_playing = 2131297159;
    public static final int mobvista_tv_install_playing = 2131297160;
    public static final int mobvista_tv_loading = 2131297161;
    public static final int mobvista_underline_indicator = 2131297162;
    public static final int mobvista_wall_pager = 2131297163;
    public static final int mobvista_webview_parent = 2131297164;
    public static final int mobvitsa_reward_end_webview = 2131297165;
    public static final int multiply = 2131297170;
    /**
     * The seven native_splash entries take 2131297190 to 2131297196 in turn, and
     * navigation_header_container continues the same run at 2131297197.
     */
    public static final int native_splash_ad_body = 2131297190;
    public static final int native_splash_ad_skip_view = 2131297191;
    public static final int native_splash_ad_sponsored = 2131297192;
    public static final int native_splash_btn_cta = 2131297193;
    public static final int native_splash_image_cover = 2131297194;
    public static final int native_splash_skip = 2131297195;
    public static final int native_splash_title = 2131297196;
    public static final int navigation_header_container = 2131297197;
    /**
     * never and never_display are adjacent at 2131297203 and 2131297204, while none jumps to
     * 2131297229, a gap of 25.
     */
    public static final int never = 2131297203;
    public static final int never_display = 2131297204;
    public static final int none = 2131297229;
    public static final int normal = 2131297230;
    public static final int notification_background = 2131297231;
    public static final int notification_main_column = 2131297232;
    public static final int notification_main_column_container = 2131297233;
    public static final int open_graph = 2131297238;
    public static final int other = 2131297242;
    public static final int oval = 2131297246;
    public static final int page = 2131297248;
    public static final int parallax = 2131297252;
    public static final int parentPanel = 2131297253;
    public static final int parent_matrix = 2131297254;
    public static final int pin = 2131297272;
    public static final int popup_item = 2131297281;
    /**
     * progressBar (2131297327) and progress_bar (2131297329) are two distinct ids two apart, with
     * no constant on 2131297328; as with llContent and ll_content, the spelling alone picks the
     * value.
     */
    public static final int progressBar = 2131297327;
    public static final int progress_bar = 2131297329;
    public static final int progress_circular = 2131297331;
    public static final int progress_horizontal = 2131297332;
    public static final int radio = 2131297350;
    public static final int rectangle = 2131297371;
    public static final int regular = 2131297378;
    public static final int repeat = 2131297385;
    /**
     * The hor and land blocks mirror each other name for name, 13 entries each: hor holds
     * 2131297392 to 2131297404 and land 2131297405 to 2131297417, so as the table stands a land id
     * is the matching hor id plus 13, for example 2131297394 for hor_des_rl_cta and 2131297407 for
     * land_des_rl_cta. Callers still have to name the field, since nothing here fixes that offset.
     */
    public static final int reward_activity_ad_end_hor_des_rl = 2131297392;
    public static final int reward_activity_ad_end_hor_des_rl_colse = 2131297393;
    public static final int reward_activity_ad_end_hor_des_rl_cta = 2131297394;
    public static final int reward_activity_ad_end_hor_des_rl_des = 2131297395;
    public static final int reward_activity_ad_end_hor_des_rl_gray_line = 2131297396;
    public static final int reward_activity_ad_end_hor_des_rl_hot = 2131297397;
    public static final int reward_activity_ad_end_hor_des_rl_icon = 2131297398;
    public static final int reward_activity_ad_end_hor_des_rl_icon_bg = 2131297399;
    public static final int reward_activity_ad_end_hor_des_rl_star = 2131297400;
    public static final int reward_activity_ad_end_hor_des_rl_title = 2131297401;
    public static final int reward_activity_ad_end_hor_img_rl = 2131297402;
    public static final int reward_activity_ad_end_hor_img_rl_ad = 2131297403;
    public static final int reward_activity_ad_end_hor_img_rl_img = 2131297404;
    public static final int reward_activity_ad_end_land_des_rl = 2131297405;
    public static final int reward_activity_ad_end_land_des_rl_colse = 2131297406;
    public static final int reward_activity_ad_end_land_des_rl_cta = 2131297407;
    public static final int reward_activity_ad_end_land_des_rl_des = 2131297408;
    public static final int reward_activity_ad_end_land_des_rl_gray_line = 2131297409;
    public static final int reward_activity_ad_end_land_des_rl_hot = 2131297410;
    public static final int reward_activity_ad_end_land_des_rl_icon = 2131297411;
    public static final int reward_activity_ad_end_land_des_rl_icon_bg = 2131297412;
    public static final int reward_activity_ad_end_land_des_rl_star = 2131297413;
    public static final int reward_activity_ad_end_land_des_rl_title = 2131297414;
    public static final int reward_activity_ad_end_land_img_rl = 2131297415;
    public static final int reward_activity_ad_end_land_img_rl_ad = 2131297416;
    public static final int reward_activity_ad_end_land_img_rl_img = 2131297417;
    /**
     * This shape entry, 2131297418, is the one land name without a hor counterpart, and right
     * follows straight on at 2131297419.
     */
    public static final int reward_activity_ad_end_land_shape = 2131297418;
    public static final int right = 2131297419;
    public static final int right_icon = 2131297420;
    public static final int right_side = 2131297421;
    public static final int ripple = 2131297422;
    public static final int rlOutsideBackground = 2131297423;
    public static final int rlParentForAnimate = 2131297424;
    public static final int rl_MainRlayout = 2131297425;
    public static final int rl_mark = 2131297428;
    public static final int rl_refurbish = 2131297430;
    public static final int rl_top_big = 2131297433;
    /**
     * From rl_top_big at 2131297433 to save_image_matrix at 2131297570 the values jump by 137, yet
     * name order and value order still agree across the jump.
     */
    public static final int save_image_matrix = 2131297570;
    public static final int save_non_transition_alpha = 2131297571;
    public static final int save_scale_type = 2131297572;
    public static final int screen = 2131297585;
    public static final int scrollIndicatorDown = 2131297587;
    public static final int scrollIndicatorUp = 2131297588;
    public static final int scrollView = 2131297589;
    public static final int scrollable = 2131297590;
    public static final int search_badge = 2131297593;
    public static final int search_bar = 2131297594;
    public static final int search_button = 2131297596;
    public static final int search_close_btn = 2131297597;
    public static final int search_edit_frame = 2131297598;
    public static final int search_go_btn = 2131297600;
    public static final int search_mag_icon = 2131297603;
    public static final int search_plate = 2131297604;
    public static final int search_src_text = 2131297610;
    public static final int search_voice_btn = 2131297612;
    public static final int select_dialog_listview = 2131297625;
    /**
     * shape_id (2131297643) and shortcut (2131297656) are 13 apart; the three show entries after
     * them, showCustom, showHome and showTitle, then run consecutively from 2131297657 to
     * 2131297659.
     */
    public static final int shape_id = 2131297643;
    public static final int shortcut = 2131297656;
    public static final int showCustom = 2131297657;
    public static final int showHome = 2131297658;
    public static final int showTitle = 2131297659;
    public static final int small = 2131297691;
    public static final int smallLabel = 2131297692;
    public static final int snackbar_action = 2131297695;
    public static final int snackbar_text = 2131297696;
    public static final int spacer = 2131297699;
    public static final int split_action_bar = 2131297703;
    public static final int src_atop = 2131297706;
    public static final int src_in = 2131297707;
    public static final int src_over = 2131297708;
    public static final int standard = 2131297709;
    public static final int start = 2131297710;
    public static final int status_bar_latest_event_content = 2131297712;
    public static final int submenuarrow = 2131297743;
    public static final int submit_area = 2131297744;
    public static final int tabMode = 2131297750;
    /**
     * The two tagID_ entries, 2131297761 and 2131297762, are plain public ints like the rest,
     * readable from any class that can see this one.
     */
    public static final int tagID_follow_userId = 2131297761;
    public static final int tagID_online_text = 2131297762;
    public static final int tag_transition_group = 2131297765;
    /**
     * text (2131297792) and text2 (2131297793) are adjacent; textSpacerNoButtons at 2131297797
     * sorts after both because '2' precedes 'S' in ASCII.
     */
    public static final int text = 2131297792;
    public static final int text2 = 2131297793;
    public static final int textSpacerNoButtons = 2131297797;
    public static final int textSpacerNoTitle = 2131297798;
    public static final int text_input_password_toggle = 2131297805;
    public static final int textinput_counter = 2131297808;
    public static final int textinput_error = 2131297809;
    public static final int thin = 2131297816;
    public static final int time = 2131297821;
    public static final int title = 2131297826;
    public static final int titleDividerNoCustom = 2131297828;
    public static final int title_template = 2131297833;
    public static final int toggleView = 2131297843;
    public static final int toolbar = 2131297850;
    public static final int top = 2131297851;
    public static final int topPanel = 2131297852;
    public static final int touch_outside = 2131297857;
    /**
     * The five transition_ entries occupy 2131297858 to 2131297862 one after another.
     */
    public static final int transition_current_scene = 2131297858;
    public static final int transition_layout_save = 2131297859;
    public static final int transition_position = 2131297860;
    public static final int transition_scene_layoutid_cache = 2131297861;
    public static final int transition_transform = 2131297862;
    public static final int tv_app_name = 2131297874;
    public static final int tv_cancel = 2131297875;
    public static final int tv_dest = 2131297877;
    public static final int tv_download = 2131297878;
    public static final int tv_install = 2131297881;
    public static final int uniform = 2131297902;
    public static final int unknown = 2131297903;
    public static final int up = 2131297910;
    /**
     * The four usage_ entries run from 2131297934 to 2131297937, and useLogo follows at 2131297938
     * because "usa" sorts before "use".
     */
    public static final int usage_fake_icon = 2131297934;
    public static final int usage_ripple_icon = 2131297935;
    public static final int usage_ripple_off = 2131297936;
    public static final int usage_toggle_icon = 2131297937;
    public static final int useLogo = 2131297938;
    public static final int viewPager = 2131297995;
    public static final int view_offset_helper = 2131297996;
    public static final int visible = 2131298001;
    public static final int webView = 2131298006;
    public static final int wide = 2131298019;
    public static final int withText = 2131298020;
    /**
     * wrap_content holds the highest value in the table, 2131298023, which is 16185624 below
     * Integer.MAX_VALUE of 2147483647, so every constant here is a positive int.
     */
    public static final int wrap_content = 2131298023;

    /**
     * The public no-argument constructor does nothing; with no instance fields, an object of this
     * class carries no data, and every constant is reached through the class itself.
     */
    public R$id() {
    }
}
