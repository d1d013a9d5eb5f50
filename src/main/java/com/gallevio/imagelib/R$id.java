/*
 * Maps names to fixed int identifiers of the Android resource-id kind. These are the values that
 * platform calls such as findViewById take and that View.getId returns, so Java code can name a
 * view or an XML-declared id without writing raw numbers. Everything is a public static final int
 * in one final class, with no methods and no state that changes. Values mostly rise with
 * declaration order, in steps of one where names are adjacent, with gaps where the values in
 * between have no name here. Names fall into families by prefix, such as gallevio_imagelib_,
 * mobvista_, com_facebook_ and reward_activity_ad_end_, and several families fill unbroken runs of
 * values.
 */
package com.gallevio.imagelib;

/**
 * Holds only static constants, so it is used through the class name, as in R$id.seekBar, and needs
 * no instance; the dollar sign is a legal character in a Java identifier. Each field has a
 * constant initializer, which makes it a compile-time constant: a class that reads it embeds the
 * number itself, so a changed value here only reaches that class when it is recompiled. The same
 * rule lets these names serve as case labels in a switch over a view id, where two labels with
 * equal values would fail to compile.
 */
public final class R$id {
        /**
         * Declared first and holds the smallest value here, 2131296259. It precedes action0
         * because names are ordered by character code, and an uppercase L comes before any
         * lowercase letter. It is a different id from original_btn (2131297240), so a comparison
         * against one does not match a view carrying the other.
         */
        public static final int Look_original_btn = 2131296259;
        /**
         * Sits 18 above Look_original_btn, and the 17 values between them have no name here. Code
         * that turns a number back into a name, for example by reflecting over these fields, has
         * to expect no match for values such as 2131296260.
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
         * Skips 2131296295, the value after action_text (2131296294), so the action_ names do not
         * form one unbroken run.
         */
        public static final int actions = 2131296296;
        public static final int activity_chooser_view_content = 2131296297;
        public static final int ad_container = 2131296305;
        public static final int add = 2131296319;
        public static final int adjust_height = 2131296324;
        public static final int adjust_width = 2131296325;
        public static final int alertTitle = 2131296326;
        /**
         * always (2131296332) and alwaysScroll (2131296333) are separate constants. A name that is
         * a prefix of another sorts first, so the shorter name gets the lower value.
         */
        public static final int always = 2131296332;
        public static final int alwaysScroll = 2131296333;
        public static final int app_name = 2131296354;
        public static final int async = 2131296356;
        public static final int auto = 2131296358;
        public static final int auto_retouch = 2131296359;
        public static final int auto_retouch_icon = 2131296360;
        public static final int auto_retouch_text = 2131296361;
        public static final int automatic = 2131296362;
        public static final int back = 2131296363;
        public static final int back_up_icon = 2131296369;
        public static final int background_image_view = 2131296372;
        /**
         * The five base_loading_ ids take the consecutive values 2131296377 to 2131296381.
         */
        public static final int base_loading_empty_view = 2131296377;
        public static final int base_loading_failed_text = 2131296378;
        public static final int base_loading_layout = 2131296379;
        public static final int base_loading_no_more_text = 2131296380;
        public static final int base_loading_progress_bar = 2131296381;
        public static final int beginning = 2131296382;
        public static final int bepremiumlink = 2131296383;
        public static final int bgthumb = 2131296385;
        public static final int black = 2131296390;
        public static final int blemish = 2131296391;
        public static final int blemish_text = 2131296392;
        public static final int blemish_view = 2131296393;
        public static final int blocking = 2131296396;
        public static final int blur_bgk = 2131296398;
        public static final int bottom = 2131296400;
        public static final int box_count = 2131296414;
        public static final int btn_back = 2131296439;
        public static final int btn_compare = 2131296446;
        public static final int btn_permission = 2131296499;
        public static final int btn_up = 2131296526;
        public static final int button = 2131296535;
        public static final int buttonPanel = 2131296536;
        public static final int button_filter = 2131296537;
        public static final int button_music = 2131296539;
        public static final int camera_child_filter_icon = 2131296544;
        public static final int camera_child_red_point = 2131296545;
        public static final int camera_child_select_shape = 2131296546;
        public static final int camera_circle_progress_bar_view = 2131296547;
        public static final int camera_filter_child_name = 2131296548;
        public static final int camera_group_bg_layout = 2131296549;
        public static final int camera_group_icon = 2131296550;
        public static final int camera_group_icon_layout = 2131296551;
        public static final int camera_group_name = 2131296552;
        public static final int camera_group_select_shape = 2131296553;
        public static final int camera_preview_mask = 2131296557;
        public static final int camera_shutter_timer_ticking = 2131296559;
        public static final int camera_view_layout = 2131296560;
        public static final int cancel_action = 2131296561;
        public static final int cancel_button = 2131296564;
        public static final int cancel_faceSticker_icon_font = 2131296566;
        public static final int cb_right_panel = 2131296573;
        public static final int center = 2131296574;
        public static final int checkbox = 2131296578;
        public static final int chronometer = 2131296582;
        public static final int circle_none = 2131296583;
        public static final int circle_progress_bar = 2131296584;
        public static final int circle_progress_bar_icon = 2131296585;
        public static final int circle_rectangle = 2131296586;
        public static final int circle_round = 2131296587;
        public static final int clamp = 2131296588;
        public static final int close_btn = 2131296597;
        public static final int collapseActionView = 2131296607;
        /**
         * The 13 com_facebook_ names fill the unbroken run 2131296612 through 2131296624. Among
         * the constants declared here, a range test 2131296612 <= id <= 2131296624 matches exactly
         * these.
         */
        public static final int com_facebook_body_frame = 2131296612;
        public static final int com_facebook_button_xout = 2131296613;
        public static final int com_facebook_device_auth_instructions = 2131296614;
        public static final int com_facebook_fragment_container = 2131296615;
        public static final int com_facebook_login_activity_progress_bar = 2131296616;
        /**
         * The four numbered smart_instructions names take 2131296617 to 2131296620 in digit order.
         * The _or name follows at 2131296621 because digits come before letters in character
         * order.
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
        public static final int confirmBtn = 2131296627;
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
        public static final int download_progressbar = 2131296690;
        public static final int download_refresh = 2131296691;
        public static final int download_text = 2131296692;
        public static final int download_text_progress = 2131296693;
        public static final int edit_query = 2131296715;
        public static final int end = 2131296724;
        public static final int end_padder = 2131296725;
        public static final int expand_activities_button = 2131296737;
        public static final int expanded_menu = 2131296739;
        public static final int face_shaping_seekbar = 2131296752;
        public static final int face_shaping_seekbar_group = 2131296753;
        public static final int face_view_page_recycle_view = 2131296754;
        public static final int face_view_viewpager = 2131296755;
        /**
         * facelist_layout (2131296756) follows the face_ names because the underscore has a lower
         * character code than any lowercase letter.
         */
        public static final int facelist_layout = 2131296756;
        public static final int fake_toggleView = 2131296760;
        public static final int fill = 2131296778;
        public static final int filter_icon = 2131296784;
        public static final int filter_icon_layout = 2131296785;
        public static final int filter_list = 2131296786;
        public static final int filter_red_dot = 2131296787;
        public static final int filter_red_point = 2131296788;
        public static final int filter_tip_description = 2131296795;
        public static final int filterthumb_panel = 2131296797;
        public static final int finger = 2131296798;
        public static final int finger_circle = 2131296799;
        public static final int fixed = 2131296805;
        public static final int focusHint = 2131296816;
        /**
         * focusHint (2131296816) comes just before focus_circle_text (2131296817) because an
         * uppercase H sorts before the underscore.
         */
        public static final int focus_circle_text = 2131296817;
        public static final int focus_images_container = 2131296818;
        public static final int focus_linear_text = 2131296819;
        public static final int focus_no_effect_text = 2131296820;
        public static final int forever = 2131296839;
        public static final int fragment_container = 2131296842;
        public static final int ghost_view = 2131296862;
        public static final int glide_loader = 2131296863;
        public static final int gpu_test_view = 2131296864;
        public static final int green_hook_btn = 2131296865;
        public static final int grid_view = 2131296879;
        public static final int gridcontainer = 2131296880;
        public static final int gridselected = 2131296881;
        public static final int group_list = 2131296882;
        public static final int highlight = 2131296900;
        public static final int home = 2131296905;
        /**
         * homeAsUp (2131296907) is not home plus one. 2131296906 has no name here, so adding 1 to
         * home does not give homeAsUp.
         */
        public static final int homeAsUp = 2131296907;
        public static final int horzlist_view = 2131296926;
        public static final int icon = 2131296933;
        public static final int icon_group = 2131296935;
        public static final int icon_layout = 2131296938;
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
        public static final int limited_layout = 2131297047;
        public static final int limited_left_text = 2131297048;
        /**
         * line1 is 2131297050 and line3 is 2131297051. With no line2 declared, adding 1 to line1
         * gives line3, not a middle id.
         */
        public static final int line1 = 2131297050;
        public static final int line3 = 2131297051;
        /**
         * The five line_weightN_layout ids are 2131297053 + N for N from 1 to 5, e.g. 2131297056
         * for N = 3. The five line_weight_N ids that follow are 2131297059 + N, e.g. line_weight_3
         * = 2131297062. So every matching pair differs by 6, with 2131297059 unnamed between the
         * groups, and arithmetic that maps one group onto the other relies on both offsets staying
         * as they are.
         */
        public static final int line_weight1_layout = 2131297054;
        public static final int line_weight2_layout = 2131297055;
        public static final int line_weight3_layout = 2131297056;
        public static final int line_weight4_layout = 2131297057;
        public static final int line_weight5_layout = 2131297058;
        public static final int line_weight_1 = 2131297060;
        public static final int line_weight_2 = 2131297061;
        public static final int line_weight_3 = 2131297062;
        public static final int line_weight_4 = 2131297063;
        public static final int line_weight_5 = 2131297064;
        public static final int listMode = 2131297067;
        public static final int list_item = 2131297072;
        /**
         * llContent (2131297078) and ll_content (2131297079) differ only in case and an
         * underscore, yet they are two ids. A lookup with one does not find a view that carries
         * the other.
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
         * This name and the next 41 fill the unbroken run 2131297124 to 2131297165. The run is
         * written under three spellings, mobista_, mobvista_ and mobvitsa_, so a test on the
         * prefix mobvista_ covers 40 of the 42, while a value range test covers all of them.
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
        public static final int music_icon_select_shape = 2131297172;
        public static final int music_list = 2131297173;
        public static final int name = 2131297180;
        /**
         * The seven native_splash_ ids run without a gap from 2131297190 to 2131297196.
         */
        public static final int native_splash_ad_body = 2131297190;
        public static final int native_splash_ad_skip_view = 2131297191;
        public static final int native_splash_ad_sponsored = 2131297192;
        public static final int native_splash_btn_cta = 2131297193;
        public static final int native_splash_image_cover = 2131297194;
        public static final int native_splash_skip = 2131297195;
        public static final int native_splash_title = 2131297196;
        public static final int navigation_header_container = 2131297197;
        public static final int never = 2131297203;
        public static final int never_display = 2131297204;
        public static final int new_bie_layout1 = 2131297206;
        public static final int new_bie_layout1_image = 2131297207;
        public static final int newbie_single = 2131297222;
        public static final int newbie_single_image = 2131297223;
        public static final int newbie_single_text = 2131297224;
        public static final int none = 2131297229;
        public static final int normal = 2131297230;
        /**
         * The three notification_ ids take 2131297231 to 2131297233 in a row.
         */
        public static final int notification_background = 2131297231;
        public static final int notification_main_column = 2131297232;
        public static final int notification_main_column_container = 2131297233;
        public static final int open_graph = 2131297238;
        public static final int original_btn = 2131297240;
        public static final int other = 2131297242;
        public static final int oval = 2131297246;
        public static final int page = 2131297248;
        public static final int parallax = 2131297252;
        public static final int parentPanel = 2131297253;
        public static final int parent_matrix = 2131297254;
        public static final int pg_store_icon_font = 2131297261;
        public static final int photocolor_seek_bar = 2131297265;
        public static final int pin = 2131297272;
        public static final int point_layout = 2131297278;
        public static final int popup_item = 2131297281;
        /**
         * progressBar (2131297327) and progress_bar (2131297329) are distinct, with 2131297328
         * unnamed between them. A lookup finds a view only by the exact id it carries.
         */
        public static final int progressBar = 2131297327;
        public static final int progress_bar = 2131297329;
        public static final int progress_circular = 2131297331;
        public static final int progress_horizontal = 2131297332;
        public static final int progress_layout = 2131297333;
        public static final int radio = 2131297350;
        public static final int radiogroup1 = 2131297354;
        public static final int random_btn_layout = 2131297355;
        public static final int rb = 2131297365;
        /**
         * rb2 to rb5 take the consecutive values 2131297366 to 2131297369.
         */
        public static final int rb2 = 2131297366;
        public static final int rb3 = 2131297367;
        public static final int rb4 = 2131297368;
        public static final int rb5 = 2131297369;
        public static final int rectangle = 2131297371;
        public static final int red_dot = 2131297374;
        public static final int red_point = 2131297375;
        public static final int regular = 2131297378;
        public static final int relativeLayout = 2131297379;
        public static final int repeat = 2131297385;
        public static final int retouchParamsSettingLayout = 2131297388;
        /**
         * The 13 reward_activity_ad_end_hor_ ids fill 2131297392 to 2131297404, and the land_ ids
         * fill 2131297405 to 2131297418. Each hor_ name has a land_ counterpart exactly 13 higher,
         * e.g. hor_des_rl_cta 2131297394 and land_des_rl_cta 2131297407. land_shape at 2131297418
         * is the one land_ name without a hor_ partner.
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
        public static final int reward_activity_ad_end_land_shape = 2131297418;
        public static final int right = 2131297419;
        public static final int right_icon = 2131297420;
        public static final int right_side = 2131297421;
        public static final int ripple = 2131297422;
        public static final int rlOutsideBackground = 2131297423;
        public static final int rlParentForAnimate = 2131297424;
        /**
         * rl_MainRlayout (2131297425) comes before rl_mark (2131297428) because an uppercase M has
         * a lower character code than a lowercase m.
         */
        public static final int rl_MainRlayout = 2131297425;
        public static final int rl_mark = 2131297428;
        public static final int rl_refurbish = 2131297430;
        /**
         * The next value, 2131297434, has no name. The gallevio_ block below continues by value
         * from 2131297435 onward, though by name it would sort among the g entries, near
         * ghost_view.
         */
        public static final int rl_top_big = 2131297433;
        /**
         * This is the one place where declaration order and value order differ. Its value,
         * 2131297443, falls between gallevio_imagelib_btnSaturation (2131297442) and
         * gallevio_imagelib_btncancelCrop (2131297444), yet it is declared before
         * gallevio_imagelib_btnConfirmlayout (2131297435). Anything that sorts or searches these
         * ids by value must not rely on source order.
         */
        public static final int gallevio_imagelib_btn_up = 2131297443;
        /**
         * From here down to gallevio_layout_restore, the declared values cover every number from
         * 2131297435 to 2131297560 except 2131297458. Two camera ids hold values far above that
         * range.
         */
        public static final int gallevio_imagelib_btnConfirmlayout = 2131297435;
        public static final int gallevio_imagelib_btnContrast = 2131297436;
        public static final int gallevio_imagelib_btnFilter = 2131297437;
        public static final int gallevio_imagelib_btnHue = 2131297438;
        public static final int gallevio_imagelib_btnImageColor = 2131297439;
        public static final int gallevio_imagelib_btnLightness = 2131297440;
        public static final int gallevio_imagelib_btnRestore = 2131297441;
        public static final int gallevio_imagelib_btnSaturation = 2131297442;
        public static final int gallevio_imagelib_btncancelCrop = 2131297444;
        public static final int gallevio_imagelib_btndraw_clip_layout = 2131297445;
        public static final int gallevio_imagelib_btndrawclip = 2131297446;
        public static final int gallevio_imagelib_btnfunny_clip_layout = 2131297447;
        public static final int gallevio_imagelib_btnfunnyclip = 2131297448;
        public static final int gallevio_imagelib_btnheadCrop = 2131297449;
        public static final int gallevio_imagelib_btnsimple_clip_layout = 2131297450;
        public static final int gallevio_imagelib_btnsimpleclip = 2131297451;
        public static final int gallevio_imagelib_button_snap = 2131297452;
        public static final int gallevio_imagelib_button_snap2_on_camera = 2131297453;
        public static final int gallevio_imagelib_button_snap_2 = 2131297454;
        public static final int gallevio_imagelib_button_snap_desc = 2131297455;
        public static final int gallevio_imagelib_button_snap_large = 2131297456;
        public static final int gallevio_imagelib_button_snap_on_camera = 2131297457;
        /**
         * Follows button_snap_on_camera (2131297457) with 2131297458 skipped, the only unnamed
         * value inside the gallevio_ run.
         */
        public static final int gallevio_imagelib_camera_alpha_bar = 2131297459;
        public static final int gallevio_imagelib_camera_button_back = 2131297460;
        public static final int gallevio_imagelib_camera_face_btn = 2131297461;
        public static final int gallevio_imagelib_camera_face_image = 2131297462;
        public static final int gallevio_imagelib_camera_face_text = 2131297463;
        public static final int gallevio_imagelib_camera_layout = 2131297464;
        public static final int gallevio_imagelib_camera_layout_bottom = 2131297465;
        public static final int gallevio_imagelib_camera_layout_bottom_root = 2131297466;
        public static final int gallevio_imagelib_camera_layout_cameraglview = 2131297467;
        public static final int gallevio_imagelib_camera_layout_filter = 2131297468;
        public static final int gallevio_imagelib_camera_layout_filter_list = 2131297469;
        public static final int gallevio_imagelib_camera_layout_surfaceView = 2131297470;
        public static final int gallevio_imagelib_camera_layout_top = 2131297471;
        public static final int gallevio_imagelib_camera_layout_viewstub = 2131297472;
        public static final int gallevio_imagelib_camera_layout_zoom = 2131297473;
        public static final int gallevio_imagelib_camera_option_button_43 = 2131297474;
        public static final int gallevio_imagelib_camera_option_button_flash = 2131297475;
        public static final int gallevio_imagelib_camera_option_button_flip_lens = 2131297476;
        public static final int gallevio_imagelib_camera_option_button_self_timer = 2131297477;
        public static final int gallevio_imagelib_camera_option_button_tap_snap = 2131297478;
        public static final int gallevio_imagelib_camera_option_button_vignetting = 2131297479;
        public static final int gallevio_imagelib_camera_zoom_bar = 2131297480;
        /**
         * camera_record_time (2131302144) and camera_video_mode (2131302145) are declared after
         * camera_zoom_bar (2131297480), but hold values above every other constant here, 4121 past
         * wrap_content (2131298023). cb_left_panel below resumes at 2131297481, so a check that
         * treats gallevio_ ids as the range 2131297435 to 2131297560 misses these two.
         */
        public static final int gallevio_imagelib_camera_record_time = 2131302144;
        public static final int gallevio_imagelib_camera_video_mode = 2131302145;
        /**
         * cb_right_panel is 2131296573, 908 lower than this value, so the left and right names are
         * not linked by a small offset.
         */
        public static final int gallevio_imagelib_cb_left_panel = 2131297481;
        public static final int gallevio_imagelib_chameleon_control_hint = 2131297482;
        public static final int gallevio_imagelib_chameleon_control_hint_desc = 2131297483;
        public static final int gallevio_imagelib_circle_focus_mask = 2131297484;
        public static final int gallevio_imagelib_crop_Proportion = 2131297485;
        /**
         * Each crop ratio has a button id and a layout id. For example,
         * gallevio_imagelib_crop_btn1to1 is 2131297487 and gallevio_imagelib_crop_layout_1to1 is
         * 2131297502. A handler that checks the clicked view's id only matches if it compares
         * against the id that view actually carries.
         */
        public static final int gallevio_imagelib_crop_btn16to9 = 2131297486;
        public static final int gallevio_imagelib_crop_btn1to1 = 2131297487;
        public static final int gallevio_imagelib_crop_btn2to3 = 2131297488;
        public static final int gallevio_imagelib_crop_btn3to2 = 2131297489;
        public static final int gallevio_imagelib_crop_btn3to4 = 2131297490;
        public static final int gallevio_imagelib_crop_btn3to5 = 2131297491;
        public static final int gallevio_imagelib_crop_btn4to3 = 2131297492;
        public static final int gallevio_imagelib_crop_btn5to3 = 2131297493;
        public static final int gallevio_imagelib_crop_btn5to7 = 2131297494;
        public static final int gallevio_imagelib_crop_btn7to5 = 2131297495;
        public static final int gallevio_imagelib_crop_btn9to16 = 2131297496;
        /**
         * btnCropRatio (2131297497) and btnProportionMode (2131297498) sit between the last
         * numeric ratio button and btnRatiofree. Digits sort before uppercase letters, and C and P
         * come before R.
         */
        public static final int gallevio_imagelib_crop_btnCropRatio = 2131297497;
        public static final int gallevio_imagelib_crop_btnProportionMode = 2131297498;
        public static final int gallevio_imagelib_crop_btnRatiofree = 2131297499;
        public static final int gallevio_imagelib_crop_horizontalScrollCropView = 2131297500;
        /**
         * For each of the eleven fixed ratios, the layout id is its button id plus 15, from
         * btn16to9 2131297486 to layout_16to9 2131297501 through btn9to16 2131297496 to
         * layout_9to16 2131297511. The free ratio breaks this: btnRatiofree is 2131297499 and
         * layout_ratiofree is 2131297512, a step of 13, so mapping a button to its layout by
         * adding 15 gives the wrong id for it.
         */
        public static final int gallevio_imagelib_crop_layout_16to9 = 2131297501;
        public static final int gallevio_imagelib_crop_layout_1to1 = 2131297502;
        public static final int gallevio_imagelib_crop_layout_2to3 = 2131297503;
        public static final int gallevio_imagelib_crop_layout_3to2 = 2131297504;
        public static final int gallevio_imagelib_crop_layout_3to4 = 2131297505;
        public static final int gallevio_imagelib_crop_layout_3to5 = 2131297506;
        public static final int gallevio_imagelib_crop_layout_4to3 = 2131297507;
        public static final int gallevio_imagelib_crop_layout_5to3 = 2131297508;
        public static final int gallevio_imagelib_crop_layout_5to7 = 2131297509;
        public static final int gallevio_imagelib_crop_layout_7to5 = 2131297510;
        public static final int gallevio_imagelib_crop_layout_9to16 = 2131297511;
        public static final int gallevio_imagelib_crop_layout_ratiofree = 2131297512;
        public static final int gallevio_imagelib_faceHint_layout = 2131297513;
        public static final int gallevio_imagelib_faceHint_text = 2131297514;
        public static final int gallevio_imagelib_faceHint_view = 2131297515;
        public static final int gallevio_imagelib_faceSticker_download_ico = 2131297516;
        public static final int gallevio_imagelib_faceSticker_icon = 2131297517;
        public static final int gallevio_imagelib_faceSticker_icon_font = 2131297518;
        public static final int gallevio_imagelib_faceSticker_icon_layout = 2131297519;
        public static final int gallevio_imagelib_faceSticker_new_ico = 2131297520;
        public static final int gallevio_imagelib_faceSticker_voice_ico = 2131297521;
        public static final int gallevio_imagelib_face_record_id = 2131297522;
        public static final int gallevio_imagelib_filter_hat = 2131297523;
        public static final int gallevio_imagelib_focus_btn_effect = 2131297524;
        public static final int gallevio_imagelib_focus_circle = 2131297525;
        public static final int gallevio_imagelib_focus_linear = 2131297526;
        public static final int gallevio_imagelib_focus_mask = 2131297527;
        public static final int gallevio_imagelib_focus_no_effect = 2131297528;
        public static final int gallevio_imagelib_frameImageView = 2131297529;
        public static final int gallevio_imagelib_frame_layout = 2131297530;
        public static final int gallevio_imagelib_freeCropframe_layout = 2131297531;
        public static final int gallevio_imagelib_freeCroplayout_basebar = 2131297532;
        public static final int gallevio_imagelib_gpuimageFocusPhoto = 2131297533;
        public static final int gallevio_imagelib_imageCropPhoto = 2131297534;
        public static final int gallevio_imagelib_imageFocusPhoto = 2131297535;
        public static final int gallevio_imagelib_imageFreeCropPhoto = 2131297536;
        public static final int gallevio_imagelib_imagePhoto = 2131297537;
        public static final int gallevio_imagelib_imoji_editor_view = 2131297538;
        public static final int gallevio_imagelib_layout_basebar = 2131297539;
        public static final int gallevio_imagelib_linear_focus_mask = 2131297540;
        public static final int gallevio_imagelib_llUndo = 2131297541;
        public static final int gallevio_imagelib_loadImageView = 2131297542;
        public static final int gallevio_imagelib_retouch_magnifierlayout = 2131297543;
        public static final int gallevio_imagelib_retouch_magnifierview = 2131297544;
        public static final int gallevio_imagelib_revert_original = 2131297545;
        public static final int gallevio_imagelib_seek_bar = 2131297546;
        public static final int gallevio_imagelib_select_shape = 2131297547;
        public static final int gallevio_imagelib_skin_imagePhoto = 2131297548;
        public static final int gallevio_imagelib_skin_imageview = 2131297549;
        public static final int gallevio_imagelib_skintone_imagePhoto = 2131297550;
        public static final int gallevio_imagelib_snap_on_camera_group = 2131297551;
        public static final int gallevio_imagelib_stop_icon = 2131297552;
        public static final int gallevio_imagelib_text_tip = 2131297553;
        public static final int gallevio_imagelib_text_tip1 = 2131297554;
        public static final int gallevio_imagelib_tvUndo = 2131297555;
        public static final int gallevio_imagelib_two_faces_description = 2131297556;
        public static final int gallevio_imagelib_two_faces_hint = 2131297557;
        public static final int gallevio_imagelib_volume_key_shutter_hint_desc = 2131297558;
        public static final int gallevio_imagelib_volume_key_shutter_hint_root = 2131297559;
        /**
         * Closes the gallevio_ run at 2131297560. Its prefix lacks imagelib_, so a test on
         * gallevio_imagelib_ skips it. The next value, save_image_matrix at 2131297570, leaves
         * 2131297561 to 2131297569 unnamed.
         */
        public static final int gallevio_layout_restore = 2131297560;
        /**
         * The three save_ names take 2131297570 to 2131297572 in a row.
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
        /**
         * seekBar (2131297614) is separate from gallevio_imagelib_seek_bar (2131297546),
         * face_shaping_seekbar (2131296752) and photocolor_seek_bar (2131297265).
         */
        public static final int seekBar = 2131297614;
        /**
         * seek_tip (2131297615) follows seekBar (2131297614) and precedes seekbar_info_area
         * (2131297616). In character order an uppercase B comes before the underscore, which comes
         * before a lowercase b.
         */
        public static final int seek_tip = 2131297615;
        public static final int seekbar_info_area = 2131297616;
        public static final int seekbar_layout = 2131297617;
        public static final int seekbar_text_tip = 2131297621;
        public static final int seekbarwrapper = 2131297623;
        public static final int select_dialog_listview = 2131297625;
        public static final int shape_id = 2131297643;
        public static final int shop_icon = 2131297655;
        public static final int shortcut = 2131297656;
        public static final int showCustom = 2131297657;
        public static final int showHome = 2131297658;
        public static final int showTitle = 2131297659;
        public static final int skintone = 2131297667;
        public static final int skintone_icon_font = 2131297668;
        public static final int skintone_text = 2131297669;
        public static final int slidingmenu_faceimage_icon = 2131297672;
        public static final int slidingmenu_faceimage_layout = 2131297673;
        public static final int small = 2131297691;
        public static final int smallLabel = 2131297692;
        public static final int smoother = 2131297693;
        public static final int smoother_text = 2131297694;
        public static final int snackbar_action = 2131297695;
        public static final int snackbar_text = 2131297696;
        public static final int spacer = 2131297699;
        public static final int split_action_bar = 2131297703;
        /**
         * src_atop, src_in and src_over take the consecutive values 2131297706 to 2131297708.
         */
        public static final int src_atop = 2131297706;
        public static final int src_in = 2131297707;
        public static final int src_over = 2131297708;
        public static final int standard = 2131297709;
        public static final int start = 2131297710;
        public static final int status_bar_latest_event_content = 2131297712;
        public static final int store_layout = 2131297731;
        public static final int submenuarrow = 2131297743;
        public static final int submit_area = 2131297744;
        public static final int tabMode = 2131297750;
        public static final int tagID_follow_userId = 2131297761;
        public static final int tagID_online_text = 2131297762;
        public static final int tag_transition_group = 2131297765;
        /**
         * text (2131297792), text2 (2131297793) and textFilter (2131297794) run in a row, because
         * a shorter name sorts first and a digit sorts before an uppercase letter.
         */
        public static final int text = 2131297792;
        public static final int text2 = 2131297793;
        public static final int textFilter = 2131297794;
        public static final int textSpacerNoButtons = 2131297797;
        public static final int textSpacerNoTitle = 2131297798;
        public static final int text_input_password_toggle = 2131297805;
        public static final int textinput_counter = 2131297808;
        public static final int textinput_error = 2131297809;
        public static final int thin = 2131297816;
        public static final int thumb_panel = 2131297818;
        public static final int thumb_panel_direction = 2131297819;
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
         * The five transition_ ids fill 2131297858 to 2131297862 without a gap.
         */
        public static final int transition_current_scene = 2131297858;
        public static final int transition_layout_save = 2131297859;
        public static final int transition_position = 2131297860;
        public static final int transition_scene_layoutid_cache = 2131297861;
        public static final int transition_transform = 2131297862;
        public static final int tvPeachy = 2131297869;
        public static final int tvTanned = 2131297873;
        public static final int tv_app_name = 2131297874;
        public static final int tv_cancel = 2131297875;
        public static final int tv_dest = 2131297877;
        public static final int tv_download = 2131297878;
        public static final int tv_install = 2131297881;
        public static final int uniform = 2131297902;
        public static final int unknown = 2131297903;
        public static final int up = 2131297910;
        public static final int update_for_wow = 2131297918;
        public static final int update_for_wow_btn = 2131297919;
        /**
         * The four usage_ ids are 2131297934 to 2131297937, and useLogo follows at 2131297938
         * because usa sorts before use.
         */
        public static final int usage_fake_icon = 2131297934;
        public static final int usage_ripple_icon = 2131297935;
        public static final int usage_ripple_off = 2131297936;
        public static final int usage_toggle_icon = 2131297937;
        public static final int useLogo = 2131297938;
        /**
         * viewPager (2131297995) is a different id from face_view_viewpager (2131296755), so a
         * lookup with one does not return a view carrying the other.
         */
        public static final int viewPager = 2131297995;
        public static final int view_offset_helper = 2131297996;
        public static final int view_stub_limited_layout = 2131297999;
        public static final int visible = 2131298001;
        public static final int webView = 2131298006;
        public static final int whiten = 2131298017;
        public static final int whiten_text = 2131298018;
        public static final int wide = 2131298019;
        public static final int withText = 2131298020;
        public static final int wow_red_dot = 2131298022;
        /**
         * Declared last and largest in the rising sequence at 2131298023. camera_record_time and
         * camera_video_mode are larger, so the final field does not give the maximum value.
         */
        public static final int wrap_content = 2131298023;
}
