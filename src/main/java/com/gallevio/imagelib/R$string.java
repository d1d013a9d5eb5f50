/*
 * Maps string resource names to int identifiers for the com.gallevio.imagelib package through a
 * single final class of public static final int fields, with no methods and no changing state.
 * Other code reads a field by name and passes the number on as a lookup key. Every value shares
 * the upper half 0x7f0f and differs only in its low 16 bits. The low halves leave gaps, so one
 * identifier cannot be derived from another by adding an offset. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value reaches
 * those callers only when they are recompiled.
 */
package com.gallevio.imagelib;

/**
 * The class holds only constant fields and, being final, cannot be subclassed. Callers reach any
 * field statically, as in R$string.app_name, without creating an instance. The $ is an ordinary
 * identifier character in Java, so source code refers to the class exactly as it is spelled. As
 * constant expressions, the fields can also serve as case labels in a switch.
 */
public final class R$string {
	/**
	 * Names that begin with a capital letter come first because uppercase letters sort before
	 * lowercase ones in ASCII. The low halves of the first eleven fields, 0x0000 to 0x000a, follow
	 * that name order rather than the order in which the lines are declared.
	 */
	public static final int April_fools_prank_cam_create_toast = 0x7f0f0000;
	public static final int April_fools_prank_cam_promotion = 0x7f0f0001;
	/**
	 * Please_keep_your_face_in_the_square is declared third but holds 0x0007, because seven names
	 * sort ahead of it: the two April_ names, Back_, Challenge_, Here_, Intl_ and No_.
	 */
	public static final int Please_keep_your_face_in_the_square = 0x7f0f0007;
	public static final int Challenge_action = 0x7f0f0003;
	public static final int Here_your_chance_to_become_the_next_Venus = 0x7f0f0004;
	public static final int Intl_start_creating = 0x7f0f0005;
	/**
	 * Back_to_homepage_to_experience_more is declared seventh yet holds 0x0002, the value right
	 * after the two April_ names, because Back sorts directly after them. Moving these lines
	 * around changes no value, since each literal fixes its own number.
	 */
	public static final int Back_to_homepage_to_experience_more = 0x7f0f0002;
	public static final int Server_is_busy_Please_try_again = 0x7f0f0008;
	/**
	 * No_internet_connection, at 0x0006, falls between Intl_start_creating (0x0005) and
	 * Please_keep_your_face_in_the_square (0x0007) by value, even though it is declared after
	 * Server_is_busy_Please_try_again (0x0008).
	 */
	public static final int No_internet_connection = 0x7f0f0006;
	public static final int Something_wrong_with_your_photo = 0x7f0f0009;
	/**
	 * Venus_Filter at 0x000a ends the capitalized group, and the lowercase names continue directly
	 * at 0x000b, so both groups share one numbering run.
	 */
	public static final int Venus_Filter = 0x7f0f000a;
	/**
	 * The abc_ names run without a gap from 0x000b to 0x0027. The next value, 0x0029 on
	 * action_clip, skips 0x0028, which no field in this class holds.
	 */
	public static final int abc_action_bar_home_description = 0x7f0f000b;
	public static final int abc_action_bar_up_description = 0x7f0f000c;
	public static final int abc_action_menu_overflow_description = 0x7f0f000d;
	public static final int abc_action_mode_done = 0x7f0f000e;
	public static final int abc_activity_chooser_view_see_all = 0x7f0f000f;
	public static final int abc_activitychooserview_choose_application = 0x7f0f0010;
	public static final int abc_capital_off = 0x7f0f0011;
	public static final int abc_capital_on = 0x7f0f0012;
	public static final int abc_font_family_body_1_material = 0x7f0f0013;
	public static final int abc_font_family_body_2_material = 0x7f0f0014;
	public static final int abc_font_family_button_material = 0x7f0f0015;
	public static final int abc_font_family_caption_material = 0x7f0f0016;
	/**
	 * The display_1 to display_4 entries take 0x0017 to 0x001a in numeric order only because their
	 * single-digit suffixes sort that way as text.
	 */
	public static final int abc_font_family_display_1_material = 0x7f0f0017;
	public static final int abc_font_family_display_2_material = 0x7f0f0018;
	public static final int abc_font_family_display_3_material = 0x7f0f0019;
	public static final int abc_font_family_display_4_material = 0x7f0f001a;
	public static final int abc_font_family_headline_material = 0x7f0f001b;
	public static final int abc_font_family_menu_material = 0x7f0f001c;
	public static final int abc_font_family_subhead_material = 0x7f0f001d;
	public static final int abc_font_family_title_material = 0x7f0f001e;
	public static final int abc_search_hint = 0x7f0f001f;
	public static final int abc_searchview_description_clear = 0x7f0f0020;
	public static final int abc_searchview_description_query = 0x7f0f0021;
	public static final int abc_searchview_description_search = 0x7f0f0022;
	public static final int abc_searchview_description_submit = 0x7f0f0023;
	public static final int abc_searchview_description_voice = 0x7f0f0024;
	public static final int abc_shareactionprovider_share_with = 0x7f0f0025;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0f0026;
	public static final int abc_toolbar_collapse_description = 0x7f0f0027;
	public static final int action_clip = 0x7f0f0029;
	public static final int action_try_it = 0x7f0f002a;
	/**
	 * ad_skip_text and ad_sponsored_text hold 0x002b and 0x002c, and adchoice jumps to 0x002f,
	 * leaving 0x002d and 0x002e unassigned here. A check that assumes neighbouring names hold
	 * consecutive numbers fails across such gaps.
	 */
	public static final int ad_skip_text = 0x7f0f002b;
	public static final int ad_sponsored_text = 0x7f0f002c;
	public static final int adchoice = 0x7f0f002f;
	/**
	 * The adjust_ names step from 0x0037 on adjust_hue to 0x0039 on adjust_sturation, so 0x0038 is
	 * another value no field here uses.
	 */
	public static final int adjust_brightness = 0x7f0f0035;
	public static final int adjust_contrast = 0x7f0f0036;
	public static final int adjust_hue = 0x7f0f0037;
	public static final int adjust_sturation = 0x7f0f0039;
	public static final int al_clean_dialog_btn_continue = 0x7f0f003a;
	public static final int an_challenge_photo = 0x7f0f003f;
	public static final int an_challenge_video = 0x7f0f0040;
	/**
	 * app_name (0x004e) and application_name (0x0051) are separate identifiers, and reading one
	 * never yields the text stored under the other.
	 */
	public static final int app_name = 0x7f0f004e;
	public static final int appbar_scrolling_view_behavior = 0x7f0f0050;
	public static final int application_name = 0x7f0f0051;
	public static final int auto = 0x7f0f0053;
	public static final int auto_retouch = 0x7f0f0054;
	public static final int back_cancel_btn = 0x7f0f0055;
	public static final int back_dialog = 0x7f0f0056;
	public static final int back_exit_btn = 0x7f0f0057;
	public static final int base_cancel = 0x7f0f005b;
	public static final int base_clear = 0x7f0f005c;
	public static final int base_connect_failed = 0x7f0f005d;
	public static final int base_done = 0x7f0f005e;
	public static final int base_download_cancel = 0x7f0f005f;
	public static final int base_download_failed = 0x7f0f0060;
	public static final int base_download_retry = 0x7f0f0061;
	public static final int base_download_text = 0x7f0f0062;
	public static final int base_install = 0x7f0f0063;
	public static final int base_network_unavailable = 0x7f0f0064;
	public static final int base_no_network_connection_toast = 0x7f0f0065;
	public static final int base_ok = 0x7f0f0066;
	public static final int base_setting = 0x7f0f0067;
	/**
	 * beauty (0x0068) precedes beauty_glossy_title (0x0069) because a name that is a prefix of
	 * another sorts first. The same rule places bw at 0x0091 ahead of bw1_title at 0x0092.
	 */
	public static final int beauty = 0x7f0f0068;
	public static final int beauty_glossy_title = 0x7f0f0069;
	public static final int beauty_light_title = 0x7f0f006a;
	public static final int beauty_natural_title = 0x7f0f006b;
	public static final int beauty_rosy_gold_title = 0x7f0f006c;
	public static final int beauty_rosy_title = 0x7f0f006d;
	public static final int blemish = 0x7f0f006f;
	public static final int blemish_newbie_text = 0x7f0f0070;
	public static final int block_list_name = 0x7f0f0071;
	public static final int block_list_unblock = 0x7f0f0072;
	public static final int block_popup_block = 0x7f0f0073;
	public static final int block_popup_description1 = 0x7f0f0074;
	public static final int block_popup_description2 = 0x7f0f0075;
	public static final int block_popup_description3 = 0x7f0f0076;
	public static final int block_popup_description4 = 0x7f0f0077;
	public static final int block_popup_report = 0x7f0f0078;
	public static final int block_popup_title1 = 0x7f0f0079;
	public static final int block_popup_title2 = 0x7f0f007a;
	public static final int block_profile_block = 0x7f0f007b;
	public static final int block_profile_unblock = 0x7f0f007c;
	public static final int block_status_blocked = 0x7f0f007d;
	public static final int block_toast_blockfailed = 0x7f0f007e;
	public static final int block_toast_failed = 0x7f0f007f;
	public static final int block_toast_failed2 = 0x7f0f0080;
	public static final int block_toast_limit = 0x7f0f0081;
	public static final int block_toast_unblockfailed = 0x7f0f0082;
	public static final int bottom_sheet_behavior = 0x7f0f0085;
	public static final int breast = 0x7f0f008a;
	public static final int button_find_all_the_tools = 0x7f0f0090;
	public static final int bw = 0x7f0f0091;
	/**
	 * bw1_title through bw8_title take 0x0092 to 0x0099 in digit order, which holds only while
	 * each suffix is a single digit.
	 */
	public static final int bw1_title = 0x7f0f0092;
	public static final int bw2_title = 0x7f0f0093;
	public static final int bw3_title = 0x7f0f0094;
	public static final int bw4_title = 0x7f0f0095;
	public static final int bw5_title = 0x7f0f0096;
	public static final int bw6_title = 0x7f0f0097;
	public static final int bw7_title = 0x7f0f0098;
	public static final int bw8_title = 0x7f0f0099;
	public static final int camera_tips_volume_button = 0x7f0f009b;
	/** The camera screen's error message: a free slot, no first-commit value. */
	public static final int camera_open_failed = 0x7f0f1600;
	/**
	 * cancel at 0x009c directly follows camera_tips_volume_button at 0x009b, so the low run
	 * continues across the camera_open_failed entry declared between them.
	 */
	public static final int cancel = 0x7f0f009c;
	public static final int cannot_add_more_than_50 = 0x7f0f009e;
	public static final int challenge_details = 0x7f0f00a3;
	public static final int challenge_lead_share_bubble = 0x7f0f00a4;
	public static final int challenge_lead_share_popup_later = 0x7f0f00a5;
	public static final int challenge_lead_share_popup_share = 0x7f0f00a6;
	public static final int challenge_lead_share_popup_text = 0x7f0f00a7;
	public static final int challenge_lead_share_popup_title = 0x7f0f00a8;
	public static final int character_counter_pattern = 0x7f0f00a9;
	public static final int clip_intro_description = 0x7f0f00b1;
	/**
	 * cloud_supplies at 0x017b follows clip_intro_description at 0x00b1, leaving 0x00b2 to 0x017a
	 * unused in this class. That gap is 0x017a minus 0x00b2 plus one, which is 0xc9, or 201
	 * values.
	 */
	public static final int cloud_supplies = 0x7f0f017b;
	/**
	 * The cmc_ names start at 0x01ad, again well above cloud_supplies, and run one apart to
	 * cmc_xmas_promodialog_first at 0x01b7.
	 */
	public static final int cmc_activation = 0x7f0f01ad;
	public static final int cmc_dont_popup = 0x7f0f01ae;
	public static final int cmc_function_privacy_caution = 0x7f0f01af;
	public static final int cmc_settings_news = 0x7f0f01b0;
	public static final int cmc_settings_news_desmsg = 0x7f0f01b1;
	public static final int cmc_settings_pgcontent = 0x7f0f01b2;
	public static final int cmc_settings_pgcontent_msg = 0x7f0f01b3;
	public static final int cmc_xmas_card = 0x7f0f01b4;
	public static final int cmc_xmas_collectedall = 0x7f0f01b5;
	public static final int cmc_xmas_promodialog_after = 0x7f0f01b6;
	public static final int cmc_xmas_promodialog_first = 0x7f0f01b7;
	/**
	 * The com_facebook_ names hold 0x01bd to 0x01d6 with no gap and are ordered by their full
	 * text. For example, loginview_log_in_button (0x01c5) comes before log_in_button_continue
	 * (0x01c6) and log_in_button_long (0x01c7).
	 */
	public static final int com_facebook_device_auth_instructions = 0x7f0f01bd;
	public static final int com_facebook_image_download_unknown_error = 0x7f0f01be;
	public static final int com_facebook_internet_permission_error_message = 0x7f0f01bf;
	public static final int com_facebook_internet_permission_error_title = 0x7f0f01c0;
	public static final int com_facebook_like_button_liked = 0x7f0f01c1;
	public static final int com_facebook_like_button_not_liked = 0x7f0f01c2;
	public static final int com_facebook_loading = 0x7f0f01c3;
	public static final int com_facebook_loginview_cancel_action = 0x7f0f01c4;
	public static final int com_facebook_loginview_log_in_button = 0x7f0f01c5;
	public static final int com_facebook_loginview_log_in_button_continue = 0x7f0f01c6;
	public static final int com_facebook_loginview_log_in_button_long = 0x7f0f01c7;
	public static final int com_facebook_loginview_log_out_action = 0x7f0f01c8;
	public static final int com_facebook_loginview_log_out_button = 0x7f0f01c9;
	public static final int com_facebook_loginview_logged_in_as = 0x7f0f01ca;
	public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0f01cb;
	public static final int com_facebook_send_button_text = 0x7f0f01cc;
	public static final int com_facebook_share_button_text = 0x7f0f01cd;
	public static final int com_facebook_smart_device_instructions_0 = 0x7f0f01ce;
	public static final int com_facebook_smart_device_instructions_1 = 0x7f0f01cf;
	public static final int com_facebook_smart_device_instructions_2 = 0x7f0f01d0;
	public static final int com_facebook_smart_device_instructions_3 = 0x7f0f01d1;
	public static final int com_facebook_smart_device_instructions_or = 0x7f0f01d2;
	public static final int com_facebook_smart_login_confirmation_cancel = 0x7f0f01d3;
	public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f0f01d4;
	public static final int com_facebook_smart_login_confirmation_title = 0x7f0f01d5;
	public static final int com_facebook_tooltip_default = 0x7f0f01d6;
	/**
	 * The common_google_play_services_ names run one apart from 0x01d7 to 0x01e5, and
	 * common_open_on_phone continues the run at 0x01e6.
	 */
	public static final int common_google_play_services_enable_button = 0x7f0f01d7;
	public static final int common_google_play_services_enable_text = 0x7f0f01d8;
	public static final int common_google_play_services_enable_title = 0x7f0f01d9;
	public static final int common_google_play_services_install_button = 0x7f0f01da;
	public static final int common_google_play_services_install_text = 0x7f0f01db;
	public static final int common_google_play_services_install_title = 0x7f0f01dc;
	public static final int common_google_play_services_notification_channel_name = 0x7f0f01dd;
	public static final int common_google_play_services_notification_ticker = 0x7f0f01de;
	public static final int common_google_play_services_unknown_issue = 0x7f0f01df;
	public static final int common_google_play_services_unsupported_text = 0x7f0f01e0;
	public static final int common_google_play_services_update_button = 0x7f0f01e1;
	public static final int common_google_play_services_update_text = 0x7f0f01e2;
	public static final int common_google_play_services_update_title = 0x7f0f01e3;
	public static final int common_google_play_services_updating_text = 0x7f0f01e4;
	public static final int common_google_play_services_wear_update_text = 0x7f0f01e5;
	public static final int common_open_on_phone = 0x7f0f01e6;
	public static final int common_signin_button_text = 0x7f0f01e7;
	public static final int common_signin_button_text_long = 0x7f0f01e8;
	public static final int community_rules_title_android = 0x7f0f01e9;
	public static final int compare = 0x7f0f01ea;
	public static final int create_entry_prank_cam = 0x7f0f01f2;
	public static final int create_one_more_poster = 0x7f0f01f3;
	public static final int create_one_more_slide_show = 0x7f0f01f4;
	public static final int cta_check = 0x7f0f01f7;
	public static final int cta_detail = 0x7f0f01f8;
	public static final int cta_discover = 0x7f0f01f9;
	public static final int cta_downloadsticker = 0x7f0f01fa;
	public static final int cta_goon = 0x7f0f01fb;
	public static final int cta_playagain = 0x7f0f01fc;
	public static final int cta_ratephotogrid = 0x7f0f01fd;
	public static final int cta_spin = 0x7f0f01fe;
	public static final int cta_startplay = 0x7f0f01ff;
	public static final int define_roundedimageview = 0x7f0f0209;
	public static final int design_one_more = 0x7f0f0214;
	public static final int detail_dialog_background = 0x7f0f0215;
	public static final int detail_dialog_backgrounds = 0x7f0f0216;
	public static final int detail_dialog_download = 0x7f0f0217;
	public static final int detail_dialog_filter = 0x7f0f0218;
	public static final int detail_dialog_filters = 0x7f0f0219;
	public static final int detail_dialog_layout = 0x7f0f021a;
	public static final int detail_dialog_premium_plan = 0x7f0f021b;
	public static final int detail_dialog_sticker = 0x7f0f021c;
	public static final int detail_dialog_stickers = 0x7f0f021d;
	public static final int detail_dialog_use = 0x7f0f021e;
	public static final int detail_dialog_watch_video = 0x7f0f021f;
	public static final int discover_their_stories = 0x7f0f0220;
	public static final int dl_update_btn = 0x7f0f0222;
	public static final int dl_update_title = 0x7f0f0223;
	public static final int download = 0x7f0f0224;
	public static final int download_filter_dialog_message = 0x7f0f0227;
	public static final int download_free = 0x7f0f0228;
	public static final int download_photogrid_to_try_it = 0x7f0f022c;
	public static final int downloading = 0x7f0f022e;
	public static final int edit_clip_zoom = 0x7f0f0231;
	public static final int edit_more = 0x7f0f0233;
	public static final int edit_watermark_toast = 0x7f0f0235;
	public static final int editpage_dialog_premium_promote = 0x7f0f0236;
	public static final int editsavepage_dialog_premium_promote = 0x7f0f0237;
	public static final int enlarge = 0x7f0f023d;
	public static final int explore_page_description = 0x7f0f024a;
	public static final int explore_page_title = 0x7f0f024b;
	/**
	 * facebook_app_id is an int identifier like every other field here, not the id text itself.
	 * The text is whatever is stored under 0x7f0f024d and does not appear in this class.
	 */
	public static final int facebook_app_id = 0x7f0f024d;
	public static final int fcm_fallback_notification_channel_label = 0x7f0f0260;
	public static final int feed_close = 0x7f0f0261;
	public static final int feed_page_description_more = 0x7f0f0262;
	public static final int feeds = 0x7f0f0264;
	public static final int filter_device_not_support = 0x7f0f0266;
	public static final int filter_find_beauty_from_here = 0x7f0f0267;
	public static final int filter_pink_berry = 0x7f0f0269;
	public static final int filter_pink_blush = 0x7f0f026a;
	public static final int filter_pink_candy = 0x7f0f026b;
	public static final int filter_pink_cherry = 0x7f0f026c;
	public static final int filter_pink_coral = 0x7f0f026d;
	public static final int filter_pink_peach = 0x7f0f026e;
	public static final int filter_promotion_create = 0x7f0f026f;
	public static final int filter_promotion_describe = 0x7f0f0270;
	public static final int filter_use_beauty_by_face_detect = 0x7f0f0272;
	public static final int flash_off = 0x7f0f0279;
	public static final int flash_on = 0x7f0f027a;
	public static final int focus_effect_circle = 0x7f0f027c;
	public static final int focus_effect_linear = 0x7f0f027d;
	public static final int focus_effect_off = 0x7f0f027e;
	public static final int focus_promote_text = 0x7f0f027f;
	public static final int focus_text = 0x7f0f0280;
	public static final int follow = 0x7f0f0286;
	public static final int follow_max_check = 0x7f0f0287;
	public static final int follow_max_ok = 0x7f0f0288;
	public static final int follow_max_sub = 0x7f0f0289;
	public static final int follow_max_title = 0x7f0f028a;
	public static final int follow_more_people = 0x7f0f028b;
	public static final int follow_page_follow_all_button = 0x7f0f028c;
	public static final int following = 0x7f0f028d;
	public static final int function_clip = 0x7f0f029a;
	public static final int function_name_meme = 0x7f0f029b;
	public static final int function_name_pattern = 0x7f0f029c;
	public static final int gallery_wall = 0x7f0f029d;
	public static final int get_word = 0x7f0f029f;
	public static final int getting_fun_and_rewards_in_the_best_live_broadcast_app = 0x7f0f02a0;
	public static final int getting_fun_and_rewards_in_the_best_live_broadcast_app_cta = 0x7f0f02a1;
	public static final int go_experience_our_happy_social_community = 0x7f0f02a2;
	public static final int got_it = 0x7f0f02a8;
	public static final int gps_prompt_context = 0x7f0f02a9;
	public static final int gps_prompt_title = 0x7f0f02aa;
	public static final int grid_alblum_all = 0x7f0f02ab;
	public static final int grid_more = 0x7f0f02ae;
	public static final int grid_no_selection_tips = 0x7f0f02af;
	public static final int grid_only_1_video = 0x7f0f02b0;
	public static final int grid_photo_empty_content = 0x7f0f02b1;
	public static final int grid_photo_empty_title = 0x7f0f02b2;
	public static final int grid_tab_all = 0x7f0f02b3;
	public static final int grid_tab_photo = 0x7f0f02b4;
	public static final int grid_tab_video = 0x7f0f02b5;
	public static final int grid_total_limit_tips = 0x7f0f02b6;
	public static final int grid_video_empty_content = 0x7f0f02b7;
	public static final int grid_video_empty_title = 0x7f0f02b8;
	/**
	 * h1_title through h8_title occupy 0x02b9 to 0x02c0 in digit order, and halloween continues at
	 * 0x02c1.
	 */
	public static final int h1_title = 0x7f0f02b9;
	public static final int h2_title = 0x7f0f02ba;
	public static final int h3_title = 0x7f0f02bb;
	public static final int h4_title = 0x7f0f02bc;
	public static final int h5_title = 0x7f0f02bd;
	public static final int h6_title = 0x7f0f02be;
	public static final int h7_title = 0x7f0f02bf;
	public static final int h8_title = 0x7f0f02c0;
	public static final int halloween = 0x7f0f02c1;
	public static final int halo = 0x7f0f02c2;
	public static final int highlight = 0x7f0f02ca;
	public static final int highlight_breast = 0x7f0f02cb;
	public static final int home_ad_whats_news_title = 0x7f0f02cc;
	/**
	 * iconfont_3_4 (0x02ce) precedes iconfont_9_16 (0x02cf) and iconfont_AR (0x02d0) because
	 * digits sort before uppercase letters in ASCII. iconfont_FB_messanger (0x02d1) then precedes
	 * iconfont_add_friends (0x02d2) because uppercase sorts before lowercase.
	 */
	public static final int iconfont_3_4 = 0x7f0f02ce;
	public static final int iconfont_9_16 = 0x7f0f02cf;
	public static final int iconfont_AR = 0x7f0f02d0;
	public static final int iconfont_FB_messanger = 0x7f0f02d1;
	public static final int iconfont_add_friends = 0x7f0f02d2;
	public static final int iconfont_back = 0x7f0f02d3;
	public static final int iconfont_back_top = 0x7f0f02d4;
	public static final int iconfont_background = 0x7f0f02d5;
	public static final int iconfont_border_bottom = 0x7f0f02d6;
	public static final int iconfont_border_top = 0x7f0f02d7;
	public static final int iconfont_breast = 0x7f0f02d8;
	public static final int iconfont_camera = 0x7f0f02d9;
	public static final int iconfont_cancel_s = 0x7f0f02da;
	public static final int iconfont_charge_master = 0x7f0f02db;
	public static final int iconfont_check = 0x7f0f02dc;
	public static final int iconfont_circle_google_plus = 0x7f0f02dd;
	public static final int iconfont_circle_instagram = 0x7f0f02de;
	public static final int iconfont_circle_mail = 0x7f0f02df;
	public static final int iconfont_cloud = 0x7f0f02e0;
	public static final int iconfont_collapse = 0x7f0f02e1;
	public static final int iconfont_comment_soild = 0x7f0f02e2;
	public static final int iconfont_comment_stroke = 0x7f0f02e3;
	public static final int iconfont_compare = 0x7f0f02e4;
	public static final int iconfont_default_picture = 0x7f0f02e5;
	public static final int iconfont_delete = 0x7f0f02e6;
	public static final int iconfont_dislike = 0x7f0f02e7;
	public static final int iconfont_download = 0x7f0f02e8;
	public static final int iconfont_draw = 0x7f0f02e9;
	public static final int iconfont_email_login = 0x7f0f02ea;
	public static final int iconfont_expand = 0x7f0f02eb;
	public static final int iconfont_face_slim = 0x7f0f02ec;
	public static final int iconfont_facebook = 0x7f0f02ed;
	public static final int iconfont_facebook_login = 0x7f0f02ee;
	public static final int iconfont_feature = 0x7f0f02ef;
	public static final int iconfont_feed = 0x7f0f02f0;
	public static final int iconfont_filmstrip = 0x7f0f02f1;
	public static final int iconfont_finger = 0x7f0f02f2;
	public static final int iconfont_flash = 0x7f0f02f3;
	public static final int iconfont_flash_off = 0x7f0f02f4;
	public static final int iconfont_flip_lens = 0x7f0f02f5;
	public static final int iconfont_folder = 0x7f0f02f6;
	public static final int iconfont_font = 0x7f0f02f7;
	public static final int iconfont_frame = 0x7f0f02f8;
	public static final int iconfont_frame_solid = 0x7f0f02f9;
	public static final int iconfont_free_crop = 0x7f0f02fa;
	public static final int iconfont_gif = 0x7f0f02fb;
	public static final int iconfont_gift_ad = 0x7f0f02fc;
	public static final int iconfont_gift_s = 0x7f0f02fd;
	public static final int iconfont_google_plus = 0x7f0f02fe;
	public static final int iconfont_google_plus_login = 0x7f0f02ff;
	public static final int iconfont_grid = 0x7f0f0300;
	public static final int iconfont_hd = 0x7f0f0301;
	public static final int iconfont_home = 0x7f0f0302;
	public static final int iconfont_ic_clip = 0x7f0f0303;
	public static final int iconfont_ic_filter = 0x7f0f0304;
	public static final int iconfont_ic_inorder = 0x7f0f0305;
	public static final int iconfont_ic_layout_meme_1 = 0x7f0f0306;
	public static final int iconfont_ic_layout_meme_2 = 0x7f0f0307;
	public static final int iconfont_ic_meme_border = 0x7f0f0308;
	public static final int iconfont_ic_pattern = 0x7f0f0309;
	public static final int iconfont_ic_playall = 0x7f0f030a;
	public static final int iconfont_ic_sticker = 0x7f0f030b;
	public static final int iconfont_ic_store_ad = 0x7f0f030c;
	public static final int iconfont_ic_store_background = 0x7f0f030d;
	public static final int iconfont_ic_store_filter = 0x7f0f030e;
	public static final int iconfont_ic_store_poster = 0x7f0f030f;
	public static final int iconfont_ic_store_wow_filter = 0x7f0f0310;
	public static final int iconfont_ic_watermark = 0x7f0f0311;
	public static final int iconfont_ic_watermark_off = 0x7f0f0312;
	public static final int iconfont_ico_premium_ad = 0x7f0f0313;
	public static final int iconfont_ico_premium_waterark = 0x7f0f0314;
	public static final int iconfont_icon_adjust_text_size = 0x7f0f0315;
	public static final int iconfont_icon_background = 0x7f0f0316;
	public static final int iconfont_icon_blur = 0x7f0f0317;
	public static final int iconfont_icon_border = 0x7f0f0318;
	public static final int iconfont_icon_bordernoframe = 0x7f0f0319;
	public static final int iconfont_icon_crop = 0x7f0f031a;
	public static final int iconfont_icon_doodle = 0x7f0f031b;
	public static final int iconfont_icon_font = 0x7f0f031c;
	public static final int iconfont_icon_freeborder = 0x7f0f031d;
	public static final int iconfont_icon_freenoborder = 0x7f0f031e;
	public static final int iconfont_icon_gift_solid = 0x7f0f031f;
	public static final int iconfont_icon_giphy_gifs = 0x7f0f0320;
	public static final int iconfont_icon_grid = 0x7f0f0321;
	public static final int iconfont_icon_home_edit = 0x7f0f0322;
	public static final int iconfont_icon_home_filmstrip = 0x7f0f0323;
	public static final int iconfont_icon_home_grid = 0x7f0f0324;
	public static final int iconfont_icon_home_instant_share = 0x7f0f0325;
	public static final int iconfont_icon_home_meme = 0x7f0f0326;
	public static final int iconfont_icon_home_pattern = 0x7f0f0327;
	public static final int iconfont_icon_home_poster = 0x7f0f0328;
	public static final int iconfont_icon_home_scrapbook = 0x7f0f0329;
	public static final int iconfont_icon_home_slide_show = 0x7f0f032a;
	public static final int iconfont_icon_home_twinkle = 0x7f0f032b;
	public static final int iconfont_icon_home_venuscam = 0x7f0f032c;
	public static final int iconfont_icon_home_wow_filter = 0x7f0f032d;
	public static final int iconfont_icon_instagram_bottom = 0x7f0f032e;
	public static final int iconfont_icon_mosaic_select = 0x7f0f032f;
	public static final int iconfont_icon_music = 0x7f0f0330;
	public static final int iconfont_icon_original_bottom = 0x7f0f0331;
	public static final int iconfont_icon_ratio = 0x7f0f0332;
	public static final int iconfont_icon_retouch = 0x7f0f0333;
	public static final int iconfont_icon_rotate = 0x7f0f0334;
	public static final int iconfont_icon_settings = 0x7f0f0335;
	public static final int iconfont_icon_tilt_shift = 0x7f0f0336;
	public static final int iconfont_icon_toolbar_feature = 0x7f0f0337;
	public static final int iconfont_icon_toolbar_feature_h = 0x7f0f0338;
	public static final int iconfont_icon_toolbar_feed = 0x7f0f0339;
	public static final int iconfont_icon_toolbar_feed_h = 0x7f0f033a;
	public static final int iconfont_icon_toolbar_home = 0x7f0f033b;
	public static final int iconfont_icon_toolbar_home_h = 0x7f0f033c;
	public static final int iconfont_icon_toolbar_me = 0x7f0f033d;
	public static final int iconfont_icon_toolbar_me_h = 0x7f0f033e;
	public static final int iconfont_image = 0x7f0f033f;
	public static final int iconfont_instagram = 0x7f0f0340;
	public static final int iconfont_instagram_login = 0x7f0f0341;
	public static final int iconfont_instant_share = 0x7f0f0342;
	public static final int iconfont_lens_have_fun = 0x7f0f0343;
	public static final int iconfont_like = 0x7f0f0344;
	public static final int iconfont_like_solid = 0x7f0f0345;
	public static final int iconfont_like_stroke = 0x7f0f0346;
	public static final int iconfont_linear = 0x7f0f0347;
	public static final int iconfont_list_s = 0x7f0f0348;
	public static final int iconfont_locker = 0x7f0f0349;
	public static final int iconfont_logotype = 0x7f0f034a;
	public static final int iconfont_mail = 0x7f0f034b;
	public static final int iconfont_meme = 0x7f0f034c;
	public static final int iconfont_menu = 0x7f0f034d;
	public static final int iconfont_next_s = 0x7f0f034e;
	public static final int iconfont_notification = 0x7f0f034f;
	public static final int iconfont_pattern = 0x7f0f0350;
	public static final int iconfont_person = 0x7f0f0351;
	public static final int iconfont_pg_logo = 0x7f0f0352;
	public static final int iconfont_photo_editor = 0x7f0f0353;
	public static final int iconfont_photo_empaty = 0x7f0f0354;
	public static final int iconfont_photogrid_logotype_02 = 0x7f0f0355;
	public static final int iconfont_popmenu_image = 0x7f0f0356;
	public static final int iconfont_post = 0x7f0f0357;
	public static final int iconfont_print = 0x7f0f0358;
	public static final int iconfont_radial = 0x7f0f0359;
	public static final int iconfont_record_stop = 0x7f0f035a;
	public static final int iconfont_remove = 0x7f0f035b;
	public static final int iconfont_remove_live_effect = 0x7f0f035c;
	public static final int iconfont_reset = 0x7f0f035d;
	public static final int iconfont_retouch_auto = 0x7f0f035e;
	public static final int iconfont_retouch_bigeyes = 0x7f0f035f;
	public static final int iconfont_retouch_blemish = 0x7f0f0360;
	public static final int iconfont_retouch_brightening = 0x7f0f0361;
	public static final int iconfont_retouch_face_slim = 0x7f0f0362;
	public static final int iconfont_retouch_skin_tone = 0x7f0f0363;
	public static final int iconfont_retouch_smooth = 0x7f0f0364;
	public static final int iconfont_retry_s = 0x7f0f0365;
	/**
	 * iconfont_gallevio_imagelib_icon_adjust at 0x0366 sits between iconfont_retry_s (0x0365) and
	 * iconfont_scale (0x0367). Its value therefore does not match where its name falls
	 * alphabetically among the iconfont_ names, and only the declared literal decides it.
	 */
	public static final int iconfont_gallevio_imagelib_icon_adjust = 0x7f0f0366;
	public static final int iconfont_scale = 0x7f0f0367;
	public static final int iconfont_scale_up = 0x7f0f0368;
	public static final int iconfont_scrapbook = 0x7f0f0369;
	public static final int iconfont_screen_saver = 0x7f0f036a;
	public static final int iconfont_search = 0x7f0f036b;
	public static final int iconfont_self_timer = 0x7f0f036c;
	/**
	 * iconfont_self_timer_10s (0x036d) precedes iconfont_self_timer_3s (0x036e) because the
	 * character 1 sorts before 3, whatever the numbers mean.
	 */
	public static final int iconfont_self_timer_10s = 0x7f0f036d;
	public static final int iconfont_self_timer_3s = 0x7f0f036e;
	public static final int iconfont_selfie_cam = 0x7f0f036f;
	public static final int iconfont_settings = 0x7f0f0370;
	public static final int iconfont_shortcut = 0x7f0f0371;
	public static final int iconfont_sticker = 0x7f0f0372;
	public static final int iconfont_store = 0x7f0f0373;
	public static final int iconfont_store_more = 0x7f0f0374;
	public static final int iconfont_store_s = 0x7f0f0375;
	public static final int iconfont_swap = 0x7f0f0376;
	public static final int iconfont_tap_snap = 0x7f0f0377;
	public static final int iconfont_tap_snap_off = 0x7f0f0378;
	public static final int iconfont_template = 0x7f0f0379;
	public static final int iconfont_trim = 0x7f0f037a;
	public static final int iconfont_twinkle = 0x7f0f037b;
	public static final int iconfont_twitter = 0x7f0f037c;
	public static final int iconfont_undo = 0x7f0f037d;
	public static final int iconfont_venus_filter = 0x7f0f037e;
	public static final int iconfont_video = 0x7f0f037f;
	public static final int iconfont_video_empaty = 0x7f0f0380;
	public static final int iconfont_video_slide = 0x7f0f0381;
	public static final int iconfont_video_time = 0x7f0f0382;
	public static final int iconfont_vignetting = 0x7f0f0383;
	public static final int iconfont_volume_off = 0x7f0f0384;
	public static final int iconfont_volume_on = 0x7f0f0385;
	public static final int iconfont_wow_filter = 0x7f0f0386;
	public static final int incentive_easy = 0x7f0f0388;
	public static final int incentive_goodluck = 0x7f0f0389;
	public static final int incentive_try = 0x7f0f038a;
	public static final int interstitial_default_button_text = 0x7f0f038e;
	public static final int intl_android_hashtag_push_toast = 0x7f0f038f;
	public static final int intl_android_setting_item_picture_format = 0x7f0f0390;
	public static final int intl_android_setting_item_picture_size = 0x7f0f0391;
	public static final int intl_android_setting_item_picture_size_large = 0x7f0f0392;
	public static final int intl_android_setting_item_picture_size_original = 0x7f0f0393;
	public static final int intl_android_setting_item_picture_size_small = 0x7f0f0394;
	public static final int intl_android_setting_item_video_quality = 0x7f0f0395;
	public static final int intl_function_name_camera = 0x7f0f0396;
	public static final int intl_function_name_edit = 0x7f0f0397;
	public static final int intl_function_name_filmstrip = 0x7f0f0398;
	public static final int intl_function_name_instant_share = 0x7f0f0399;
	public static final int intl_function_name_poster = 0x7f0f039a;
	public static final int intl_function_name_scrapbook = 0x7f0f039b;
	public static final int intl_function_name_slide_show = 0x7f0f039c;
	public static final int intl_function_name_store = 0x7f0f039d;
	public static final int intl_pg_error_client_time = 0x7f0f039e;
	public static final int intl_pg_error_code_error = 0x7f0f039f;
	public static final int intl_pg_error_no_internet = 0x7f0f03a0;
	public static final int intl_pg_error_server_timeout = 0x7f0f03a1;
	public static final int intl_pg_ok = 0x7f0f03a2;
	public static final int intl_pg_twinkle_create = 0x7f0f03a3;
	public static final int intl_pg_twinkle_creating = 0x7f0f03a4;
	public static final int intl_pg_twinkle_intro = 0x7f0f03a5;
	public static final int intl_pg_twinkle_name = 0x7f0f03a6;
	public static final int intl_resultpage_popup_login = 0x7f0f03a7;
	public static final int intl_saving_share_page_saving_also_share = 0x7f0f03a8;
	public static final int intl_saving_share_page_saving_complete = 0x7f0f03a9;
	public static final int intl_saving_share_page_saving_say_something = 0x7f0f03aa;
	public static final int intl_saving_share_page_saving_share_button = 0x7f0f03ab;
	public static final int item_enabled = 0x7f0f03ac;
	public static final int join_photogrid = 0x7f0f03b0;
	public static final int landscape = 0x7f0f03b2;
	/**
	 * landscape_1 at 0x03b3 directly follows landscape at 0x03b2, again because the shorter name
	 * is a prefix of the longer.
	 */
	public static final int landscape_1 = 0x7f0f03b3;
	public static final int leave_your_suggestions_to_make_charge_master_better = 0x7f0f03b6;
	/**
	 * The library_roundedimageview_ names run one apart from 0x03b8 to 0x03c0. author comes before
	 * authorWebsite because it is that name's prefix.
	 */
	public static final int library_roundedimageview_author = 0x7f0f03b8;
	public static final int library_roundedimageview_authorWebsite = 0x7f0f03b9;
	public static final int library_roundedimageview_isOpenSource = 0x7f0f03ba;
	public static final int library_roundedimageview_libraryDescription = 0x7f0f03bb;
	public static final int library_roundedimageview_libraryName = 0x7f0f03bc;
	public static final int library_roundedimageview_libraryVersion = 0x7f0f03bd;
	public static final int library_roundedimageview_libraryWebsite = 0x7f0f03be;
	public static final int library_roundedimageview_licenseId = 0x7f0f03bf;
	public static final int library_roundedimageview_repositoryLink = 0x7f0f03c0;
	public static final int login_skip = 0x7f0f03d3;
	public static final int long_press_to_record = 0x7f0f03d4;
	public static final int ls_activation = 0x7f0f03d5;
	public static final int ls_caption = 0x7f0f03d6;
	public static final int ls_dialog_description = 0x7f0f03d7;
	public static final int ls_land_description = 0x7f0f03d8;
	public static final int ls_noti_msg = 0x7f0f03d9;
	public static final int ls_settings = 0x7f0f03da;
	public static final int ls_settings_msg = 0x7f0f03db;
	public static final int ls_title = 0x7f0f03dc;
	public static final int magnifier_effect = 0x7f0f03dd;
	public static final int make_one_more = 0x7f0f03ea;
	public static final int material_dialog_loading = 0x7f0f03ec;
	public static final int material_dialog_title = 0x7f0f03ed;
	public static final int material_got_dialog_btn = 0x7f0f03ee;
	public static final int material_no_permission_content = 0x7f0f03ef;
	public static final int material_no_permission_title = 0x7f0f03f0;
	public static final int material_promote_btn = 0x7f0f03f1;
	public static final int material_promote_content = 0x7f0f03f2;
	public static final int material_promote_title = 0x7f0f03f3;
	public static final int material_sponsored = 0x7f0f03f4;
	public static final int material_update_btn = 0x7f0f03f5;
	public static final int material_update_content = 0x7f0f03f6;
	public static final int material_update_title = 0x7f0f03f7;
	public static final int material_use_dialog_btn = 0x7f0f03f8;
	public static final int material_use_dialog_pack_content = 0x7f0f03f9;
	public static final int material_use_dialog_sticker_content = 0x7f0f03fa;
	public static final int meme_firsttime_toast = 0x7f0f03fc;
	public static final int meme_layout = 0x7f0f03fd;
	public static final int meme_layout_text = 0x7f0f03fe;
	public static final int meme_photo = 0x7f0f03ff;
	public static final int meme_search_hint = 0x7f0f0400;
	public static final int meme_search_no_gif = 0x7f0f0401;
	public static final int meme_search_no_internet = 0x7f0f0402;
	public static final int meme_search_toast_cannot_save = 0x7f0f0403;
	public static final int meme_text_down = 0x7f0f0404;
	public static final int meme_text_top = 0x7f0f0405;
	public static final int meme_toast = 0x7f0f0406;
	public static final int messenger_send_button_text = 0x7f0f0407;
	public static final int more_text = 0x7f0f0409;
	public static final int more_wow_filters = 0x7f0f040a;
	public static final int move_rotate_clip_tips = 0x7f0f040f;
	public static final int my_item_downloaded = 0x7f0f0420;
	public static final int my_item_loading_failed = 0x7f0f0421;
	public static final int my_item_no_internet = 0x7f0f0422;
	public static final int my_item_no_item = 0x7f0f0423;
	public static final int my_item_purchased = 0x7f0f0424;
	public static final int my_item_retry = 0x7f0f0425;
	public static final int my_item_title = 0x7f0f0426;
	public static final int native_lib_error_dialog_content = 0x7f0f0429;
	public static final int native_lib_error_dialog_negative_btn = 0x7f0f042a;
	public static final int native_lib_error_dialog_positive_btn = 0x7f0f042b;
	public static final int native_lib_error_dialog_title = 0x7f0f042c;
	public static final int new_arrivals = 0x7f0f042e;
	public static final int next = 0x7f0f0437;
	public static final int no_internet_tips = 0x7f0f0447;
	public static final int notification_list_page_title = 0x7f0f045f;
	public static final int open_your_mouth = 0x7f0f0463;
	public static final int password_toggle_content_description = 0x7f0f0476;
	public static final int path_password_eye = 0x7f0f0477;
	public static final int path_password_eye_mask_strike_through = 0x7f0f0478;
	public static final int path_password_eye_mask_visible = 0x7f0f0479;
	public static final int path_password_strike_through = 0x7f0f047a;
	public static final int pattern_create_more = 0x7f0f047b;
	public static final int pattern_intro_popup = 0x7f0f047c;
	public static final int pattern_select_photo_popup = 0x7f0f047d;
	public static final int peachy = 0x7f0f047e;
	public static final int permission_camera_denied_page_detail = 0x7f0f0480;
	public static final int permission_camera_never_ask_page_detail = 0x7f0f0481;
	public static final int permission_card_btnR_a = 0x7f0f0482;
	public static final int permission_detail_page_btn = 0x7f0f0483;
	public static final int permission_hint_grant = 0x7f0f0484;
	public static final int permission_hint_later = 0x7f0f0485;
	public static final int permission_micphone_dialog_detail = 0x7f0f0486;
	public static final int permission_micphone_dialog_hint = 0x7f0f0487;
	public static final int permission_micphone_dialog_ok = 0x7f0f0488;
	public static final int permission_micphone_dialog_setting = 0x7f0f0489;
	public static final int permission_store_dialog_detail = 0x7f0f048a;
	public static final int permission_store_dialog_hint = 0x7f0f048b;
	public static final int permission_stroage_denied_page_detail = 0x7f0f048c;
	public static final int permission_stroage_never_ask_page_detail = 0x7f0f048d;
	public static final int pick_album_indication_android = 0x7f0f0490;
	public static final int pickphoto_music_toast = 0x7f0f0491;
	public static final int pink = 0x7f0f0492;
	public static final int play_with_friends = 0x7f0f0493;
	public static final int please_invite_one_more_friend_to_play = 0x7f0f0494;
	public static final int portrait = 0x7f0f04a7;
	public static final int post_comment = 0x7f0f04a8;
	public static final int post_comments = 0x7f0f04a9;
	public static final int post_deleted = 0x7f0f04aa;
	public static final int post_like = 0x7f0f04ab;
	public static final int post_likes = 0x7f0f04ac;
	public static final int poster_choose_text = 0x7f0f04ad;
	public static final int poster_detail_note = 0x7f0f04ae;
	public static final int poster_detail_text = 0x7f0f04af;
	public static final int poster_download = 0x7f0f04b0;
	public static final int poster_downloading = 0x7f0f04b1;
	public static final int poster_use = 0x7f0f04b2;
	public static final int prank_cam_name = 0x7f0f04b3;
	public static final int profile_lead_share_loser_bubble = 0x7f0f04bd;
	public static final int profile_lead_share_popup_text = 0x7f0f04be;
	public static final int profile_lead_share_popup_title = 0x7f0f04bf;
	public static final int profile_page_facebook_invite_button = 0x7f0f04c2;
	public static final int profile_page_facebook_invite_subtitle = 0x7f0f04c3;
	public static final int profile_page_facebook_invite_title = 0x7f0f04c4;
	public static final int received_new_notice_ex = 0x7f0f04d7;
	public static final int refresh = 0x7f0f04d9;
	public static final int replace = 0x7f0f04e1;
	public static final int report_send = 0x7f0f04e3;
	public static final int resultpage_create_one_more_poster = 0x7f0f04e7;
	public static final int resultpage_create_one_more_slide_show = 0x7f0f04e8;
	public static final int resultpage_design_one_more = 0x7f0f04e9;
	public static final int resultpage_edit_more = 0x7f0f04ea;
	public static final int resultpage_grid_more = 0x7f0f04eb;
	public static final int resultpage_make_one_more = 0x7f0f04ec;
	public static final int resultpage_meme_create_more = 0x7f0f04ed;
	public static final int resultpage_pattern_create_more = 0x7f0f04ee;
	public static final int resultpage_remove_ads = 0x7f0f04ef;
	public static final int resultpage_share_one_more = 0x7f0f04f0;
	public static final int resultpage_shoot_one_more = 0x7f0f04f1;
	public static final int resultpage_try_more_filters = 0x7f0f04f2;
	public static final int resultpage_try_more_styles = 0x7f0f04f3;
	public static final int resultpage_twinkle_again = 0x7f0f04f4;
	/**
	 * The gallevio_imagelib_ names, from 0x04f7 to 0x051a, are declared and numbered between
	 * resultpage_twinkle_again (0x04f4) and s0_title (0x051c), not among the g names near 0x029d.
	 * Their value range therefore cannot be inferred from the first letter of the name.
	 */
	public static final int gallevio_imagelib_adjust_text = 0x7f0f04f7;
	public static final int gallevio_imagelib_camera_shortcut_use_instructions = 0x7f0f04f8;
	public static final int gallevio_imagelib_confirm = 0x7f0f04f9;
	public static final int gallevio_imagelib_crop_text = 0x7f0f04fa;
	public static final int gallevio_imagelib_drawclip_text = 0x7f0f04fb;
	public static final int gallevio_imagelib_edit_text = 0x7f0f04fc;
	public static final int gallevio_imagelib_face_nodetected_tips = 0x7f0f04fd;
	public static final int gallevio_imagelib_face_record_error = 0x7f0f04fe;
	public static final int gallevio_imagelib_face_record_tips = 0x7f0f04ff;
	/**
	 * The plain gallevio_imagelib_face_switch_tips (0x0500) sorts ahead of its month-suffixed
	 * variants, which follow at 0x0501 to 0x050b.
	 */
	public static final int gallevio_imagelib_face_switch_tips = 0x7f0f0500;
	/**
	 * The month variants are ordered by month name as text, not by calendar: august is 0x0501,
	 * december 0x0502, february 0x0503, and so on to september at 0x050b.
	 */
	public static final int gallevio_imagelib_face_switch_tips_august = 0x7f0f0501;
	public static final int gallevio_imagelib_face_switch_tips_december = 0x7f0f0502;
	public static final int gallevio_imagelib_face_switch_tips_february = 0x7f0f0503;
	public static final int gallevio_imagelib_face_switch_tips_january = 0x7f0f0504;
	public static final int gallevio_imagelib_face_switch_tips_july = 0x7f0f0505;
	public static final int gallevio_imagelib_face_switch_tips_june = 0x7f0f0506;
	public static final int gallevio_imagelib_face_switch_tips_march = 0x7f0f0507;
	public static final int gallevio_imagelib_face_switch_tips_may = 0x7f0f0508;
	public static final int gallevio_imagelib_face_switch_tips_november = 0x7f0f0509;
	public static final int gallevio_imagelib_face_switch_tips_october = 0x7f0f050a;
	public static final int gallevio_imagelib_face_switch_tips_september = 0x7f0f050b;
	/**
	 * gallevio_imagelib_filter_not_suppert_message continues at 0x050c, right after the last month
	 * variant, and the group runs on to gallevio_imagelib_video_text at 0x051a.
	 */
	public static final int gallevio_imagelib_filter_not_suppert_message = 0x7f0f050c;
	public static final int gallevio_imagelib_filter_text = 0x7f0f050d;
	public static final int gallevio_imagelib_funnyclip_text = 0x7f0f050e;
	public static final int gallevio_imagelib_new_version = 0x7f0f050f;
	public static final int gallevio_imagelib_new_version_message = 0x7f0f0510;
	public static final int gallevio_imagelib_newbie_selfie_camera_text = 0x7f0f0511;
	public static final int gallevio_imagelib_original = 0x7f0f0512;
	public static final int gallevio_imagelib_photo_text = 0x7f0f0513;
	public static final int gallevio_imagelib_selfie_cam_shortcut_on_desktop = 0x7f0f0514;
	public static final int gallevio_imagelib_simpleclip_text = 0x7f0f0515;
	public static final int gallevio_imagelib_templateclip_tip = 0x7f0f0516;
	public static final int gallevio_imagelib_text_tip_text = 0x7f0f0517;
	public static final int gallevio_imagelib_undo_text = 0x7f0f0518;
	public static final int gallevio_imagelib_video_record_tip = 0x7f0f0519;
	public static final int gallevio_imagelib_video_text = 0x7f0f051a;
	/**
	 * s0_title is 0x051c, and s10_title, s11_title and s12_title then take 0x051d to 0x051f before
	 * s1_title at 0x0520. This happens because the 0 in s10 (0x30 in ASCII) sorts before the
	 * underscore in s1_ (0x5f). Following on, s9_title is 0x0528.
	 */
	public static final int s0_title = 0x7f0f051c;
	public static final int s10_title = 0x7f0f051d;
	public static final int s11_title = 0x7f0f051e;
	public static final int s12_title = 0x7f0f051f;
	public static final int s1_title = 0x7f0f0520;
	public static final int s2_title = 0x7f0f0521;
	public static final int s3_title = 0x7f0f0522;
	public static final int s4_title = 0x7f0f0523;
	public static final int s5_title = 0x7f0f0524;
	public static final int s6_title = 0x7f0f0525;
	public static final int s7_title = 0x7f0f0526;
	public static final int s8_title = 0x7f0f0527;
	public static final int s9_title = 0x7f0f0528;
	public static final int saved = 0x7f0f052d;
	/**
	 * sc1_title to sc8_title hold 0x0533 to 0x053a one apart, after saved at 0x052d with 0x052e to
	 * 0x0532 unused here.
	 */
	public static final int sc1_title = 0x7f0f0533;
	public static final int sc2_title = 0x7f0f0534;
	public static final int sc3_title = 0x7f0f0535;
	public static final int sc4_title = 0x7f0f0536;
	public static final int sc5_title = 0x7f0f0537;
	public static final int sc6_title = 0x7f0f0538;
	public static final int sc7_title = 0x7f0f0539;
	public static final int sc8_title = 0x7f0f053a;
	public static final int score_popup = 0x7f0f053b;
	public static final int scroll_see_more = 0x7f0f053c;
	public static final int search_menu_title = 0x7f0f053f;
	public static final int search_post_type_top_users = 0x7f0f0540;
	public static final int search_post_type_trending_tags = 0x7f0f0541;
	public static final int search_tab_hashtags = 0x7f0f0542;
	public static final int search_tab_users = 0x7f0f0543;
	public static final int self = 0x7f0f0544;
	public static final int selfie = 0x7f0f0545;
	public static final int setting_premium_plan_join_premium_plan = 0x7f0f0549;
	public static final int setting_premium_plan_join_premiumplan_title = 0x7f0f054a;
	public static final int setting_premium_plan_manage_subscription_payment = 0x7f0f054b;
	public static final int setting_premium_plan_monthly = 0x7f0f054c;
	public static final int setting_premium_plan_permanent = 0x7f0f054d;
	public static final int setting_premium_plan_premium_plan = 0x7f0f054e;
	public static final int setting_premium_plan_yearly = 0x7f0f054f;
	public static final int settings_share = 0x7f0f0550;
	public static final int share_menu = 0x7f0f055a;
	public static final int share_on = 0x7f0f055b;
	public static final int share_one_more = 0x7f0f055c;
	public static final int share_profile = 0x7f0f0562;
	public static final int share_string = 0x7f0f0568;
	public static final int share_to_photogrid = 0x7f0f0570;
	public static final int share_via = 0x7f0f0573;
	public static final int shoot_one_more = 0x7f0f057b;
	public static final int sign_in_fb = 0x7f0f057c;
	public static final int sign_in_google = 0x7f0f057d;
	public static final int sign_in_ig = 0x7f0f057e;
	public static final int sign_in_mail = 0x7f0f057f;
	public static final int skintone = 0x7f0f0583;
	public static final int slim = 0x7f0f0586;
	public static final int smoother = 0x7f0f0587;
	/**
	 * Among the sn_ notification names, sn_follow_noti at 0x0592 is followed by sn_like_noti at
	 * 0x0596, skipping 0x0593 to 0x0595.
	 */
	public static final int sn_2_like_noti = 0x7f0f0588;
	public static final int sn_2_like_video_noti = 0x7f0f0589;
	public static final int sn_3_like_noti = 0x7f0f058a;
	public static final int sn_3_like_video_noti = 0x7f0f058b;
	public static final int sn_admin_noti = 0x7f0f058c;
	public static final int sn_also_comment_noti = 0x7f0f058d;
	public static final int sn_comment_noti = 0x7f0f058e;
	public static final int sn_fold_2_noti = 0x7f0f058f;
	public static final int sn_fold_3_noti = 0x7f0f0590;
	public static final int sn_fold_4_noti = 0x7f0f0591;
	public static final int sn_follow_noti = 0x7f0f0592;
	public static final int sn_like_noti = 0x7f0f0596;
	public static final int sn_like_video_noti = 0x7f0f0597;
	public static final int sn_mention_comment_noti = 0x7f0f0598;
	public static final int sn_mention_post_noti = 0x7f0f0599;
	public static final int sn_multi_like_noti = 0x7f0f059a;
	public static final int sn_multi_like_video_noti = 0x7f0f059b;
	public static final int sn_noti_title = 0x7f0f059c;
	public static final int snapchat_dont_share = 0x7f0f059d;
	/**
	 * sns_ok at 0x05cd and sns_see_all at 0x05db leave the 13 values 0x05ce to 0x05da unused in
	 * this class.
	 */
	public static final int sns_ok = 0x7f0f05cd;
	public static final int sns_see_all = 0x7f0f05db;
	/**
	 * sp1_title to sp9_title take 0x05e9 to 0x05f1. With only single-digit suffixes, no two-digit
	 * name breaks the digit order as s10 does.
	 */
	public static final int sp1_title = 0x7f0f05e9;
	public static final int sp2_title = 0x7f0f05ea;
	public static final int sp3_title = 0x7f0f05eb;
	public static final int sp4_title = 0x7f0f05ec;
	public static final int sp5_title = 0x7f0f05ed;
	public static final int sp6_title = 0x7f0f05ee;
	public static final int sp7_title = 0x7f0f05ef;
	public static final int sp8_title = 0x7f0f05f0;
	public static final int sp9_title = 0x7f0f05f1;
	public static final int ss_card_noti_permission_done = 0x7f0f05f2;
	public static final int ss_card_noti_permission_done_fixed = 0x7f0f05f3;
	public static final int ss_card_noti_permission_trigger = 0x7f0f05f4;
	public static final int ss_card_noti_permission_trigger_threat = 0x7f0f05f5;
	public static final int ss_cta_dislike = 0x7f0f05f6;
	public static final int ss_cta_fine = 0x7f0f05f7;
	public static final int ss_cta_fixit = 0x7f0f05f8;
	public static final int ss_cta_gotit = 0x7f0f05f9;
	public static final int ss_dialog_permission = 0x7f0f05fa;
	public static final int ss_feedback_thanks = 0x7f0f05fb;
	public static final int ss_hint_caption = 0x7f0f05fc;
	public static final int ss_hint_message = 0x7f0f05fd;
	public static final int ss_land_button = 0x7f0f05fe;
	public static final int ss_land_button_news = 0x7f0f05ff;
	public static final int ss_land_description = 0x7f0f0600;
	public static final int ss_land_description_humor = 0x7f0f0601;
	public static final int ss_land_description_news = 0x7f0f0602;
	public static final int ss_noti_humor = 0x7f0f0603;
	public static final int ss_noti_news = 0x7f0f0604;
	public static final int ss_noti_overcharge = 0x7f0f0605;
	public static final int ss_resultpage_dialog_content = 0x7f0f0606;
	public static final int ss_status_disabled = 0x7f0f0607;
	public static final int start_editing_description = 0x7f0f0608;
	public static final int start_editing_title = 0x7f0f0609;
	public static final int status_bar_notification_info_overflow = 0x7f0f060a;
	public static final int store_cm_launcher_theme = 0x7f0f0611;
	public static final int store_wowfilter = 0x7f0f0620;
	public static final int subscribe_detail_billing = 0x7f0f0623;
	public static final int subscribe_detail_choices = 0x7f0f0624;
	public static final int subscribe_detail_functions = 0x7f0f0625;
	public static final int subscribe_detail_functions_txt = 0x7f0f0626;
	public static final int subscribe_detail_other = 0x7f0f0627;
	public static final int subscribe_detail_payment = 0x7f0f0628;
	public static final int subscribe_detail_refund = 0x7f0f0629;
	public static final int subscribe_detail_title = 0x7f0f062a;
	public static final int subscription_billed_monthly = 0x7f0f062b;
	public static final int subscription_billed_yearly = 0x7f0f062c;
	public static final int subscription_enjoy_no_ads_experience = 0x7f0f062d;
	public static final int subscription_error_message = 0x7f0f062e;
	public static final int subscription_high_quality = 0x7f0f062f;
	public static final int subscription_longer_mins = 0x7f0f0630;
	public static final int subscription_mo = 0x7f0f0631;
	public static final int subscription_month = 0x7f0f0632;
	public static final int subscription_perfect_experience_on_premium_plan = 0x7f0f0633;
	public static final int subscription_premium_plan = 0x7f0f0634;
	public static final int subscription_premiumplan_title = 0x7f0f0635;
	public static final int subscription_share_with_friends_without_watermark = 0x7f0f0636;
	public static final int subscription_subscription_detail = 0x7f0f0637;
	public static final int t_more_stickers = 0x7f0f0639;
	public static final int tab_featured = 0x7f0f063a;
	public static final int tab_topuser = 0x7f0f063b;
	public static final int tab_topuser_title = 0x7f0f063c;
	public static final int tanned = 0x7f0f063d;
	public static final int tap_to_snap = 0x7f0f0640;
	public static final int tap_to_snap_off = 0x7f0f0641;
	public static final int tap_to_take_photos = 0x7f0f0642;
	public static final int the_account_not_exist = 0x7f0f0650;
	public static final int the_other_vision_bee = 0x7f0f0651;
	public static final int the_other_vision_bird = 0x7f0f0652;
	public static final int the_other_vision_cat = 0x7f0f0653;
	public static final int the_other_vision_chameleon = 0x7f0f0654;
	public static final int the_other_vision_chameleon_drag = 0x7f0f0655;
	public static final int the_other_vision_description_bee = 0x7f0f0656;
	public static final int the_other_vision_description_bird = 0x7f0f0657;
	public static final int the_other_vision_description_cat = 0x7f0f0658;
	public static final int the_other_vision_description_chameleon = 0x7f0f0659;
	public static final int the_other_vision_description_dragonfly = 0x7f0f065a;
	public static final int the_other_vision_description_fish = 0x7f0f065b;
	public static final int the_other_vision_description_snake = 0x7f0f065c;
	public static final int the_other_vision_dragonfly = 0x7f0f065d;
	public static final int the_other_vision_fish = 0x7f0f065e;
	public static final int the_other_vision_note = 0x7f0f065f;
	public static final int the_other_vision_snake = 0x7f0f0660;
	public static final int timer_off = 0x7f0f0662;
	public static final int tip = 0x7f0f0663;
	public static final int toast_download_complete = 0x7f0f066b;
	public static final int top1to20_popup_text = 0x7f0f066e;
	public static final int top50_popup_text = 0x7f0f066f;
	/**
	 * topuser_popup_Congratulations (0x0670) precedes topuser_popup_go (0x0671) because an
	 * uppercase C sorts before a lowercase g.
	 */
	public static final int topuser_popup_Congratulations = 0x7f0f0670;
	public static final int topuser_popup_go = 0x7f0f0671;
	public static final int topuser_popup_ok = 0x7f0f0672;
	public static final int try_more_filters = 0x7f0f067a;
	public static final int try_more_styles = 0x7f0f067b;
	public static final int try_now_button = 0x7f0f067c;
	public static final int turn_on_10sec_self_timer = 0x7f0f067d;
	public static final int turn_on_3sec_self_timer = 0x7f0f067e;
	public static final int twinkle_again = 0x7f0f067f;
	public static final int unfollow_btn_text = 0x7f0f0681;
	public static final int update_popup_default_description = 0x7f0f0686;
	public static final int use_word = 0x7f0f0689;
	public static final int used_word = 0x7f0f068a;
	/**
	 * v1_title to v8_title occupy 0x068b to 0x0692 one apart, and venus_filter_name continues at
	 * 0x0693.
	 */
	public static final int v1_title = 0x7f0f068b;
	public static final int v2_title = 0x7f0f068c;
	public static final int v3_title = 0x7f0f068d;
	public static final int v4_title = 0x7f0f068e;
	public static final int v5_title = 0x7f0f068f;
	public static final int v6_title = 0x7f0f0690;
	public static final int v7_title = 0x7f0f0691;
	public static final int v8_title = 0x7f0f0692;
	public static final int venus_filter_name = 0x7f0f0693;
	public static final int vg_music_policy = 0x7f0f0695;
	public static final int vg_play_all = 0x7f0f0696;
	public static final int vg_play_in_order = 0x7f0f0697;
	public static final int vg_processing_time_too_long = 0x7f0f0698;
	public static final int video_grid_fit_mode = 0x7f0f069c;
	public static final int video_grid_get_it = 0x7f0f069d;
	public static final int video_grid_tips = 0x7f0f069e;
	public static final int video_grid_total_limit = 0x7f0f069f;
	public static final int video_grid_video_limit = 0x7f0f06a0;
	public static final int video_grid_volume_off = 0x7f0f06a1;
	public static final int video_grid_volume_on = 0x7f0f06a2;
	/**
	 * video_sharing_dialog at 0x06b7 follows video_grid_volume_on at 0x06a2, and videogird_saving
	 * then jumps to 0x06ce. These are two more gaps in the low halves.
	 */
	public static final int video_sharing_dialog = 0x7f0f06b7;
	public static final int videogird_saving = 0x7f0f06ce;
	public static final int videogrid_music_support_format = 0x7f0f06cf;
	public static final int videogrid_music_toast = 0x7f0f06d0;
	public static final int videogrid_trim = 0x7f0f06d1;
	public static final int vintage = 0x7f0f06d2;
	public static final int wanna_share_your_love = 0x7f0f06d3;
	public static final int watermark = 0x7f0f06d5;
	public static final int watermark_hint = 0x7f0f06d6;
	public static final int watermark_toast = 0x7f0f06d7;
	public static final int watermark_yourname = 0x7f0f06d8;
	public static final int whiten = 0x7f0f06da;
	public static final int wow_clip_dialog_tips_one = 0x7f0f06dc;
	public static final int wow_clip_dialog_tips_three = 0x7f0f06dd;
	public static final int wow_clip_dialog_tips_two = 0x7f0f06de;
	public static final int wow_clip_empty_tips = 0x7f0f06df;
	public static final int wow_clip_new_feature = 0x7f0f06e0;
	public static final int wow_filter_license_update_content = 0x7f0f06e1;
	public static final int wow_filter_license_update_cta = 0x7f0f06e2;
	public static final int wow_filter_license_update_title = 0x7f0f06e3;
	public static final int wow_limited_content = 0x7f0f06e4;
	/**
	 * The wow_limited_time_ entries for days, hours and mins hold 0x06e5 to 0x06e7 in the
	 * alphabetical order of those suffixes.
	 */
	public static final int wow_limited_time_days = 0x7f0f06e5;
	public static final int wow_limited_time_hours = 0x7f0f06e6;
	public static final int wow_limited_time_mins = 0x7f0f06e7;
	public static final int wow_limited_title = 0x7f0f06e8;
	public static final int wow_one_hour_left = 0x7f0f06e9;
	public static final int x_received_notice = 0x7f0f06ea;
	public static final int you_win_sticker = 0x7f0f06ef;
	/**
	 * your_feed_is_here, at 0x06f0, is the highest value in the lowercase run. Only
	 * camera_open_failed, at 0x1600, lies above it in this class.
	 */
	public static final int your_feed_is_here = 0x7f0f06f0;

}
