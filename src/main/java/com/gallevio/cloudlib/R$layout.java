/*
 * Holds the integer identifiers of layout resources, which Android calls such as
 * LayoutInflater.inflate, Activity.setContentView or a RemoteViews constructor take in place of a
 * layout name. The class has no behavior and no mutable state, and the platform maps each number
 * to a layout description packaged with the app. Every field is a static final int with a constant
 * initializer, so Java copies its value into each class that reads it. A changed value therefore
 * reaches only the classes rebuilt against this one, while the others keep the old number.
 */
package com.gallevio.cloudlib;

/**
 * The class is final and holds only static constants, so it is never extended and callers never
 * need an instance. Each field is read directly, as in R$layout.tooltip.
 */
public final class R$layout {
        /**
         * All values here share the upper 16 bits 0x7f0b. In Android's resource ID layout the top
         * byte 0x7f is the app's own package and the next byte is the resource type. The low 16
         * bits number the entry, which is 0x0000 for this first field.
         */
        public static final int abc_action_bar_title_item=0x7f0b0000;
        public static final int abc_action_bar_up_container=0x7f0b0001;
        public static final int abc_action_menu_item_layout=0x7f0b0002;
        public static final int abc_action_menu_layout=0x7f0b0003;
        public static final int abc_action_mode_bar=0x7f0b0004;
        public static final int abc_action_mode_close_item_material=0x7f0b0005;
        public static final int abc_activity_chooser_view=0x7f0b0006;
        public static final int abc_activity_chooser_view_list_item=0x7f0b0007;
        public static final int abc_alert_dialog_button_bar_material=0x7f0b0008;
        public static final int abc_alert_dialog_material=0x7f0b0009;
        public static final int abc_alert_dialog_title_material=0x7f0b000a;
        public static final int abc_dialog_title_material=0x7f0b000b;
        public static final int abc_expanded_menu_layout=0x7f0b000c;
        public static final int abc_list_menu_item_checkbox=0x7f0b000d;
        public static final int abc_list_menu_item_icon=0x7f0b000e;
        public static final int abc_list_menu_item_layout=0x7f0b000f;
        public static final int abc_list_menu_item_radio=0x7f0b0010;
        public static final int abc_popup_menu_header_item_layout=0x7f0b0011;
        public static final int abc_popup_menu_item_layout=0x7f0b0012;
        /**
         * Entry 0x0013 is 19 in decimal. Because the fields are compile-time constants, they can
         * serve as case labels, so a switch over a layout id compares against these exact numbers.
         */
        public static final int abc_screen_content_include=0x7f0b0013;
        public static final int abc_screen_simple=0x7f0b0014;
        public static final int abc_screen_simple_overlay_action_mode=0x7f0b0015;
        public static final int abc_screen_toolbar=0x7f0b0016;
        public static final int abc_search_dropdown_item_icons_2line=0x7f0b0017;
        public static final int abc_search_view=0x7f0b0018;
        public static final int abc_select_dialog_material=0x7f0b0019;
        /**
         * Values rise strictly from one field to the next, so no two fields share a number. That
         * is why a switch listing several of these ids compiles, since Java rejects duplicate case
         * labels.
         */
        public static final int activity_brand_detail_image_s=0x7f0b001a;
        public static final int activity_brand_detail_video_s=0x7f0b001b;
        public static final int activity_brand_feeditem_video_s=0x7f0b001c;
        public static final int activity_ec_item=0x7f0b001d;
        /**
         * The numbering jumps from 0x7f0b001d to 0x7f0b0022 here, and again at several later
         * fields, so the ids are not a contiguous range. Code must not loop from the first value
         * to the last, or get one layout's id by adding an offset to another's.
         */
        public static final int activity_permissions=0x7f0b0022;
        public static final int activity_simple_web_view=0x7f0b0023;
        public static final int activity_text_view=0x7f0b0027;
        public static final int anative_advanced_native_ad_progressbar=0x7f0b002c;
        public static final int anative_appwall_cover=0x7f0b002d;
        public static final int anative_header_native_ad=0x7f0b002e;
        public static final int anative_header_popular=0x7f0b002f;
        public static final int anative_header_recommend=0x7f0b0030;
        public static final int anative_item_header_layout=0x7f0b0031;
        public static final int anative_item_title=0x7f0b0032;
        public static final int anative_loading_more=0x7f0b0033;
        public static final int anative_retry_load_layout=0x7f0b0034;
        public static final int arrow_toast_layout=0x7f0b0035;
        /**
         * Another jump: 0x7f0b0035 is followed by 0x7f0b0037, skipping 0x0036.
         */
        public static final int base_detail_dialog=0x7f0b0037;
        public static final int base_download_dialog=0x7f0b0038;
        public static final int base_download_dialog_nobutton=0x7f0b0039;
        public static final int base_featured_page_empty_layout=0x7f0b003a;
        public static final int base_loading_layout=0x7f0b003b;
        public static final int beauty_filter_promote_layout=0x7f0b003c;
        public static final int brand_feed_back_s=0x7f0b0040;
        public static final int brand_feed_back_small=0x7f0b0041;
        public static final int brand_image_top_layout_s=0x7f0b0042;
        public static final int brand_learn_more=0x7f0b0043;
        public static final int brand_learn_more_small=0x7f0b0044;
        public static final int brand_mute_unmute=0x7f0b0045;
        public static final int brand_mute_unmute_small=0x7f0b0046;
        public static final int brand_replay=0x7f0b0047;
        public static final int brand_replay_small=0x7f0b0048;
        public static final int brand_skip=0x7f0b0049;
        public static final int brand_skip_small=0x7f0b004a;
        public static final int brand_splash_image=0x7f0b004b;
        public static final int brand_splash_image_video=0x7f0b004c;
        public static final int brand_splash_video=0x7f0b004d;
        public static final int brand_sponsored_seconds=0x7f0b004e;
        public static final int brand_sponsored_seconds_small=0x7f0b004f;
        public static final int brand_stream_horizontal_video=0x7f0b0050;
        public static final int brand_stream_vertical_image=0x7f0b0051;
        public static final int brand_stream_vertical_video=0x7f0b0052;
        public static final int brand_vc_learn_more=0x7f0b0053;
        public static final int brand_vc_mute_unmute=0x7f0b0054;
        public static final int brand_vc_progress_bar=0x7f0b0055;
        public static final int brand_vc_replay_layout=0x7f0b0056;
        public static final int brand_vc_seconds=0x7f0b0057;
        public static final int brand_vc_skip=0x7f0b0058;
        public static final int brand_vc_sponsored=0x7f0b0059;
        public static final int brand_vc_video=0x7f0b005a;
        public static final int brand_vc_video_landscape=0x7f0b005b;
        public static final int brand_video_detail_view_s=0x7f0b005c;
        public static final int brand_video_top_layout_s=0x7f0b005d;
        /**
         * The numbering moves from 0x7f0b005d to 0x7f0b0068 here, which leaves ten entry numbers
         * between them (0x005e through 0x0067) with no field in this class.
         */
        public static final int check_block_dlg=0x7f0b0068;
        public static final int check_unblock_dlg=0x7f0b0069;
        public static final int check_unfollow_dlg=0x7f0b006a;
        public static final int choose_photo_mode_dialog=0x7f0b006b;
        public static final int cloud_add_friend_page=0x7f0b006d;
        public static final int cloud_facepk_view=0x7f0b0075;
        public static final int cloud_feed_light_box=0x7f0b0076;
        public static final int cloud_fragment_search_page=0x7f0b0078;
        public static final int cloud_login_btn=0x7f0b007b;
        /**
         * If an id like this is handed to RemoteViews, it is resolved against the package name
         * passed alongside it, in the process that draws the view. The name and the id must
         * therefore come from the same installed package, or the layout will not be found there.
         */
        public static final int cloud_push_notification_big=0x7f0b007f;
        public static final int cloud_push_notification_normal=0x7f0b0080;
        public static final int cloud_search_post_list=0x7f0b0082;
        public static final int cloud_suggest_friend_page=0x7f0b008c;
        /**
         * Fields with the cloudlib_ prefix occupy 0x7f0b0090 through 0x7f0b00ba. The run skips
         * only 0x00a7 through 0x00a9, between cloudlib_memory_info and cloudlib_progressbar.
         */
        public static final int cloudlib_activity_accountmgr=0x7f0b0090;
        public static final int cloudlib_activity_fb_album=0x7f0b0091;
        public static final int cloudlib_activity_fb_friend=0x7f0b0092;
        public static final int cloudlib_activity_google_search=0x7f0b0093;
        public static final int cloudlib_activity_uploadmanager=0x7f0b0094;
        public static final int cloudlib_ad_webview_dialog=0x7f0b0095;
        public static final int cloudlib_challenge_header_failed=0x7f0b0096;
        public static final int cloudlib_cloudlist_item=0x7f0b0097;
        public static final int cloudlib_dropbox_image=0x7f0b0098;
        public static final int cloudlib_fb_album_item=0x7f0b0099;
        public static final int cloudlib_fb_friend_item=0x7f0b009a;
        public static final int cloudlib_fb_selector=0x7f0b009b;
        public static final int cloudlib_flickr_authentication=0x7f0b009c;
        public static final int cloudlib_flickr_image_selector=0x7f0b009d;
        public static final int cloudlib_flickr_list=0x7f0b009e;
        public static final int cloudlib_grid_item=0x7f0b009f;
        public static final int cloudlib_icon_checkbox_preference=0x7f0b00a0;
        public static final int cloudlib_instagram_authentication=0x7f0b00a1;
        public static final int cloudlib_instagram_list=0x7f0b00a2;
        public static final int cloudlib_instragram_selector=0x7f0b00a3;
        public static final int cloudlib_ksmob_explore=0x7f0b00a4;
        public static final int cloudlib_lottie_progressbar=0x7f0b00a5;
        public static final int cloudlib_memory_info=0x7f0b00a6;
        public static final int cloudlib_progressbar=0x7f0b00aa;
        public static final int cloudlib_sns_error_view=0x7f0b00ab;
        public static final int cloudlib_template_fragment=0x7f0b00ac;
        public static final int cloudlib_template_group_infos_list=0x7f0b00ad;
        public static final int cloudlib_template_infos_list=0x7f0b00ae;
        public static final int cloudlib_template_online_text=0x7f0b00af;
        public static final int cloudlib_template_person_btn=0x7f0b00b0;
        public static final int cloudlib_template_unlock=0x7f0b00b1;
        public static final int cloudlib_template_view_more=0x7f0b00b2;
        public static final int cloudlib_title_progress_bar=0x7f0b00b3;
        public static final int cloudlib_title_view=0x7f0b00b4;
        public static final int cloudlib_title_view_search=0x7f0b00b5;
        public static final int cloudlib_upload_progress_statuslayout=0x7f0b00b6;
        public static final int cloudlib_uploadmanager_item=0x7f0b00b7;
        public static final int cloudlib_user_center_header_tabs=0x7f0b00b8;
        public static final int cloudlib_webview_fragment=0x7f0b00b9;
        public static final int cloudlib_white_blank=0x7f0b00ba;
        /**
         * Values rise in step with the alphabetical order of the names; for example,
         * cloudlib_white_blank at 0x00ba is followed by cm_picks_browser at 0x00bb. Java itself
         * gives the declaration order no meaning, and each field is an independent constant.
         */
        public static final int cm_picks_browser=0x7f0b00bb;
        public static final int cm_picks_loading=0x7f0b00bc;
        public static final int cm_remoteview_layout=0x7f0b00bd;
        public static final int cmadsdk_native_splash_ad=0x7f0b00be;
        public static final int cmadsdk_native_splash_layout=0x7f0b00bf;
        public static final int cms_al_tutorial_access_helper_item_fake=0x7f0b00c0;
        public static final int cms_al_tutorial_access_helper_item_toggle_fake=0x7f0b00c1;
        public static final int cms_al_tutorial_item_ripple=0x7f0b00c2;
        public static final int cms_al_tutorial_layout_accessibility_anim=0x7f0b00c3;
        public static final int cms_al_tutorial_layout_accessibility_toggle=0x7f0b00c4;
        public static final int com_facebook_activity_layout=0x7f0b00c5;
        public static final int com_facebook_device_auth_dialog_fragment=0x7f0b00c6;
        public static final int com_facebook_login_fragment=0x7f0b00c7;
        public static final int com_facebook_smart_device_dialog_fragment=0x7f0b00c8;
        public static final int com_facebook_tooltip_bubble=0x7f0b00c9;
        public static final int common_load_failed_prompt_view=0x7f0b00ca;
        /**
         * Values skip from 0x7f0b00ca to 0x7f0b00cf here, which leaves four entry numbers with no
         * field.
         */
        public static final int design_bottom_navigation_item=0x7f0b00cf;
        public static final int design_bottom_sheet_dialog=0x7f0b00d0;
        public static final int design_layout_snackbar=0x7f0b00d1;
        public static final int design_layout_snackbar_include=0x7f0b00d2;
        public static final int design_layout_tab_icon=0x7f0b00d3;
        public static final int design_layout_tab_text=0x7f0b00d4;
        public static final int design_menu_item_action_area=0x7f0b00d5;
        public static final int design_navigation_item=0x7f0b00d6;
        public static final int design_navigation_item_header=0x7f0b00d7;
        public static final int design_navigation_item_separator=0x7f0b00d8;
        public static final int design_navigation_item_subheader=0x7f0b00d9;
        public static final int design_navigation_menu=0x7f0b00da;
        public static final int design_navigation_menu_item=0x7f0b00db;
        public static final int design_text_input_password_icon=0x7f0b00dc;
        public static final int detail_dialog_item_beijing=0x7f0b00dd;
        public static final int dialog_full_screen_ad=0x7f0b00e0;
        /**
         * The gaps widen from here. 0x10f minus 0xe0 is 0x2f, or 47, so between 0x7f0b00e0 and
         * 0x7f0b010f there are 46 numbers that no field in this class holds.
         */
        public static final int fragment_preview_dlg=0x7f0b010f;
        public static final int fragment_template_bundle_selector=0x7f0b0117;
        /**
         * This field follows 0x7f0b0117 with 0x7f0b0128, and the next field, gps_dialog, takes
         * 0x7f0b0129 directly after it.
         */
        public static final int fullscreen_dialog_bgk=0x7f0b0128;
        public static final int gps_dialog=0x7f0b0129;
        public static final int item_fb_suggest_friend=0x7f0b014a;
        public static final int layout_detail_retry_dialog=0x7f0b014e;
        public static final int layout_profile_header=0x7f0b014f;
        public static final int layout_twinkle_alpha_blending=0x7f0b0150;
        public static final int list_item_label=0x7f0b0153;
        public static final int lottery_entrance=0x7f0b0157;
        public static final int message_public_item=0x7f0b015f;
        public static final int messenger_button_send_blue_large=0x7f0b0160;
        public static final int messenger_button_send_blue_round=0x7f0b0161;
        public static final int messenger_button_send_blue_small=0x7f0b0162;
        public static final int messenger_button_send_white_large=0x7f0b0163;
        public static final int messenger_button_send_white_round=0x7f0b0164;
        public static final int messenger_button_send_white_small=0x7f0b0165;
        public static final int mobvista_playercommon_player_view=0x7f0b0166;
        public static final int mobvista_reward_activity_ad_end_hor=0x7f0b0167;
        public static final int mobvista_reward_activity_ad_end_land=0x7f0b0168;
        public static final int mobvista_reward_activity_ad_vast_end=0x7f0b0169;
        public static final int mobvista_reward_activity_mvrewardvideo=0x7f0b016a;
        public static final int mobvista_wall=0x7f0b016b;
        public static final int mobvista_wall_click_loading=0x7f0b016c;
        public static final int mobvista_wall_fb_mediaview=0x7f0b016d;
        public static final int mobvista_wall_fragment_tablist=0x7f0b016e;
        public static final int mobvista_wall_layout_handler_entry=0x7f0b016f;
        public static final int mobvista_wall_loading=0x7f0b0170;
        public static final int mobvista_wall_ratingbar_wall=0x7f0b0171;
        public static final int mobvista_wall_retry=0x7f0b0172;
        public static final int mobvista_wall_shuffle_fm_main=0x7f0b0173;
        /**
         * The fields from here to notification_template_part_time hold consecutive values,
         * 0x7f0b0181 through 0x7f0b018f. That is fifteen ids with no gap.
         */
        public static final int notification_action=0x7f0b0181;
        public static final int notification_action_tombstone=0x7f0b0182;
        public static final int notification_media_action=0x7f0b0183;
        public static final int notification_media_cancel_action=0x7f0b0184;
        public static final int notification_template_big_media=0x7f0b0185;
        public static final int notification_template_big_media_custom=0x7f0b0186;
        public static final int notification_template_big_media_narrow=0x7f0b0187;
        public static final int notification_template_big_media_narrow_custom=0x7f0b0188;
        public static final int notification_template_custom_big=0x7f0b0189;
        public static final int notification_template_icon_group=0x7f0b018a;
        public static final int notification_template_lines_media=0x7f0b018b;
        public static final int notification_template_media=0x7f0b018c;
        public static final int notification_template_media_custom=0x7f0b018d;
        public static final int notification_template_part_chronometer=0x7f0b018e;
        public static final int notification_template_part_time=0x7f0b018f;
        public static final int photo_grid_dialog=0x7f0b0191;
        public static final int popup_black_items=0x7f0b0194;
        public static final int popup_white_items=0x7f0b0199;
        /**
         * These three fields hold adjacent values, 0x7f0b01c0 to 0x7f0b01c2. As with every run
         * above, a caller must not rely on the adjacency.
         */
        public static final int select_dialog_item_material=0x7f0b01c0;
        public static final int select_dialog_multichoice_material=0x7f0b01c1;
        public static final int select_dialog_singlechoice_material=0x7f0b01c2;
        public static final int sticker_store_title_layout=0x7f0b01cd;
        /**
         * Each layout call expects an id carrying the 0x0b type byte seen throughout this class.
         * An int from another resource class, such as R$raw's 0x7f0e values, names a different
         * resource and is not a layout, even though both are plain ints that the compiler cannot
         * tell apart.
         */
        public static final int support_simple_spinner_dropdown_item=0x7f0b01d4;
        /**
         * This is the highest value here, 0x7f0b01e1, entry 481 in decimal, while the class
         * declares 219 fields. Because of the gaps, the largest id cannot be used to count the
         * layouts or to size an array indexed by entry number without leaving most slots empty.
         */
        public static final int tooltip=0x7f0b01e1;
    }
