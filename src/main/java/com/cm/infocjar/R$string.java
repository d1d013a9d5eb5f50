/*
 * Maps each named text resource to a fixed integer identifier, which code hands to the Android
 * Resources or Context string lookups to get the text for the current configuration. The class
 * holds no behaviour and no mutable state: every member is a public static final int, so the Java
 * compiler copies each value straight into any code that names it. Constants are listed in
 * ascending value order, and that order follows the character codes of their names, so digits come
 * before uppercase letters and uppercase before lowercase. The numbering is not contiguous across
 * the whole table, so no identifier can be worked out from another by arithmetic; each one must be
 * referenced by its name.
 */
package com.cm.infocjar;

/**
 * Declared final, so no subclass can add or shadow entries, and every field is static, so the
 * class is only ever read through its name. The '$' in the name is an ordinary Java identifier
 * character, and referring code must spell the class exactly as R$string.
 */
public final class R$string {
    /**
     * This is the smallest value in the table, 2131689472. Because it is a compile-time constant,
     * a class that reads this field has 2131689472 written into its own compiled code. Changing
     * the number here therefore changes nothing for that class until it is rebuilt. The name
     * starts with a capital letter, which is why it sorts ahead of every lowercase name.
     */
    public static final int April_fools_prank_cam_create_toast = 2131689472;
    public static final int April_fools_prank_cam_promotion = 2131689473;
    public static final int Back_to_homepage_to_experience_more = 2131689474;
    public static final int Challenge_action = 2131689475;
    public static final int Here_your_chance_to_become_the_next_Venus = 2131689476;
    public static final int Intl_start_creating = 2131689477;
    public static final int No_internet_connection = 2131689478;
    public static final int Please_keep_your_face_in_the_square = 2131689479;
    public static final int Server_is_busy_Please_try_again = 2131689480;
    public static final int Something_wrong_with_your_photo = 2131689481;
    /**
     * Venus_Filter, at 2131689482, is the last name with a capital first letter. The next value,
     * 2131689483, goes to abc_action_bar_home_description because 'V' has character code 86 and
     * 'a' has 97. The lowercase venus_filter_name further down is a separate constant with its own
     * value, 2131691155, and the two cannot be swapped.
     */
    public static final int Venus_Filter = 2131689482;
    /**
     * From April_fools_prank_cam_create_toast through abc_toolbar_collapse_description, 40
     * constants take every value from 2131689472 to 2131689511 with none skipped. The span is
     * 2131689511 minus 2131689472, which is 39, plus one. Inside this run, a name's position and
     * its value happen to line up, but that stops at the next entry.
     */
    public static final int abc_action_bar_home_description = 2131689483;
    public static final int abc_action_bar_up_description = 2131689484;
    public static final int abc_action_menu_overflow_description = 2131689485;
    public static final int abc_action_mode_done = 2131689486;
    public static final int abc_activity_chooser_view_see_all = 2131689487;
    public static final int abc_activitychooserview_choose_application = 2131689488;
    public static final int abc_capital_off = 2131689489;
    public static final int abc_capital_on = 2131689490;
    /**
     * The abc_font_family_ entries run in steps of one from 2131689491 to 2131689502. body_1 comes
     * before body_2, and display_1 through display_4 follow digit order, because names are
     * compared one character at a time and '1' sorts before '2'.
     */
    public static final int abc_font_family_body_1_material = 2131689491;
    public static final int abc_font_family_body_2_material = 2131689492;
    public static final int abc_font_family_button_material = 2131689493;
    public static final int abc_font_family_caption_material = 2131689494;
    public static final int abc_font_family_display_1_material = 2131689495;
    public static final int abc_font_family_display_2_material = 2131689496;
    public static final int abc_font_family_display_3_material = 2131689497;
    public static final int abc_font_family_display_4_material = 2131689498;
    public static final int abc_font_family_headline_material = 2131689499;
    public static final int abc_font_family_menu_material = 2131689500;
    public static final int abc_font_family_subhead_material = 2131689501;
    public static final int abc_font_family_title_material = 2131689502;
    public static final int abc_search_hint = 2131689503;
    public static final int abc_searchview_description_clear = 2131689504;
    public static final int abc_searchview_description_query = 2131689505;
    public static final int abc_searchview_description_search = 2131689506;
    public static final int abc_searchview_description_submit = 2131689507;
    public static final int abc_searchview_description_voice = 2131689508;
    public static final int abc_shareactionprovider_share_with = 2131689509;
    public static final int abc_shareactionprovider_share_with_application = 2131689510;
    public static final int abc_toolbar_collapse_description = 2131689511;
    /**
     * The sequence breaks here. abc_toolbar_collapse_description holds 2131689511 and action_clip
     * holds 2131689513, so no constant in this class has 2131689512. Callers must not assume that
     * neighbouring names differ by exactly one.
     */
    public static final int action_clip = 2131689513;
    public static final int action_try_it = 2131689514;
    public static final int ad_skip_text = 2131689515;
    public static final int ad_sponsored_text = 2131689516;
    /**
     * adchoice jumps from ad_sponsored_text's 2131689516 to 2131689519, so 2131689517 and
     * 2131689518 belong to no constant here. A table built by adding offsets to ad_skip_text, for
     * example 2131689515 + 3 = 2131689518, would land on a number that has no name in this class.
     */
    public static final int adchoice = 2131689519;
    /**
     * adjust_brightness takes 2131689525, six above adchoice. The adjust_ entries are not
     * consecutive among themselves either: adjust_hue is 2131689527, but adjust_sturation is
     * 2131689529.
     */
    public static final int adjust_brightness = 2131689525;
    public static final int adjust_contrast = 2131689526;
    public static final int adjust_hue = 2131689527;
    /**
     * The name adjust_sturation is spelled exactly this way, and code that refers to it must use
     * the same spelling. Renaming the field makes every reference fail at compile time and does
     * not leave any other alias behind. Its value 2131689529 is two above adjust_hue and skips
     * 2131689528.
     */
    public static final int adjust_sturation = 2131689529;
    /**
     * al_clean_dialog_btn_continue, at 2131689530, directly follows adjust_sturation at
     * 2131689529. So the gaps come and go from one pair of neighbours to the next, and no stride
     * holds across the table.
     */
    public static final int al_clean_dialog_btn_continue = 2131689530;
    public static final int an_challenge_photo = 2131689535;
    public static final int an_challenge_video = 2131689536;
    /**
     * app_name is 2131689550, and an_challenge_video just above it is 2131689536. That is a jump
     * of 14, so the 13 numbers in between belong to no constant in this class.
     */
    public static final int app_name = 2131689550;
    public static final int appbar_scrolling_view_behavior = 2131689552;
    /**
     * app_name (2131689550), appbar_scrolling_view_behavior (2131689552) and application_name
     * (2131689553) sort this way because, after "app", the next characters are '_' (95), 'b' (98)
     * and 'l' (108). The two name-like entries are distinct identifiers, and reading one never
     * yields the other's value.
     */
    public static final int application_name = 2131689553;
    public static final int auto = 2131689555;
    public static final int back_cancel_btn = 2131689557;
    public static final int back_dialog = 2131689558;
    public static final int back_exit_btn = 2131689559;
    /**
     * From base_cancel through base_setting, 13 constants fill every value from 2131689563 to
     * 2131689575, since 2131689575 minus 2131689563 is 12. base_download_cancel, failed, retry and
     * text sit together because they share the base_download_ prefix.
     */
    public static final int base_cancel = 2131689563;
    public static final int base_clear = 2131689564;
    public static final int base_connect_failed = 2131689565;
    public static final int base_done = 2131689566;
    public static final int base_download_cancel = 2131689567;
    public static final int base_download_failed = 2131689568;
    public static final int base_download_retry = 2131689569;
    public static final int base_download_text = 2131689570;
    public static final int base_install = 2131689571;
    public static final int base_network_unavailable = 2131689572;
    public static final int base_no_network_connection_toast = 2131689573;
    public static final int base_ok = 2131689574;
    public static final int base_setting = 2131689575;
    public static final int beauty = 2131689576;
    public static final int beauty_glossy_title = 2131689577;
    public static final int beauty_light_title = 2131689578;
    public static final int beauty_natural_title = 2131689579;
    public static final int beauty_rosy_gold_title = 2131689580;
    public static final int beauty_rosy_title = 2131689581;
    /**
     * From block_list_name through block_toast_unblockfailed, 18 constants fill 2131689585 to
     * 2131689602 with no skips. Inside this run, block_popup_description1 through 4 and
     * block_popup_title1 and 2 follow digit order.
     */
    public static final int block_list_name = 2131689585;
    public static final int block_list_unblock = 2131689586;
    public static final int block_popup_block = 2131689587;
    public static final int block_popup_description1 = 2131689588;
    public static final int block_popup_description2 = 2131689589;
    public static final int block_popup_description3 = 2131689590;
    public static final int block_popup_description4 = 2131689591;
    public static final int block_popup_report = 2131689592;
    public static final int block_popup_title1 = 2131689593;
    public static final int block_popup_title2 = 2131689594;
    public static final int block_profile_block = 2131689595;
    public static final int block_profile_unblock = 2131689596;
    public static final int block_status_blocked = 2131689597;
    public static final int block_toast_blockfailed = 2131689598;
    public static final int block_toast_failed = 2131689599;
    /**
     * block_toast_failed2 comes right after block_toast_failed because a name that is a prefix of
     * a longer name sorts first. They are separate identifiers, 2131689599 and 2131689600, and
     * passing one where the other is meant yields the other resource.
     */
    public static final int block_toast_failed2 = 2131689600;
    public static final int block_toast_limit = 2131689601;
    public static final int block_toast_unblockfailed = 2131689602;
    public static final int bottom_sheet_behavior = 2131689605;
    public static final int breast = 2131689610;
    public static final int button_find_all_the_tools = 2131689616;
    /**
     * bw1_title through bw8_title take 2131689618 through 2131689625 in digit order, so bwN_title
     * equals 2131689617 + N within this group only. Nothing in the code enforces that relation,
     * and it does not carry over to other numbered groups.
     */
    public static final int bw1_title = 2131689618;
    public static final int bw2_title = 2131689619;
    public static final int bw3_title = 2131689620;
    public static final int bw4_title = 2131689621;
    public static final int bw5_title = 2131689622;
    public static final int bw6_title = 2131689623;
    public static final int bw7_title = 2131689624;
    public static final int bw8_title = 2131689625;
    public static final int camera_tips_volume_button = 2131689627;
    public static final int cancel = 2131689628;
    /**
     * The name cannot_add_more_than_50 contains a number, but this class stores only the
     * identifier 2131689630. No limit is checked or enforced here.
     */
    public static final int cannot_add_more_than_50 = 2131689630;
    public static final int challenge_details = 2131689635;
    public static final int challenge_lead_share_bubble = 2131689636;
    public static final int challenge_lead_share_popup_later = 2131689637;
    public static final int challenge_lead_share_popup_share = 2131689638;
    public static final int challenge_lead_share_popup_text = 2131689639;
    public static final int challenge_lead_share_popup_title = 2131689640;
    /**
     * character_counter_pattern is 2131689641, and the next entry, clip_intro_description, jumps
     * to 2131689649. The seven numbers in between have no constant in this class.
     */
    public static final int character_counter_pattern = 2131689641;
    public static final int clip_intro_description = 2131689649;
    /**
     * cloud_supplies is 2131689851, which is 202 above clip_intro_description at 2131689649. That
     * is the widest jump between neighbours in this table, so the position of a name in the list
     * says nothing about its value.
     */
    public static final int cloud_supplies = 2131689851;
    /**
     * cmc_activation is 2131689901, 50 above cloud_supplies. The cmc_ entries that follow are
     * consecutive up to cmc_xmas_promodialog_first at 2131689911.
     */
    public static final int cmc_activation = 2131689901;
    public static final int cmc_dont_popup = 2131689902;
    public static final int cmc_function_privacy_caution = 2131689903;
    public static final int cmc_settings_news = 2131689904;
    public static final int cmc_settings_news_desmsg = 2131689905;
    public static final int cmc_settings_pgcontent = 2131689906;
    public static final int cmc_settings_pgcontent_msg = 2131689907;
    public static final int cmc_xmas_card = 2131689908;
    public static final int cmc_xmas_collectedall = 2131689909;
    public static final int cmc_xmas_promodialog_after = 2131689910;
    public static final int cmc_xmas_promodialog_first = 2131689911;
    /**
     * The com_facebook_ prefixed constants fill every value from 2131689917 to 2131689942, which
     * is 26 entries. Within them, loginview_log_in_button comes before its _continue and _long
     * forms, because a name that is a prefix of another sorts first.
     */
    public static final int com_facebook_device_auth_instructions = 2131689917;
    public static final int com_facebook_image_download_unknown_error = 2131689918;
    public static final int com_facebook_internet_permission_error_message = 2131689919;
    public static final int com_facebook_internet_permission_error_title = 2131689920;
    public static final int com_facebook_like_button_liked = 2131689921;
    public static final int com_facebook_like_button_not_liked = 2131689922;
    public static final int com_facebook_loading = 2131689923;
    public static final int com_facebook_loginview_cancel_action = 2131689924;
    public static final int com_facebook_loginview_log_in_button = 2131689925;
    public static final int com_facebook_loginview_log_in_button_continue = 2131689926;
    public static final int com_facebook_loginview_log_in_button_long = 2131689927;
    public static final int com_facebook_loginview_log_out_action = 2131689928;
    public static final int com_facebook_loginview_log_out_button = 2131689929;
    public static final int com_facebook_loginview_logged_in_as = 2131689930;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131689931;
    public static final int com_facebook_send_button_text = 2131689932;
    public static final int com_facebook_share_button_text = 2131689933;
    public static final int com_facebook_smart_device_instructions_0 = 2131689934;
    public static final int com_facebook_smart_device_instructions_1 = 2131689935;
    public static final int com_facebook_smart_device_instructions_2 = 2131689936;
    public static final int com_facebook_smart_device_instructions_3 = 2131689937;
    /**
     * com_facebook_smart_device_instructions_or (2131689938) follows _0 through _3 because digits
     * (48 to 57) sort before the letter 'o' (111). The suffix order is therefore 0, 1, 2, 3, or,
     * not the order in which such texts might appear on screen.
     */
    public static final int com_facebook_smart_device_instructions_or = 2131689938;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131689939;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131689940;
    public static final int com_facebook_smart_login_confirmation_title = 2131689941;
    public static final int com_facebook_tooltip_default = 2131689942;
    /**
     * The common_ group starts at 2131689943, straight after com_facebook_tooltip_default at
     * 2131689942, because "com_" sorts before "common" ('_' is 95, 'm' is 109). From here through
     * common_signin_button_text_long the values stay consecutive.
     */
    public static final int common_google_play_services_enable_button = 2131689943;
    public static final int common_google_play_services_enable_text = 2131689944;
    public static final int common_google_play_services_enable_title = 2131689945;
    public static final int common_google_play_services_install_button = 2131689946;
    public static final int common_google_play_services_install_text = 2131689947;
    public static final int common_google_play_services_install_title = 2131689948;
    public static final int common_google_play_services_notification_channel_name = 2131689949;
    public static final int common_google_play_services_notification_ticker = 2131689950;
    public static final int common_google_play_services_unknown_issue = 2131689951;
    public static final int common_google_play_services_unsupported_text = 2131689952;
    public static final int common_google_play_services_update_button = 2131689953;
    public static final int common_google_play_services_update_text = 2131689954;
    public static final int common_google_play_services_update_title = 2131689955;
    public static final int common_google_play_services_updating_text = 2131689956;
    public static final int common_google_play_services_wear_update_text = 2131689957;
    public static final int common_open_on_phone = 2131689958;
    public static final int common_signin_button_text = 2131689959;
    public static final int common_signin_button_text_long = 2131689960;
    public static final int community_rules_title_android = 2131689961;
    public static final int compare = 2131689962;
    /**
     * create_entry_prank_cam is 2131689970, eight above compare at 2131689962. The numbers between
     * them belong to no constant in this class.
     */
    public static final int create_entry_prank_cam = 2131689970;
    public static final int create_one_more_poster = 2131689971;
    public static final int create_one_more_slide_show = 2131689972;
    /**
     * cta_check through cta_startplay fill 2131689975 to 2131689983. Their order comes from the
     * names, for example downloadsticker before goon, and not from any sequence the values imply.
     */
    public static final int cta_check = 2131689975;
    public static final int cta_detail = 2131689976;
    public static final int cta_discover = 2131689977;
    public static final int cta_downloadsticker = 2131689978;
    public static final int cta_goon = 2131689979;
    public static final int cta_playagain = 2131689980;
    public static final int cta_ratephotogrid = 2131689981;
    public static final int cta_spin = 2131689982;
    public static final int cta_startplay = 2131689983;
    /**
     * define_roundedimageview (2131689993) sorts before design_one_more (2131690004) because 'f'
     * comes before 's' at the fourth character. The jump of 11 between them skips ten numbers.
     */
    public static final int define_roundedimageview = 2131689993;
    public static final int design_one_more = 2131690004;
    /**
     * detail_dialog_background and detail_dialog_backgrounds are separate identifiers, 2131690005
     * and 2131690006. The same split applies to filter and filters, and to sticker and stickers. A
     * caller that needs both a singular and a plural form must pick the matching field, because no
     * code here switches between them by count.
     */
    public static final int detail_dialog_background = 2131690005;
    public static final int detail_dialog_backgrounds = 2131690006;
    public static final int detail_dialog_download = 2131690007;
    public static final int detail_dialog_filter = 2131690008;
    public static final int detail_dialog_filters = 2131690009;
    public static final int detail_dialog_layout = 2131690010;
    public static final int detail_dialog_premium_plan = 2131690011;
    public static final int detail_dialog_sticker = 2131690012;
    public static final int detail_dialog_stickers = 2131690013;
    public static final int detail_dialog_use = 2131690014;
    public static final int detail_dialog_watch_video = 2131690015;
    public static final int discover_their_stories = 2131690016;
    public static final int dl_update_btn = 2131690018;
    public static final int dl_update_title = 2131690019;
    public static final int download = 2131690020;
    public static final int download_free = 2131690024;
    public static final int download_photogrid_to_try_it = 2131690028;
    public static final int downloading = 2131690030;
    public static final int edit_clip_zoom = 2131690033;
    public static final int edit_more = 2131690035;
    public static final int edit_watermark_toast = 2131690037;
    public static final int editpage_dialog_premium_promote = 2131690038;
    public static final int editsavepage_dialog_premium_promote = 2131690039;
    public static final int enlarge = 2131690045;
    public static final int explore_page_description = 2131690058;
    public static final int explore_page_title = 2131690059;
    /**
     * Holds only the resource number 2131690061. Any text bound to this name is read at run time
     * through the Resources lookup, never from this field itself.
     */
    public static final int facebook_app_id = 2131690061;
    public static final int fcm_fallback_notification_channel_label = 2131690080;
    public static final int feed_close = 2131690081;
    public static final int feed_page_description_more = 2131690082;
    public static final int feeds = 2131690084;
    public static final int filter_device_not_support = 2131690086;
    public static final int filter_find_beauty_from_here = 2131690087;
    public static final int filter_pink_berry = 2131690089;
    public static final int filter_pink_blush = 2131690090;
    public static final int filter_pink_candy = 2131690091;
    public static final int filter_pink_cherry = 2131690092;
    public static final int filter_pink_coral = 2131690093;
    public static final int filter_pink_peach = 2131690094;
    public static final int filter_promotion_create = 2131690095;
    public static final int filter_promotion_describe = 2131690096;
    public static final int filter_use_beauty_by_face_detect = 2131690098;
    /**
     * flash_off (2131690105) comes before flash_on (2131690106) because 'f' sorts before 'n'. The
     * same rule puts tap_to_snap before tap_to_snap_off later on.
     */
    public static final int flash_off = 2131690105;
    public static final int flash_on = 2131690106;
    public static final int focus_effect_circle = 2131690108;
    public static final int focus_effect_linear = 2131690109;
    public static final int focus_effect_off = 2131690110;
    public static final int focus_promote_text = 2131690111;
    public static final int focus_text = 2131690112;
    public static final int follow = 2131690118;
    public static final int follow_max_check = 2131690119;
    public static final int follow_max_ok = 2131690120;
    public static final int follow_max_sub = 2131690121;
    public static final int follow_max_title = 2131690122;
    public static final int follow_more_people = 2131690123;
    public static final int follow_page_follow_all_button = 2131690124;
    public static final int following = 2131690125;
    public static final int function_clip = 2131690138;
    public static final int function_name_meme = 2131690139;
    public static final int function_name_pattern = 2131690140;
    public static final int gallery_wall = 2131690141;
    public static final int get_word = 2131690143;
    public static final int getting_fun_and_rewards_in_the_best_live_broadcast_app = 2131690144;
    /**
     * The _cta form, at 2131690145, directly follows the shorter name at 2131690144. The longer
     * name has the shorter one as its prefix, so it always sorts right after it.
     */
    public static final int getting_fun_and_rewards_in_the_best_live_broadcast_app_cta = 2131690145;
    public static final int go_experience_our_happy_social_community = 2131690146;
    public static final int got_it = 2131690152;
    public static final int gps_prompt_context = 2131690153;
    public static final int gps_prompt_title = 2131690154;
    public static final int grid_alblum_all = 2131690155;
    public static final int grid_more = 2131690158;
    public static final int grid_no_selection_tips = 2131690159;
    public static final int grid_only_1_video = 2131690160;
    public static final int grid_photo_empty_content = 2131690161;
    public static final int grid_photo_empty_title = 2131690162;
    public static final int grid_tab_all = 2131690163;
    public static final int grid_tab_photo = 2131690164;
    public static final int grid_tab_video = 2131690165;
    public static final int grid_total_limit_tips = 2131690166;
    public static final int grid_video_empty_content = 2131690167;
    public static final int grid_video_empty_title = 2131690168;
    /**
     * h1_title through h8_title fill 2131690169 to 2131690176 one by one. The numbered groups
     * below (s, sc, sp and v) are each consecutive too, but they start at unrelated values.
     */
    public static final int h1_title = 2131690169;
    public static final int h2_title = 2131690170;
    public static final int h3_title = 2131690171;
    public static final int h4_title = 2131690172;
    public static final int h5_title = 2131690173;
    public static final int h6_title = 2131690174;
    public static final int h7_title = 2131690175;
    public static final int h8_title = 2131690176;
    public static final int highlight = 2131690186;
    public static final int highlight_breast = 2131690187;
    public static final int home_ad_whats_news_title = 2131690188;
    /**
     * The iconfont_ block is one unbroken run of 185 constants, 2131690190 through 2131690374.
     * Names with digits after the prefix (3_4, 9_16) come first, then capitals (AR, FB_messanger),
     * then lowercase, following character codes 48 to 57, 65 to 90 and 97 to 122.
     */
    public static final int iconfont_3_4 = 2131690190;
    public static final int iconfont_9_16 = 2131690191;
    public static final int iconfont_AR = 2131690192;
    /**
     * iconfont_FB_messanger is spelled exactly this way, so references must match it character for
     * character. Because of its capital 'F' it sorts before iconfont_add_friends, even though 'f'
     * would sort after 'a'.
     */
    public static final int iconfont_FB_messanger = 2131690193;
    public static final int iconfont_add_friends = 2131690194;
    public static final int iconfont_back = 2131690195;
    public static final int iconfont_back_top = 2131690196;
    public static final int iconfont_background = 2131690197;
    public static final int iconfont_border_bottom = 2131690198;
    public static final int iconfont_border_top = 2131690199;
    public static final int iconfont_breast = 2131690200;
    public static final int iconfont_camera = 2131690201;
    public static final int iconfont_cancel_s = 2131690202;
    public static final int iconfont_charge_master = 2131690203;
    public static final int iconfont_check = 2131690204;
    public static final int iconfont_circle_google_plus = 2131690205;
    public static final int iconfont_circle_instagram = 2131690206;
    public static final int iconfont_circle_mail = 2131690207;
    public static final int iconfont_cloud = 2131690208;
    public static final int iconfont_collapse = 2131690209;
    public static final int iconfont_comment_soild = 2131690210;
    public static final int iconfont_comment_stroke = 2131690211;
    public static final int iconfont_compare = 2131690212;
    public static final int iconfont_default_picture = 2131690213;
    public static final int iconfont_delete = 2131690214;
    public static final int iconfont_dislike = 2131690215;
    public static final int iconfont_download = 2131690216;
    public static final int iconfont_draw = 2131690217;
    public static final int iconfont_email_login = 2131690218;
    public static final int iconfont_expand = 2131690219;
    public static final int iconfont_face_slim = 2131690220;
    public static final int iconfont_facebook = 2131690221;
    public static final int iconfont_facebook_login = 2131690222;
    public static final int iconfont_feature = 2131690223;
    public static final int iconfont_feed = 2131690224;
    public static final int iconfont_filmstrip = 2131690225;
    public static final int iconfont_finger = 2131690226;
    public static final int iconfont_flash = 2131690227;
    public static final int iconfont_flash_off = 2131690228;
    public static final int iconfont_flip_lens = 2131690229;
    public static final int iconfont_folder = 2131690230;
    public static final int iconfont_font = 2131690231;
    public static final int iconfont_frame = 2131690232;
    public static final int iconfont_frame_solid = 2131690233;
    public static final int iconfont_free_crop = 2131690234;
    public static final int iconfont_gif = 2131690235;
    public static final int iconfont_gift_ad = 2131690236;
    public static final int iconfont_gift_s = 2131690237;
    public static final int iconfont_google_plus = 2131690238;
    public static final int iconfont_google_plus_login = 2131690239;
    public static final int iconfont_grid = 2131690240;
    public static final int iconfont_hd = 2131690241;
    public static final int iconfont_home = 2131690242;
    public static final int iconfont_ic_clip = 2131690243;
    public static final int iconfont_ic_filter = 2131690244;
    public static final int iconfont_ic_inorder = 2131690245;
    public static final int iconfont_ic_layout_meme_1 = 2131690246;
    public static final int iconfont_ic_layout_meme_2 = 2131690247;
    public static final int iconfont_ic_meme_border = 2131690248;
    public static final int iconfont_ic_pattern = 2131690249;
    public static final int iconfont_ic_playall = 2131690250;
    public static final int iconfont_ic_sticker = 2131690251;
    public static final int iconfont_ic_store_ad = 2131690252;
    public static final int iconfont_ic_store_background = 2131690253;
    public static final int iconfont_ic_store_filter = 2131690254;
    public static final int iconfont_ic_store_poster = 2131690255;
    public static final int iconfont_ic_store_wow_filter = 2131690256;
    public static final int iconfont_ic_watermark = 2131690257;
    public static final int iconfont_ic_watermark_off = 2131690258;
    /**
     * iconfont_ico_premium_ad comes after the iconfont_ic_ entries and before iconfont_icon_
     * entries. After "ic", the next characters are '_' (95) for the ic_ names and 'o' (111) for
     * the others. After "ico", '_' (95) then sorts before 'n' (110). Its value is 2131690259.
     */
    public static final int iconfont_ico_premium_ad = 2131690259;
    public static final int iconfont_ico_premium_waterark = 2131690260;
    public static final int iconfont_icon_adjust_text_size = 2131690261;
    public static final int iconfont_icon_background = 2131690262;
    public static final int iconfont_icon_blur = 2131690263;
    public static final int iconfont_icon_border = 2131690264;
    public static final int iconfont_icon_bordernoframe = 2131690265;
    public static final int iconfont_icon_crop = 2131690266;
    public static final int iconfont_icon_doodle = 2131690267;
    public static final int iconfont_icon_font = 2131690268;
    public static final int iconfont_icon_freeborder = 2131690269;
    public static final int iconfont_icon_freenoborder = 2131690270;
    public static final int iconfont_icon_gift_solid = 2131690271;
    public static final int iconfont_icon_giphy_gifs = 2131690272;
    public static final int iconfont_icon_grid = 2131690273;
    public static final int iconfont_icon_home_edit = 2131690274;
    public static final int iconfont_icon_home_filmstrip = 2131690275;
    public static final int iconfont_icon_home_grid = 2131690276;
    public static final int iconfont_icon_home_instant_share = 2131690277;
    public static final int iconfont_icon_home_meme = 2131690278;
    public static final int iconfont_icon_home_pattern = 2131690279;
    public static final int iconfont_icon_home_poster = 2131690280;
    public static final int iconfont_icon_home_scrapbook = 2131690281;
    public static final int iconfont_icon_home_slide_show = 2131690282;
    public static final int iconfont_icon_home_twinkle = 2131690283;
    public static final int iconfont_icon_home_venuscam = 2131690284;
    public static final int iconfont_icon_home_wow_filter = 2131690285;
    public static final int iconfont_icon_instagram_bottom = 2131690286;
    public static final int iconfont_icon_mosaic_select = 2131690287;
    public static final int iconfont_icon_music = 2131690288;
    public static final int iconfont_icon_original_bottom = 2131690289;
    public static final int iconfont_icon_ratio = 2131690290;
    public static final int iconfont_icon_retouch = 2131690291;
    public static final int iconfont_icon_rotate = 2131690292;
    public static final int iconfont_icon_settings = 2131690293;
    public static final int iconfont_icon_tilt_shift = 2131690294;
    public static final int iconfont_icon_toolbar_feature = 2131690295;
    /**
     * Each toolbar name is followed by its _h form with the next value. For example,
     * iconfont_icon_toolbar_feature is 2131690295 and iconfont_icon_toolbar_feature_h is
     * 2131690296. The pairing comes only from this sorting; no code links the two.
     */
    public static final int iconfont_icon_toolbar_feature_h = 2131690296;
    public static final int iconfont_icon_toolbar_feed = 2131690297;
    public static final int iconfont_icon_toolbar_feed_h = 2131690298;
    public static final int iconfont_icon_toolbar_home = 2131690299;
    public static final int iconfont_icon_toolbar_home_h = 2131690300;
    public static final int iconfont_icon_toolbar_me = 2131690301;
    public static final int iconfont_icon_toolbar_me_h = 2131690302;
    public static final int iconfont_image = 2131690303;
    public static final int iconfont_instagram = 2131690304;
    public static final int iconfont_instagram_login = 2131690305;
    public static final int iconfont_instant_share = 2131690306;
    public static final int iconfont_lens_have_fun = 2131690307;
    public static final int iconfont_like = 2131690308;
    public static final int iconfont_like_solid = 2131690309;
    public static final int iconfont_like_stroke = 2131690310;
    public static final int iconfont_linear = 2131690311;
    public static final int iconfont_list_s = 2131690312;
    public static final int iconfont_locker = 2131690313;
    public static final int iconfont_logotype = 2131690314;
    public static final int iconfont_mail = 2131690315;
    public static final int iconfont_meme = 2131690316;
    public static final int iconfont_menu = 2131690317;
    public static final int iconfont_next_s = 2131690318;
    public static final int iconfont_notification = 2131690319;
    public static final int iconfont_pattern = 2131690320;
    public static final int iconfont_person = 2131690321;
    public static final int iconfont_pg_logo = 2131690322;
    public static final int iconfont_photo_editor = 2131690323;
    public static final int iconfont_photo_empaty = 2131690324;
    public static final int iconfont_photogrid_logotype_02 = 2131690325;
    public static final int iconfont_popmenu_image = 2131690326;
    public static final int iconfont_post = 2131690327;
    public static final int iconfont_print = 2131690328;
    public static final int iconfont_radial = 2131690329;
    public static final int iconfont_record_stop = 2131690330;
    public static final int iconfont_remove = 2131690331;
    public static final int iconfont_remove_live_effect = 2131690332;
    public static final int iconfont_reset = 2131690333;
    public static final int iconfont_retouch_auto = 2131690334;
    public static final int iconfont_retouch_bigeyes = 2131690335;
    public static final int iconfont_retouch_blemish = 2131690336;
    public static final int iconfont_retouch_brightening = 2131690337;
    public static final int iconfont_retouch_face_slim = 2131690338;
    public static final int iconfont_retouch_skin_tone = 2131690339;
    public static final int iconfont_retouch_smooth = 2131690340;
    public static final int iconfont_retry_s = 2131690341;
    public static final int iconfont_gallevio_imagelib_icon_adjust = 2131690342;
    public static final int iconfont_scale = 2131690343;
    public static final int iconfont_scale_up = 2131690344;
    public static final int iconfont_scrapbook = 2131690345;
    public static final int iconfont_screen_saver = 2131690346;
    public static final int iconfont_search = 2131690347;
    public static final int iconfont_self_timer = 2131690348;
    /**
     * iconfont_self_timer_10s (2131690349) comes before iconfont_self_timer_3s (2131690350)
     * because names compare '1' against '3', not the numbers 10 and 3. Code that loops over these
     * in value order gets 10s before 3s.
     */
    public static final int iconfont_self_timer_10s = 2131690349;
    public static final int iconfont_self_timer_3s = 2131690350;
    public static final int iconfont_selfie_cam = 2131690351;
    public static final int iconfont_settings = 2131690352;
    public static final int iconfont_shortcut = 2131690353;
    public static final int iconfont_sticker = 2131690354;
    public static final int iconfont_store = 2131690355;
    public static final int iconfont_store_more = 2131690356;
    public static final int iconfont_store_s = 2131690357;
    public static final int iconfont_swap = 2131690358;
    public static final int iconfont_tap_snap = 2131690359;
    public static final int iconfont_tap_snap_off = 2131690360;
    public static final int iconfont_template = 2131690361;
    public static final int iconfont_trim = 2131690362;
    public static final int iconfont_twinkle = 2131690363;
    public static final int iconfont_twitter = 2131690364;
    public static final int iconfont_undo = 2131690365;
    public static final int iconfont_venus_filter = 2131690366;
    public static final int iconfont_video = 2131690367;
    public static final int iconfont_video_empaty = 2131690368;
    public static final int iconfont_video_slide = 2131690369;
    public static final int iconfont_video_time = 2131690370;
    public static final int iconfont_vignetting = 2131690371;
    public static final int iconfont_volume_off = 2131690372;
    public static final int iconfont_volume_on = 2131690373;
    public static final int iconfont_wow_filter = 2131690374;
    /**
     * incentive_easy is 2131690376, so 2131690375, just past the end of the iconfont_ run, belongs
     * to no constant here. The three incentive_ entries are consecutive after that.
     */
    public static final int incentive_easy = 2131690376;
    public static final int incentive_goodluck = 2131690377;
    public static final int incentive_try = 2131690378;
    public static final int interstitial_default_button_text = 2131690382;
    public static final int intl_android_hashtag_push_toast = 2131690383;
    public static final int intl_android_setting_item_picture_format = 2131690384;
    public static final int intl_android_setting_item_picture_size = 2131690385;
    /**
     * The picture_size family follows the base name 2131690385 with large, original and small at
     * 2131690386 to 2131690388. That is alphabetical order, not order by size.
     */
    public static final int intl_android_setting_item_picture_size_large = 2131690386;
    public static final int intl_android_setting_item_picture_size_original = 2131690387;
    public static final int intl_android_setting_item_picture_size_small = 2131690388;
    public static final int intl_android_setting_item_video_quality = 2131690389;
    public static final int intl_function_name_camera = 2131690390;
    public static final int intl_function_name_edit = 2131690391;
    public static final int intl_function_name_filmstrip = 2131690392;
    public static final int intl_function_name_instant_share = 2131690393;
    public static final int intl_function_name_poster = 2131690394;
    public static final int intl_function_name_scrapbook = 2131690395;
    public static final int intl_function_name_slide_show = 2131690396;
    public static final int intl_function_name_store = 2131690397;
    /**
     * intl_pg_error_client_time through intl_pg_error_server_timeout fill 2131690398 to
     * 2131690401. The order is alphabetical and does not match any numeric error code.
     */
    public static final int intl_pg_error_client_time = 2131690398;
    public static final int intl_pg_error_code_error = 2131690399;
    public static final int intl_pg_error_no_internet = 2131690400;
    public static final int intl_pg_error_server_timeout = 2131690401;
    public static final int intl_pg_ok = 2131690402;
    public static final int intl_pg_twinkle_create = 2131690403;
    public static final int intl_pg_twinkle_creating = 2131690404;
    public static final int intl_pg_twinkle_intro = 2131690405;
    public static final int intl_pg_twinkle_name = 2131690406;
    public static final int intl_resultpage_popup_login = 2131690407;
    public static final int intl_saving_share_page_saving_also_share = 2131690408;
    public static final int intl_saving_share_page_saving_complete = 2131690409;
    public static final int intl_saving_share_page_saving_say_something = 2131690410;
    public static final int intl_saving_share_page_saving_share_button = 2131690411;
    public static final int item_enabled = 2131690412;
    public static final int join_photogrid = 2131690416;
    public static final int leave_your_suggestions_to_make_charge_master_better = 2131690422;
    /**
     * The nine library_roundedimageview_ constants fill 2131690424 to 2131690432. Their mixed-case
     * suffixes sort by character code: author comes before authorWebsite because it is a prefix,
     * and libraryDescription, libraryName, libraryVersion and libraryWebsite follow 'D' < 'N' <
     * 'V' < 'W'.
     */
    public static final int library_roundedimageview_author = 2131690424;
    public static final int library_roundedimageview_authorWebsite = 2131690425;
    public static final int library_roundedimageview_isOpenSource = 2131690426;
    public static final int library_roundedimageview_libraryDescription = 2131690427;
    public static final int library_roundedimageview_libraryName = 2131690428;
    public static final int library_roundedimageview_libraryVersion = 2131690429;
    public static final int library_roundedimageview_libraryWebsite = 2131690430;
    public static final int library_roundedimageview_licenseId = 2131690431;
    public static final int library_roundedimageview_repositoryLink = 2131690432;
    public static final int login_skip = 2131690451;
    public static final int long_press_to_record = 2131690452;
    public static final int ls_activation = 2131690453;
    public static final int ls_caption = 2131690454;
    public static final int ls_dialog_description = 2131690455;
    public static final int ls_land_description = 2131690456;
    public static final int ls_noti_msg = 2131690457;
    public static final int ls_settings = 2131690458;
    public static final int ls_settings_msg = 2131690459;
    public static final int ls_title = 2131690460;
    public static final int magnifier_effect = 2131690461;
    public static final int make_one_more = 2131690474;
    /**
     * material_dialog_loading through material_use_dialog_sticker_content are 15 consecutive
     * identifiers, 2131690476 to 2131690490.
     */
    public static final int material_dialog_loading = 2131690476;
    public static final int material_dialog_title = 2131690477;
    public static final int material_got_dialog_btn = 2131690478;
    public static final int material_no_permission_content = 2131690479;
    public static final int material_no_permission_title = 2131690480;
    public static final int material_promote_btn = 2131690481;
    public static final int material_promote_content = 2131690482;
    public static final int material_promote_title = 2131690483;
    public static final int material_sponsored = 2131690484;
    public static final int material_update_btn = 2131690485;
    public static final int material_update_content = 2131690486;
    public static final int material_update_title = 2131690487;
    public static final int material_use_dialog_btn = 2131690488;
    public static final int material_use_dialog_pack_content = 2131690489;
    public static final int material_use_dialog_sticker_content = 2131690490;
    public static final int meme_firsttime_toast = 2131690492;
    public static final int meme_layout = 2131690493;
    public static final int meme_layout_text = 2131690494;
    public static final int meme_photo = 2131690495;
    public static final int meme_search_hint = 2131690496;
    public static final int meme_search_no_gif = 2131690497;
    public static final int meme_search_no_internet = 2131690498;
    public static final int meme_search_toast_cannot_save = 2131690499;
    public static final int meme_text_down = 2131690500;
    public static final int meme_text_top = 2131690501;
    public static final int meme_toast = 2131690502;
    public static final int messenger_send_button_text = 2131690503;
    public static final int more_text = 2131690505;
    public static final int more_wow_filters = 2131690506;
    public static final int move_rotate_clip_tips = 2131690511;
    public static final int my_item_downloaded = 2131690528;
    public static final int my_item_loading_failed = 2131690529;
    public static final int my_item_no_internet = 2131690530;
    public static final int my_item_no_item = 2131690531;
    public static final int my_item_purchased = 2131690532;
    public static final int my_item_retry = 2131690533;
    public static final int my_item_title = 2131690534;
    /**
     * The four native_lib_error_dialog_ constants fill 2131690537 to 2131690540 in the order
     * content, negative_btn, positive_btn, title. That is purely alphabetical.
     */
    public static final int native_lib_error_dialog_content = 2131690537;
    public static final int native_lib_error_dialog_negative_btn = 2131690538;
    public static final int native_lib_error_dialog_positive_btn = 2131690539;
    public static final int native_lib_error_dialog_title = 2131690540;
    public static final int new_arrivals = 2131690542;
    public static final int next = 2131690551;
    public static final int no_internet_tips = 2131690567;
    public static final int notification_list_page_title = 2131690591;
    public static final int open_your_mouth = 2131690595;
    public static final int password_toggle_content_description = 2131690614;
    public static final int path_password_eye = 2131690615;
    public static final int path_password_eye_mask_strike_through = 2131690616;
    public static final int path_password_eye_mask_visible = 2131690617;
    public static final int path_password_strike_through = 2131690618;
    public static final int pattern_create_more = 2131690619;
    public static final int pattern_intro_popup = 2131690620;
    public static final int pattern_select_photo_popup = 2131690621;
    public static final int peachy = 2131690622;
    /**
     * The permission_ constants run without gaps from 2131690624 to 2131690637, 14 entries. Names
     * such as permission_stroage_denied_page_detail keep their spelling, so callers must use it
     * exactly.
     */
    public static final int permission_camera_denied_page_detail = 2131690624;
    public static final int permission_camera_never_ask_page_detail = 2131690625;
    public static final int permission_card_btnR_a = 2131690626;
    public static final int permission_detail_page_btn = 2131690627;
    public static final int permission_hint_grant = 2131690628;
    public static final int permission_hint_later = 2131690629;
    public static final int permission_micphone_dialog_detail = 2131690630;
    public static final int permission_micphone_dialog_hint = 2131690631;
    public static final int permission_micphone_dialog_ok = 2131690632;
    public static final int permission_micphone_dialog_setting = 2131690633;
    public static final int permission_store_dialog_detail = 2131690634;
    public static final int permission_store_dialog_hint = 2131690635;
    public static final int permission_stroage_denied_page_detail = 2131690636;
    public static final int permission_stroage_never_ask_page_detail = 2131690637;
    public static final int pick_album_indication_android = 2131690640;
    public static final int pickphoto_music_toast = 2131690641;
    public static final int pink = 2131690642;
    public static final int play_with_friends = 2131690643;
    public static final int please_invite_one_more_friend_to_play = 2131690644;
    /**
     * post_comment and post_comments, like post_like and post_likes, are distinct identifiers one
     * apart: 2131690664 and 2131690665, then 2131690667 and 2131690668. Choosing between singular
     * and plural is up to the caller.
     */
    public static final int post_comment = 2131690664;
    public static final int post_comments = 2131690665;
    public static final int post_deleted = 2131690666;
    public static final int post_like = 2131690667;
    public static final int post_likes = 2131690668;
    public static final int poster_choose_text = 2131690669;
    public static final int poster_detail_note = 2131690670;
    public static final int poster_detail_text = 2131690671;
    public static final int poster_download = 2131690672;
    public static final int poster_downloading = 2131690673;
    public static final int poster_use = 2131690674;
    public static final int prank_cam_name = 2131690675;
    public static final int profile_lead_share_loser_bubble = 2131690685;
    public static final int profile_lead_share_popup_text = 2131690686;
    public static final int profile_lead_share_popup_title = 2131690687;
    public static final int profile_page_facebook_invite_button = 2131690690;
    public static final int profile_page_facebook_invite_subtitle = 2131690691;
    public static final int profile_page_facebook_invite_title = 2131690692;
    public static final int received_new_notice_ex = 2131690711;
    public static final int refresh = 2131690713;
    public static final int replace = 2131690721;
    public static final int report_send = 2131690723;
    /**
     * The fourteen resultpage_ constants are consecutive, 2131690727 through 2131690740. After
     * them comes a jump of 40 to s0_title, so the next 39 numbers have no constant here.
     */
    public static final int resultpage_create_one_more_poster = 2131690727;
    public static final int resultpage_create_one_more_slide_show = 2131690728;
    public static final int resultpage_design_one_more = 2131690729;
    public static final int resultpage_edit_more = 2131690730;
    public static final int resultpage_grid_more = 2131690731;
    public static final int resultpage_make_one_more = 2131690732;
    public static final int resultpage_meme_create_more = 2131690733;
    public static final int resultpage_pattern_create_more = 2131690734;
    public static final int resultpage_remove_ads = 2131690735;
    public static final int resultpage_share_one_more = 2131690736;
    public static final int resultpage_shoot_one_more = 2131690737;
    public static final int resultpage_try_more_filters = 2131690738;
    public static final int resultpage_try_more_styles = 2131690739;
    public static final int resultpage_twinkle_again = 2131690740;
    /**
     * The s titles show that string order differs from numeric order. s0_title is 2131690780, then
     * s10, s11 and s12 take 2131690781 to 2131690783, and only then does s1_title get 2131690784.
     * After "s1", '0' (48) sorts before '_' (95). A loop from s0 to s12 by value visits 0, 10, 11,
     * 12, 1, 2 and so on.
     */
    public static final int s0_title = 2131690780;
    public static final int s10_title = 2131690781;
    public static final int s11_title = 2131690782;
    public static final int s12_title = 2131690783;
    public static final int s1_title = 2131690784;
    public static final int s2_title = 2131690785;
    public static final int s3_title = 2131690786;
    public static final int s4_title = 2131690787;
    public static final int s5_title = 2131690788;
    public static final int s6_title = 2131690789;
    public static final int s7_title = 2131690790;
    public static final int s8_title = 2131690791;
    public static final int s9_title = 2131690792;
    public static final int saved = 2131690797;
    /**
     * sc1_title through sc8_title take 2131690803 to 2131690810 in digit order. With only single
     * digits there is none of the reordering seen in the s titles above.
     */
    public static final int sc1_title = 2131690803;
    public static final int sc2_title = 2131690804;
    public static final int sc3_title = 2131690805;
    public static final int sc4_title = 2131690806;
    public static final int sc5_title = 2131690807;
    public static final int sc6_title = 2131690808;
    public static final int sc7_title = 2131690809;
    public static final int sc8_title = 2131690810;
    public static final int score_popup = 2131690811;
    public static final int scroll_see_more = 2131690812;
    public static final int search_menu_title = 2131690815;
    public static final int search_post_type_top_users = 2131690816;
    public static final int search_post_type_trending_tags = 2131690817;
    public static final int search_tab_hashtags = 2131690818;
    public static final int search_tab_users = 2131690819;
    public static final int self = 2131690820;
    public static final int setting_premium_plan_join_premium_plan = 2131690825;
    /**
     * setting_premium_plan_join_premium_plan (2131690825) sorts before
     * setting_premium_plan_join_premiumplan_title (2131690826) because, after "premium", '_' (95)
     * comes before 'p' (112). The names are close but the identifiers differ.
     */
    public static final int setting_premium_plan_join_premiumplan_title = 2131690826;
    public static final int setting_premium_plan_manage_subscription_payment = 2131690827;
    public static final int setting_premium_plan_monthly = 2131690828;
    public static final int setting_premium_plan_permanent = 2131690829;
    public static final int setting_premium_plan_premium_plan = 2131690830;
    public static final int setting_premium_plan_yearly = 2131690831;
    public static final int settings_share = 2131690832;
    public static final int share_menu = 2131690842;
    public static final int share_on = 2131690843;
    public static final int share_one_more = 2131690844;
    public static final int share_profile = 2131690850;
    public static final int share_string = 2131690856;
    public static final int share_to_photogrid = 2131690864;
    public static final int share_via = 2131690867;
    public static final int shoot_one_more = 2131690875;
    public static final int sign_in_fb = 2131690876;
    public static final int sign_in_google = 2131690877;
    public static final int sign_in_ig = 2131690878;
    public static final int sign_in_mail = 2131690879;
    public static final int skintone = 2131690883;
    public static final int slim = 2131690886;
    /**
     * sn_2_like_noti through sn_3_like_video_noti come before sn_admin_noti because digits sort
     * before letters. In the same way, sn_fold_2, 3 and 4 are ordered by their single digit.
     */
    public static final int sn_2_like_noti = 2131690888;
    public static final int sn_2_like_video_noti = 2131690889;
    public static final int sn_3_like_noti = 2131690890;
    public static final int sn_3_like_video_noti = 2131690891;
    public static final int sn_admin_noti = 2131690892;
    public static final int sn_also_comment_noti = 2131690893;
    public static final int sn_comment_noti = 2131690894;
    public static final int sn_fold_2_noti = 2131690895;
    public static final int sn_fold_3_noti = 2131690896;
    public static final int sn_fold_4_noti = 2131690897;
    public static final int sn_follow_noti = 2131690898;
    /**
     * sn_like_noti is 2131690902 and sn_follow_noti is 2131690898, so 2131690899 to 2131690901
     * have no constant in this class.
     */
    public static final int sn_like_noti = 2131690902;
    public static final int sn_like_video_noti = 2131690903;
    public static final int sn_mention_comment_noti = 2131690904;
    public static final int sn_mention_post_noti = 2131690905;
    public static final int sn_multi_like_noti = 2131690906;
    public static final int sn_multi_like_video_noti = 2131690907;
    public static final int sn_noti_title = 2131690908;
    public static final int snapchat_dont_share = 2131690909;
    /**
     * sns_ok is 2131690957, 48 above snapchat_dont_share at 2131690909. The prefixes sort as sn_,
     * then snapchat, then sns, because the third characters are '_' (95), 'a' (97) and 's' (115).
     */
    public static final int sns_ok = 2131690957;
    public static final int sns_see_all = 2131690971;
    /**
     * sp1_title through sp9_title take 2131690985 to 2131690993. Only single digits occur, so
     * digit order and value order agree.
     */
    public static final int sp1_title = 2131690985;
    public static final int sp2_title = 2131690986;
    public static final int sp3_title = 2131690987;
    public static final int sp4_title = 2131690988;
    public static final int sp5_title = 2131690989;
    public static final int sp6_title = 2131690990;
    public static final int sp7_title = 2131690991;
    public static final int sp8_title = 2131690992;
    public static final int sp9_title = 2131690993;
    /**
     * The ss_ group is 22 consecutive constants, 2131690994 through 2131691015. Within it,
     * ss_land_description comes before its _humor and _news forms because it is their shared
     * prefix.
     */
    public static final int ss_card_noti_permission_done = 2131690994;
    public static final int ss_card_noti_permission_done_fixed = 2131690995;
    public static final int ss_card_noti_permission_trigger = 2131690996;
    public static final int ss_card_noti_permission_trigger_threat = 2131690997;
    public static final int ss_cta_dislike = 2131690998;
    public static final int ss_cta_fine = 2131690999;
    public static final int ss_cta_fixit = 2131691000;
    public static final int ss_cta_gotit = 2131691001;
    public static final int ss_dialog_permission = 2131691002;
    public static final int ss_feedback_thanks = 2131691003;
    public static final int ss_hint_caption = 2131691004;
    public static final int ss_hint_message = 2131691005;
    public static final int ss_land_button = 2131691006;
    public static final int ss_land_button_news = 2131691007;
    public static final int ss_land_description = 2131691008;
    public static final int ss_land_description_humor = 2131691009;
    public static final int ss_land_description_news = 2131691010;
    public static final int ss_noti_humor = 2131691011;
    public static final int ss_noti_news = 2131691012;
    public static final int ss_noti_overcharge = 2131691013;
    public static final int ss_resultpage_dialog_content = 2131691014;
    public static final int ss_status_disabled = 2131691015;
    public static final int start_editing_description = 2131691016;
    public static final int start_editing_title = 2131691017;
    public static final int status_bar_notification_info_overflow = 2131691018;
    public static final int store_cm_launcher_theme = 2131691025;
    public static final int store_wowfilter = 2131691040;
    /**
     * All subscribe_ entries (2131691043 to 2131691050) come before subscription_ entries
     * (2131691051 to 2131691063). At the eighth character, 'b' (98) sorts before 'p' (112).
     */
    public static final int subscribe_detail_billing = 2131691043;
    public static final int subscribe_detail_choices = 2131691044;
    public static final int subscribe_detail_functions = 2131691045;
    public static final int subscribe_detail_functions_txt = 2131691046;
    public static final int subscribe_detail_other = 2131691047;
    public static final int subscribe_detail_payment = 2131691048;
    public static final int subscribe_detail_refund = 2131691049;
    public static final int subscribe_detail_title = 2131691050;
    public static final int subscription_billed_monthly = 2131691051;
    public static final int subscription_billed_yearly = 2131691052;
    public static final int subscription_enjoy_no_ads_experience = 2131691053;
    public static final int subscription_error_message = 2131691054;
    public static final int subscription_high_quality = 2131691055;
    public static final int subscription_longer_mins = 2131691056;
    public static final int subscription_mo = 2131691057;
    public static final int subscription_month = 2131691058;
    public static final int subscription_perfect_experience_on_premium_plan = 2131691059;
    public static final int subscription_premium_plan = 2131691060;
    public static final int subscription_premiumplan_title = 2131691061;
    public static final int subscription_share_with_friends_without_watermark = 2131691062;
    public static final int subscription_subscription_detail = 2131691063;
    public static final int t_more_stickers = 2131691065;
    public static final int tab_featured = 2131691066;
    public static final int tab_topuser = 2131691067;
    public static final int tab_topuser_title = 2131691068;
    public static final int tanned = 2131691069;
    public static final int tap_to_snap = 2131691072;
    public static final int tap_to_snap_off = 2131691073;
    public static final int tap_to_take_photos = 2131691074;
    public static final int the_account_not_exist = 2131691088;
    /**
     * The the_other_vision_ constants fill 2131691089 to 2131691104. chameleon_drag follows
     * chameleon as its longer form, the description_ names come next because "de" sorts before
     * "dr", and dragonfly follows them. The value order therefore interleaves the animal names and
     * their descriptions.
     */
    public static final int the_other_vision_bee = 2131691089;
    public static final int the_other_vision_bird = 2131691090;
    public static final int the_other_vision_cat = 2131691091;
    public static final int the_other_vision_chameleon = 2131691092;
    public static final int the_other_vision_chameleon_drag = 2131691093;
    public static final int the_other_vision_description_bee = 2131691094;
    public static final int the_other_vision_description_bird = 2131691095;
    public static final int the_other_vision_description_cat = 2131691096;
    public static final int the_other_vision_description_chameleon = 2131691097;
    public static final int the_other_vision_description_dragonfly = 2131691098;
    public static final int the_other_vision_description_fish = 2131691099;
    public static final int the_other_vision_description_snake = 2131691100;
    public static final int the_other_vision_dragonfly = 2131691101;
    public static final int the_other_vision_fish = 2131691102;
    public static final int the_other_vision_note = 2131691103;
    public static final int the_other_vision_snake = 2131691104;
    public static final int timer_off = 2131691106;
    public static final int tip = 2131691107;
    public static final int toast_download_complete = 2131691115;
    /**
     * top1to20_popup_text (2131691118) sorts before top50_popup_text (2131691119) because '1'
     * comes before '5'.
     */
    public static final int top1to20_popup_text = 2131691118;
    public static final int top50_popup_text = 2131691119;
    /**
     * topuser_popup_Congratulations (2131691120) sorts before topuser_popup_go because capital 'C'
     * (67) comes before lowercase 'g' (103). The casing of the name is part of the identifier.
     */
    public static final int topuser_popup_Congratulations = 2131691120;
    public static final int topuser_popup_go = 2131691121;
    public static final int topuser_popup_ok = 2131691122;
    public static final int try_more_filters = 2131691130;
    public static final int try_more_styles = 2131691131;
    public static final int try_now_button = 2131691132;
    /**
     * turn_on_10sec_self_timer (2131691133) sorts before turn_on_3sec_self_timer (2131691134) for
     * the same reason as the self-timer icons: '1' is compared against '3'.
     */
    public static final int turn_on_10sec_self_timer = 2131691133;
    public static final int turn_on_3sec_self_timer = 2131691134;
    public static final int twinkle_again = 2131691135;
    public static final int unfollow_btn_text = 2131691137;
    public static final int update_popup_default_description = 2131691142;
    public static final int use_word = 2131691145;
    public static final int used_word = 2131691146;
    /**
     * v1_title through v8_title fill 2131691147 to 2131691154 in digit order. venus_filter_name
     * then takes 2131691155 right after them.
     */
    public static final int v1_title = 2131691147;
    public static final int v2_title = 2131691148;
    public static final int v3_title = 2131691149;
    public static final int v4_title = 2131691150;
    public static final int v5_title = 2131691151;
    public static final int v6_title = 2131691152;
    public static final int v7_title = 2131691153;
    public static final int v8_title = 2131691154;
    public static final int venus_filter_name = 2131691155;
    public static final int vg_music_policy = 2131691157;
    public static final int vg_play_all = 2131691158;
    public static final int vg_play_in_order = 2131691159;
    public static final int vg_processing_time_too_long = 2131691160;
    /**
     * video_grid_ entries (2131691164 to 2131691170) and video_sharing_dialog (2131691191) come
     * before videogird_saving (2131691214) because '_' (95) sorts before 'g' (103). videogird_
     * then sorts before videogrid_ (2131691215) because 'i' (105) sorts before 'r' (114) at the
     * seventh character. Both spellings are separate fields.
     */
    public static final int video_grid_fit_mode = 2131691164;
    public static final int video_grid_get_it = 2131691165;
    public static final int video_grid_tips = 2131691166;
    public static final int video_grid_total_limit = 2131691167;
    public static final int video_grid_video_limit = 2131691168;
    public static final int video_grid_volume_off = 2131691169;
    public static final int video_grid_volume_on = 2131691170;
    public static final int video_sharing_dialog = 2131691191;
    public static final int videogird_saving = 2131691214;
    public static final int videogrid_music_support_format = 2131691215;
    public static final int videogrid_music_toast = 2131691216;
    public static final int videogrid_trim = 2131691217;
    public static final int wanna_share_your_love = 2131691219;
    public static final int watermark = 2131691221;
    public static final int watermark_hint = 2131691222;
    public static final int watermark_toast = 2131691223;
    public static final int watermark_yourname = 2131691224;
    /**
     * wow_clip_dialog_tips_one, three and two take 2131691228, 2131691229 and 2131691230. That is
     * alphabetical order, so walking them by value gives one, three, two and not the counting
     * order.
     */
    public static final int wow_clip_dialog_tips_one = 2131691228;
    public static final int wow_clip_dialog_tips_three = 2131691229;
    public static final int wow_clip_dialog_tips_two = 2131691230;
    public static final int wow_clip_empty_tips = 2131691231;
    public static final int wow_clip_new_feature = 2131691232;
    public static final int wow_filter_license_update_content = 2131691233;
    public static final int wow_filter_license_update_cta = 2131691234;
    public static final int wow_filter_license_update_title = 2131691235;
    public static final int wow_limited_content = 2131691236;
    /**
     * wow_limited_time_days, hours and mins are consecutive at 2131691237 to 2131691239. The order
     * comes from the letters d, h and m, not from unit size.
     */
    public static final int wow_limited_time_days = 2131691237;
    public static final int wow_limited_time_hours = 2131691238;
    public static final int wow_limited_time_mins = 2131691239;
    public static final int wow_limited_title = 2131691240;
    public static final int wow_one_hour_left = 2131691241;
    public static final int x_received_notice = 2131691242;
    public static final int you_win_sticker = 2131691247;
    /**
     * This is the largest value, 2131691248. It is 1776 above the smallest, 2131689472, yet the
     * table declares 853 constants, so most numbers in that range have no name here. Since every
     * value is larger than the one before it, no two constants share an identifier.
     */
    public static final int your_feed_is_here = 2131691248;

    /**
     * The public no-argument constructor has an empty body and no fields to set. An instance
     * carries no data, and every constant is reached through the class name.
     */
    public R$string() {
    }
}
