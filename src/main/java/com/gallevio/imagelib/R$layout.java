/*
 * Holds a fixed table of named int IDs and nothing else: there are no methods, no changing state
 * and no code that reads the values. Each entry is a static final int set from a literal, so it is
 * a compile-time constant that Java copies into any class compiled against it. Changing a value
 * here reaches other classes only after they are recompiled as well. Values run strictly upward in
 * declaration order, from 2131427328 to 2131427811, so no two entries share an ID.
 */
package com.gallevio.imagelib;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers read
 * R$layout.name without creating an instance. Because each field is a constant expression, a value
 * can also serve as a case label in a switch, which a non-constant field could not.
 */
public final class R$layout {
    /**
     * The first 26 entries, abc_action_bar_title_item through abc_select_dialog_material, take
     * consecutive values 2131427328 to 2131427353 with no gap. From the next entry on, the steps
     * between neighbours vary.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_dialog_title_material = 2131427339;
    public static final int abc_expanded_menu_layout = 2131427340;
    public static final int abc_list_menu_item_checkbox = 2131427341;
    public static final int abc_list_menu_item_icon = 2131427342;
    public static final int abc_list_menu_item_layout = 2131427343;
    public static final int abc_list_menu_item_radio = 2131427344;
    public static final int abc_popup_menu_header_item_layout = 2131427345;
    public static final int abc_popup_menu_item_layout = 2131427346;
    public static final int abc_screen_content_include = 2131427347;
    public static final int abc_screen_simple = 2131427348;
    public static final int abc_screen_simple_overlay_action_mode = 2131427349;
    public static final int abc_screen_toolbar = 2131427350;
    public static final int abc_search_dropdown_item_icons_2line = 2131427351;
    public static final int abc_search_view = 2131427352;
    public static final int abc_select_dialog_material = 2131427353;
    /**
     * Jumps from 2131427353 to 2131427362, so the eight values 2131427354 to 2131427361 have no
     * name in this class. Code should never derive an ID by adding an offset to a neighbour,
     * because gaps like this make such arithmetic land on unnamed values.
     */
    public static final int activity_permissions = 2131427362;
    public static final int activity_simple_web_view = 2131427363;
    public static final int arrow_toast_layout = 2131427381;
    public static final int base_detail_dialog = 2131427383;
    public static final int base_download_dialog = 2131427384;
    public static final int base_download_dialog_nobutton = 2131427385;
    public static final int base_featured_page_empty_layout = 2131427386;
    public static final int base_loading_layout = 2131427387;
    public static final int beauty_filter_promote_layout = 2131427388;
    public static final int camera_filter_child_item = 2131427423;
    public static final int camera_filter_group_item = 2131427424;
    public static final int camera_filter_listview_layout = 2131427425;
    public static final int cmadsdk_native_splash_ad = 2131427518;
    public static final int cmadsdk_native_splash_layout = 2131427519;
    public static final int cms_al_tutorial_access_helper_item_fake = 2131427520;
    public static final int cms_al_tutorial_access_helper_item_toggle_fake = 2131427521;
    public static final int cms_al_tutorial_item_ripple = 2131427522;
    public static final int cms_al_tutorial_layout_accessibility_anim = 2131427523;
    public static final int cms_al_tutorial_layout_accessibility_toggle = 2131427524;
    /**
     * This entry and the four after it share one prefix and hold consecutive values 2131427525 to
     * 2131427529. The next entry, custom_seekbar, is 2131427533, not one higher.
     */
    public static final int com_facebook_activity_layout = 2131427525;
    public static final int com_facebook_device_auth_dialog_fragment = 2131427526;
    public static final int com_facebook_login_fragment = 2131427527;
    public static final int com_facebook_smart_device_dialog_fragment = 2131427528;
    public static final int com_facebook_tooltip_bubble = 2131427529;
    public static final int custom_seekbar = 2131427533;
    public static final int design_bottom_navigation_item = 2131427535;
    public static final int design_bottom_sheet_dialog = 2131427536;
    public static final int design_layout_snackbar = 2131427537;
    public static final int design_layout_snackbar_include = 2131427538;
    public static final int design_layout_tab_icon = 2131427539;
    public static final int design_layout_tab_text = 2131427540;
    public static final int design_menu_item_action_area = 2131427541;
    public static final int design_navigation_item = 2131427542;
    public static final int design_navigation_item_header = 2131427543;
    public static final int design_navigation_item_separator = 2131427544;
    public static final int design_navigation_item_subheader = 2131427545;
    public static final int design_navigation_menu = 2131427546;
    public static final int design_navigation_menu_item = 2131427547;
    public static final int design_text_input_password_icon = 2131427548;
    /**
     * detail_dialog_item_beijing is used here as named. Its value 2131427549 is one above
     * design_text_input_password_icon, and it closes a consecutive run that starts at
     * design_bottom_navigation_item with 2131427535.
     */
    public static final int detail_dialog_item_beijing = 2131427549;
    public static final int face_listview_layout = 2131427565;
    public static final int face_view_page = 2131427566;
    public static final int faceview_footer_view = 2131427568;
    public static final int fragment_preview_dlg = 2131427599;
    public static final int fullscreen_dialog_bgk = 2131427624;
    public static final int gps_dialog = 2131427625;
    public static final int layout_detail_retry_dialog = 2131427662;
    public static final int limited_tip_layout = 2131427666;
    public static final int list_item_label = 2131427667;
    public static final int lottery_entrance = 2131427671;
    /**
     * From here through mobvista_wall_shuffle_fm_main the values run without a gap, 2131427680 to
     * 2131427699, twenty entries in all.
     */
    public static final int messenger_button_send_blue_large = 2131427680;
    public static final int messenger_button_send_blue_round = 2131427681;
    public static final int messenger_button_send_blue_small = 2131427682;
    public static final int messenger_button_send_white_large = 2131427683;
    public static final int messenger_button_send_white_round = 2131427684;
    public static final int messenger_button_send_white_small = 2131427685;
    public static final int mobvista_playercommon_player_view = 2131427686;
    public static final int mobvista_reward_activity_ad_end_hor = 2131427687;
    public static final int mobvista_reward_activity_ad_end_land = 2131427688;
    public static final int mobvista_reward_activity_ad_vast_end = 2131427689;
    public static final int mobvista_reward_activity_mvrewardvideo = 2131427690;
    public static final int mobvista_wall = 2131427691;
    public static final int mobvista_wall_click_loading = 2131427692;
    public static final int mobvista_wall_fb_mediaview = 2131427693;
    public static final int mobvista_wall_fragment_tablist = 2131427694;
    public static final int mobvista_wall_layout_handler_entry = 2131427695;
    public static final int mobvista_wall_loading = 2131427696;
    public static final int mobvista_wall_ratingbar_wall = 2131427697;
    public static final int mobvista_wall_retry = 2131427698;
    public static final int mobvista_wall_shuffle_fm_main = 2131427699;
    public static final int music_listview_layout = 2131427701;
    /**
     * Fifteen notification_ entries hold 2131427713 through 2131427727 with no gaps. To keep every
     * ID distinct, a new entry cannot reuse any value in that run.
     */
    public static final int notification_action = 2131427713;
    public static final int notification_action_tombstone = 2131427714;
    public static final int notification_media_action = 2131427715;
    public static final int notification_media_cancel_action = 2131427716;
    public static final int notification_template_big_media = 2131427717;
    public static final int notification_template_big_media_custom = 2131427718;
    public static final int notification_template_big_media_narrow = 2131427719;
    public static final int notification_template_big_media_narrow_custom = 2131427720;
    public static final int notification_template_custom_big = 2131427721;
    public static final int notification_template_icon_group = 2131427722;
    public static final int notification_template_lines_media = 2131427723;
    public static final int notification_template_media = 2131427724;
    public static final int notification_template_media_custom = 2131427725;
    public static final int notification_template_part_chronometer = 2131427726;
    public static final int notification_template_part_time = 2131427727;
    public static final int popup_black_items = 2131427732;
    public static final int popup_white_items = 2131427737;
    /**
     * The gallevio_imagelib_ block comes after popup_white_items even though its names would sort
     * earlier alphabetically. Its 25 values, 2131427749 to 2131427773, still continue the upward
     * order, so value order in this class does not follow name order. Look an entry up by its
     * constant, never by its position in the list.
     */
    public static final int gallevio_imagelib_blemish_layout = 2131427749;
    public static final int gallevio_imagelib_blemish_newbie = 2131427750;
    public static final int gallevio_imagelib_blemishes_radio_layout = 2131427751;
    public static final int gallevio_imagelib_camera_circle_progress_bar_view = 2131427752;
    public static final int gallevio_imagelib_camera_preview_cameraglview_viewstub = 2131427753;
    public static final int gallevio_imagelib_camera_preview_layout = 2131427754;
    public static final int gallevio_imagelib_colour_layout = 2131427755;
    public static final int gallevio_imagelib_crop_edit_layout = 2131427756;
    public static final int gallevio_imagelib_face_new_item = 2131427757;
    public static final int gallevio_imagelib_filter_adapter_item = 2131427758;
    public static final int gallevio_imagelib_filter_edit_layout = 2131427759;
    public static final int gallevio_imagelib_filter_group_item = 2131427760;
    public static final int gallevio_imagelib_filter_list_sub = 2131427761;
    public static final int gallevio_imagelib_filter_process_bar = 2131427762;
    public static final int gallevio_imagelib_focus_edit_layout = 2131427763;
    public static final int gallevio_imagelib_freecrop_edit_layout = 2131427764;
    public static final int gallevio_imagelib_image_preview_layout = 2131427765;
    public static final int gallevio_imagelib_music_item = 2131427766;
    public static final int gallevio_imagelib_newbie_selfiecamera = 2131427767;
    public static final int gallevio_imagelib_seek_bar = 2131427768;
    public static final int gallevio_imagelib_skin_layout = 2131427769;
    public static final int gallevio_imagelib_skintone_layout = 2131427770;
    public static final int gallevio_imagelib_template_view = 2131427771;
    public static final int gallevio_imagelib_thumbnail_item = 2131427772;
    public static final int gallevio_imagelib_volume_key_shutter_hint = 2131427773;
    /**
     * Resumes at 2131427776 after the block above, skipping 2131427774 and 2131427775. The three
     * select_dialog_ entries that follow are consecutive.
     */
    public static final int select_dialog_item_material = 2131427776;
    public static final int select_dialog_multichoice_material = 2131427777;
    public static final int select_dialog_singlechoice_material = 2131427778;
    public static final int slidingmenu_facelist_item = 2131427780;
    public static final int support_simple_spinner_dropdown_item = 2131427796;
    public static final int tooltip = 2131427809;
    /**
     * This is the last and highest value in the class, 2131427811. The span from 2131427328 covers
     * 484 values, but the class declares only 146 entries, so most values in that range have no
     * name here.
     */
    public static final int update_alarm_for_wowfilter = 2131427811;
}
