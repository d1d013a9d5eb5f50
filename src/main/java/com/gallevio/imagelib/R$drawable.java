/*
 * Maps each drawable resource name to its int resource ID, so other code can name an image or
 * shape by field instead of by a literal number. Each value follows the Android resource ID layout
 * 0xPPTTEEEE, and every field here shares the upper half 0x7f08, so only the low 16-bit entry
 * number differs from one field to the next. Fields are declared in rising ID order, and that
 * order follows a plain character sort of the names, apart from the gallevio_imagelib_ block,
 * which sits between red_dot_new_3_round and round_base. There are no methods and no mutable
 * state: callers read the constants and pass them to Android lookups such as
 * Resources.getDrawable.
 */
package com.gallevio.imagelib;

/**
 * Every member is a public static final int with a constant initializer, so the Java compiler
 * copies each value into any class that reads it instead of loading it at run time. A caller
 * compiled against one set of numbers keeps them even if this class is rebuilt with others, so the
 * two must be built together. Because they are compile-time constants, the fields can also serve
 * as case labels in a switch.
 */
public final class R$drawable {
	/**
	 * Traced through the layout, 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006.
	 * The first entry number is 0x0006, not 0x0000, so no count from the top of the class lands on
	 * a given resource; look each one up by its field.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
	public static final int abc_action_bar_item_background_material = 0x7f080007;
	public static final int abc_btn_borderless_material = 0x7f080008;
	public static final int abc_btn_check_material = 0x7f080009;
	/**
	 * The _000 and _015 suffixes belong to the names. The two entries are adjacent at 0x0a and
	 * 0x0b, right after abc_btn_check_material at 0x09. The radio pair repeats the shape at 0x0f
	 * and 0x10, and no intermediate suffix such as _005 exists, so a loop that builds names from a
	 * frame number finds only these ends.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
	public static final int abc_btn_colored_material = 0x7f08000c;
	public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
	public static final int abc_btn_radio_material = 0x7f08000e;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
	/**
	 * The switch suffixes have five digits (00001, 00012) where the check and radio ones have
	 * three, so one zero-padding width cannot build names for all three sets.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
	public static final int abc_cab_background_internal_bg = 0x7f080013;
	public static final int abc_cab_background_top_material = 0x7f080014;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
	public static final int abc_control_background_material = 0x7f080016;
	public static final int abc_dialog_material_background = 0x7f080017;
	public static final int abc_edit_text_material = 0x7f080018;
	public static final int abc_ic_ab_back_material = 0x7f080019;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
	public static final int abc_ic_clear_material = 0x7f08001b;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
	public static final int abc_ic_go_search_api_material = 0x7f08001d;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
	public static final int abc_ic_menu_overflow_material = 0x7f080020;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
	public static final int abc_ic_search_api_material = 0x7f080024;
	/**
	 * Full stars at 16, 36 and 48 dp take 0x25, 0x26 and 0x27, and the half stars take 0x28 to
	 * 0x2a. For these six the half variant of a size sits three entries after the full one, only
	 * because "star_" sorts before "star_half". Choose a size by field name, not by adding an
	 * offset.
	 */
	public static final int abc_ic_star_black_16dp = 0x7f080025;
	public static final int abc_ic_star_black_36dp = 0x7f080026;
	public static final int abc_ic_star_black_48dp = 0x7f080027;
	public static final int abc_ic_star_half_black_16dp = 0x7f080028;
	public static final int abc_ic_star_half_black_36dp = 0x7f080029;
	public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
	public static final int abc_ic_voice_search_api_material = 0x7f08002b;
	/**
	 * The holo pairs from here to abc_list_selector_holo_light each put _dark one entry before
	 * _light, because 'd' sorts before 'l'. For example, abc_list_pressed_holo_dark is 0x31 and
	 * abc_list_pressed_holo_light is 0x32. Only the name fixes which theme a value belongs to.
	 */
	public static final int abc_item_background_holo_dark = 0x7f08002c;
	public static final int abc_item_background_holo_light = 0x7f08002d;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
	public static final int abc_list_focused_holo = 0x7f08002f;
	public static final int abc_list_longpressed_holo = 0x7f080030;
	public static final int abc_list_pressed_holo_dark = 0x7f080031;
	public static final int abc_list_pressed_holo_light = 0x7f080032;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
	public static final int abc_list_selector_holo_dark = 0x7f080037;
	public static final int abc_list_selector_holo_light = 0x7f080038;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
	public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
	public static final int abc_ratingbar_indicator_material = 0x7f08003b;
	public static final int abc_ratingbar_material = 0x7f08003c;
	public static final int abc_ratingbar_small_material = 0x7f08003d;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
	public static final int abc_seekbar_thumb_material = 0x7f080043;
	public static final int abc_seekbar_tick_mark_material = 0x7f080044;
	public static final int abc_seekbar_track_material = 0x7f080045;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
	public static final int abc_spinner_textfield_background_material = 0x7f080047;
	public static final int abc_switch_thumb_material = 0x7f080048;
	public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
	public static final int abc_tab_indicator_material = 0x7f08004a;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
	public static final int abc_text_cursor_material = 0x7f08004c;
	/**
	 * The six select handles run left, middle, right with dark then light within each, at 0x4d to
	 * 0x52. Left light is 0x4e and right dark is 0x51, so the side and theme cannot be read from a
	 * single offset.
	 */
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
	public static final int abc_textfield_search_material = 0x7f080057;
	public static final int abc_vector_test = 0x7f080058;
	public static final int accessibility_tutorial_dialog_top_bkg = 0x7f080059;
	/**
	 * The IDs jump from 0x59 on the previous field to 0x6b here, leaving the 17 entry numbers 0x5a
	 * to 0x6a with no field in this class. Jumps like this recur throughout, so adding 1 to a
	 * field's value does not reliably give the next field.
	 */
	public static final int angle_base = 0x7f08006b;
	public static final int angle_mid = 0x7f08006c;
	public static final int angle_top = 0x7f08006d;
	/**
	 * The hide and show password animations are neighbours at 0x70 and 0x71. icon_hidepassword
	 * (0x492) and icon_showpassword (0x4db) are far apart, so code that swaps between the two
	 * states needs both fields named explicitly.
	 */
	public static final int avd_hide_password = 0x7f080070;
	public static final int avd_show_password = 0x7f080071;
	public static final int base_loading_area = 0x7f080077;
	/**
	 * Character sorting sets the order inside this numbered set. After "bg_2_1" the next character
	 * is '0' in bg_2_10_i and '_' in bg_2_1_i, and '0' (0x30) sorts before '_' (0x5f). So
	 * bg_2_10_i to bg_2_13_i take 0x78 to 0x7b, then bg_2_1_i is 0x7c and bg_2_9_i is 0x84:
	 * thirteen entries with no gap.
	 */
	public static final int bg_2_10_i = 0x7f080078;
	public static final int bg_2_11_i = 0x7f080079;
	public static final int bg_2_12_i = 0x7f08007a;
	public static final int bg_2_13_i = 0x7f08007b;
	public static final int bg_2_1_i = 0x7f08007c;
	public static final int bg_2_2_i = 0x7f08007d;
	public static final int bg_2_3_i = 0x7f08007e;
	public static final int bg_2_4_i = 0x7f08007f;
	public static final int bg_2_5_i = 0x7f080080;
	public static final int bg_2_6_i = 0x7f080081;
	public static final int bg_2_7_i = 0x7f080082;
	public static final int bg_2_8_i = 0x7f080083;
	public static final int bg_2_9_i = 0x7f080084;
	/**
	 * The bg_3 set has eleven entries, 0x85 to 0x8f, sorted the same way: bg_3_10_i and bg_3_11_i
	 * first, then bg_3_1_i at 0x87 through bg_3_9_i at 0x8f. Its count differs from bg_2's
	 * thirteen, so a shared index must stay within 1 to 11 here.
	 */
	public static final int bg_3_10_i = 0x7f080085;
	public static final int bg_3_11_i = 0x7f080086;
	public static final int bg_3_1_i = 0x7f080087;
	public static final int bg_3_2_i = 0x7f080088;
	public static final int bg_3_3_i = 0x7f080089;
	public static final int bg_3_4_i = 0x7f08008a;
	public static final int bg_3_5_i = 0x7f08008b;
	public static final int bg_3_6_i = 0x7f08008c;
	public static final int bg_3_7_i = 0x7f08008d;
	public static final int bg_3_8_i = 0x7f08008e;
	public static final int bg_3_9_i = 0x7f08008f;
	/**
	 * bg_back (0x90), bg_blue (0x92) and bg_border_10_i (0x94) leave 0x91 and 0x93 without fields,
	 * which is another case where stepping by one from a neighbour lands on no constant in this
	 * class.
	 */
	public static final int bg_back = 0x7f080090;
	public static final int bg_blue = 0x7f080092;
	/**
	 * The border set puts bg_border_10_i first at 0x94, then bg_border_1_i through bg_border_9_i
	 * at 0x95 to 0x9d. For n from 1 to 9 the value is 0x7f080094 + n, but 10 is 0x94, not 0x9e.
	 */
	public static final int bg_border_10_i = 0x7f080094;
	public static final int bg_border_1_i = 0x7f080095;
	public static final int bg_border_2_i = 0x7f080096;
	public static final int bg_border_3_i = 0x7f080097;
	public static final int bg_border_4_i = 0x7f080098;
	public static final int bg_border_5_i = 0x7f080099;
	public static final int bg_border_6_i = 0x7f08009a;
	public static final int bg_border_7_i = 0x7f08009b;
	public static final int bg_border_8_i = 0x7f08009c;
	public static final int bg_border_9_i = 0x7f08009d;
	public static final int bg_detail_dialog = 0x7f0800a0;
	public static final int bg_detail_dialog_progressbar = 0x7f0800a1;
	public static final int bg_detail_dialog_progressbar_normal = 0x7f0800a2;
	/**
	 * The normal, pressed and selector triple takes consecutive IDs 0xa7, 0xa8 and 0xa9.
	 * camera_store_item_normal, _pressed and _selector follow the same pattern at 0x129 to 0x12b.
	 * Both orders come from sorting the suffixes, not from any state number.
	 */
	public static final int bg_permission_btn_normal = 0x7f0800a7;
	public static final int bg_permission_btn_pressed = 0x7f0800a8;
	public static final int bg_permission_btn_selector = 0x7f0800a9;
	public static final int bg_popmenu_black = 0x7f0800ab;
	public static final int bg_popmenu_grey = 0x7f0800ac;
	public static final int bg_popmenu_white = 0x7f0800ad;
	public static final int bg_popup_blue_splite_right = 0x7f0800b0;
	public static final int bg_premium_plan_monthly_btn_selector = 0x7f0800b1;
	public static final int bg_premium_plan_yearly_btn_selector = 0x7f0800b2;
	/**
	 * The four slidebar backgrounds run 0xb9 to 0xbc, with the light_green pair first because
	 * "light_green" sorts before "normal". bg_slidebar_normal is therefore 0xbb, not 0xb9.
	 */
	public static final int bg_slidebar_light_green_normal = 0x7f0800b9;
	public static final int bg_slidebar_light_green_selected = 0x7f0800ba;
	public static final int bg_slidebar_normal = 0x7f0800bb;
	public static final int bg_slidebar_selected = 0x7f0800bc;
	public static final int bg_store_manager_item_remove_btn = 0x7f0800bd;
	public static final int bg_update_btn = 0x7f0800c7;
	public static final int bg_whatsnew = 0x7f0800c8;
	public static final int border_seek_bar = 0x7f0800ce;
	public static final int border_seek_bar_light_green = 0x7f0800cf;
	/**
	 * The box set interleaves its _save variants: base 0xd0, base_save 0xd1, mid 0xd2, mid_save
	 * 0xd3, top 0xd4, top_save 0xd5. Plain base/mid/top sets lie elsewhere, and the distance from
	 * base to top varies: 2 for angle (0x6b to 0x6d), 4 for box, and 6 for round (0x6e8 to 0x6ee).
	 * Each layer must be named on its own.
	 */
	public static final int box_base = 0x7f0800d0;
	public static final int box_base_save = 0x7f0800d1;
	public static final int box_mid = 0x7f0800d2;
	public static final int box_mid_save = 0x7f0800d3;
	public static final int box_top = 0x7f0800d4;
	public static final int box_top_save = 0x7f0800d5;
	/**
	 * No field covers the 16 entry numbers 0xd6 to 0xe5 between box_top_save and btn_back.
	 */
	public static final int btn_back = 0x7f0800e6;
	public static final int btn_circle_cta_primary_normal_bg = 0x7f0800ee;
	public static final int btn_circle_cta_primary_pressed_bg = 0x7f0800ef;
	public static final int btn_circle_deepblue_bg = 0x7f0800f0;
	public static final int btn_circle_green_bg = 0x7f0800f1;
	public static final int btn_circle_lightblue_bg = 0x7f0800f2;
	public static final int btn_circle_yellow_bg = 0x7f0800f3;
	public static final int btn_cta_chargemaster = 0x7f0800f5;
	public static final int btn_cta_primary = 0x7f0800f6;
	/**
	 * The oval selectors sit at 0x102, 0x103 and 0x107, so btn_oval_white_selector is four past
	 * btn_oval_camera_back_selector, not one.
	 */
	public static final int btn_oval_adjust_selector = 0x7f080102;
	public static final int btn_oval_camera_back_selector = 0x7f080103;
	public static final int btn_oval_white_selector = 0x7f080107;
	public static final int btn_pressed_drawable = 0x7f08010a;
	public static final int btn_pressed_drawable_white = 0x7f08010b;
	public static final int btn_pressed_shape_drawable = 0x7f08010c;
	public static final int btn_refresh = 0x7f08010e;
	public static final int btn_reset = 0x7f08010f;
	public static final int btn_save = 0x7f080111;
	public static final int btn_slidebar_light_green = 0x7f08011e;
	public static final int btn_slidebar_press_light_green = 0x7f08011f;
	public static final int btn_splite_right = 0x7f080121;
	public static final int btn_splite_righthalf = 0x7f080122;
	public static final int camera_result_page_save_btn_bg = 0x7f080127;
	public static final int camera_store_item_normal = 0x7f080129;
	public static final int camera_store_item_pressed = 0x7f08012a;
	public static final int camera_store_item_selector = 0x7f08012b;
	public static final int challenge_banner_default_img = 0x7f08012d;
	public static final int challenge_gradient_bg = 0x7f08012e;
	public static final int cleavage_item_rest = 0x7f080132;
	public static final int cleavage_item_selected = 0x7f080133;
	/**
	 * The previous field, cleavage_item_selected, is 0x133, and this one is 0x1eb, leaving 183
	 * entry numbers with no field. Inside this prefix, cloudlib_icon_video_play (0x1ec) and
	 * cloudlib_video_play_indicator (0x230) are also far apart.
	 */
	public static final int cloudlib_icon_video_loading = 0x7f0801eb;
	public static final int cloudlib_icon_video_play = 0x7f0801ec;
	public static final int cloudlib_video_play_indicator = 0x7f080230;
	public static final int cmadsdk_native_splash_bg = 0x7f080238;
	public static final int cmadsdk_native_splash_btn_action_bg = 0x7f080239;
	public static final int cmadsdk_native_splash_image = 0x7f08023a;
	public static final int cmadsdk_native_splash_image_shadow = 0x7f08023b;
	public static final int cmadsdk_splash_ad_skip_bg = 0x7f08023c;
	public static final int cmadsdk_splash_skip_bg = 0x7f08023d;
	public static final int cms_al_tutorial_layout_accessibility_view_bg = 0x7f08023e;
	public static final int cms_al_usage_close_btn = 0x7f08023f;
	public static final int cms_main_icon = 0x7f080240;
	/**
	 * The 28 entries from 0x246 to 0x261 share one prefix and have no gaps. Its tooltip sets match
	 * in shape: black has background, bottomnub, topnub and xout at 0x25a to 0x25d, and blue has
	 * the same four at 0x25e to 0x261, four apart.
	 */
	public static final int com_facebook_auth_dialog_background = 0x7f080246;
	public static final int com_facebook_auth_dialog_cancel_background = 0x7f080247;
	public static final int com_facebook_auth_dialog_header_background = 0x7f080248;
	public static final int com_facebook_button_background = 0x7f080249;
	public static final int com_facebook_button_icon = 0x7f08024a;
	public static final int com_facebook_button_icon_blue = 0x7f08024b;
	public static final int com_facebook_button_icon_white = 0x7f08024c;
	public static final int com_facebook_button_like_background = 0x7f08024d;
	public static final int com_facebook_button_like_icon_selected = 0x7f08024e;
	public static final int com_facebook_button_login_background = 0x7f08024f;
	public static final int com_facebook_button_login_logo = 0x7f080250;
	public static final int com_facebook_button_login_silver_background = 0x7f080251;
	public static final int com_facebook_button_send_background = 0x7f080252;
	public static final int com_facebook_button_send_icon_blue = 0x7f080253;
	public static final int com_facebook_button_send_icon_white = 0x7f080254;
	public static final int com_facebook_close = 0x7f080255;
	public static final int com_facebook_favicon_blue = 0x7f080256;
	public static final int com_facebook_profile_picture_blank_portrait = 0x7f080257;
	public static final int com_facebook_profile_picture_blank_square = 0x7f080258;
	public static final int com_facebook_send_button_icon = 0x7f080259;
	public static final int com_facebook_tooltip_black_background = 0x7f08025a;
	public static final int com_facebook_tooltip_black_bottomnub = 0x7f08025b;
	public static final int com_facebook_tooltip_black_topnub = 0x7f08025c;
	public static final int com_facebook_tooltip_black_xout = 0x7f08025d;
	public static final int com_facebook_tooltip_blue_background = 0x7f08025e;
	public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08025f;
	public static final int com_facebook_tooltip_blue_topnub = 0x7f080260;
	public static final int com_facebook_tooltip_blue_xout = 0x7f080261;
	public static final int common_full_open_on_phone = 0x7f080262;
	/**
	 * The sign-in entries run 0x263 to 0x274. The icon and text sets each hold nine names in the
	 * same order (dark, dark_focused, dark_normal, dark_normal_background, disabled, light,
	 * light_focused, light_normal, light_normal_background), so text_X is icon_X + 9. For example,
	 * icon_light is 0x268 and text_light is 0x271.
	 */
	public static final int common_google_signin_btn_icon_dark = 0x7f080263;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f080264;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f080265;
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080266;
	public static final int common_google_signin_btn_icon_disabled = 0x7f080267;
	public static final int common_google_signin_btn_icon_light = 0x7f080268;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f080269;
	public static final int common_google_signin_btn_icon_light_normal = 0x7f08026a;
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08026b;
	public static final int common_google_signin_btn_text_dark = 0x7f08026c;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f08026d;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f08026e;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08026f;
	public static final int common_google_signin_btn_text_disabled = 0x7f080270;
	public static final int common_google_signin_btn_text_light = 0x7f080271;
	public static final int common_google_signin_btn_text_light_focused = 0x7f080272;
	public static final int common_google_signin_btn_text_light_normal = 0x7f080273;
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f080274;
	public static final int compound_eyes = 0x7f080275;
	public static final int corner_base = 0x7f08027b;
	public static final int corner_mid = 0x7f08027c;
	public static final int corner_top = 0x7f08027d;
	public static final int cta_pressed_venus_filter = 0x7f08027e;
	public static final int cta_venus_filter = 0x7f08027f;
	public static final int dark_gradient_bg = 0x7f080282;
	public static final int db_gallerywall = 0x7f080283;
	public static final int design_bottom_navigation_item_background = 0x7f0802ab;
	public static final int design_fab_background = 0x7f0802ac;
	public static final int design_ic_visibility = 0x7f0802ad;
	public static final int design_ic_visibility_off = 0x7f0802ae;
	public static final int design_password_eye = 0x7f0802af;
	public static final int design_snackbar_background = 0x7f0802b0;
	public static final int dialog_bottom_bkg = 0x7f0802b1;
	public static final int dialog_rounded_bg = 0x7f0802b2;
	public static final int dialog_white_btn_bg = 0x7f0802b3;
	public static final int dot_base = 0x7f0802b4;
	public static final int dot_mid = 0x7f0802b5;
	public static final int dot_top = 0x7f0802b6;
	public static final int download_progressbar_circle = 0x7f0802b7;
	public static final int downloadspliteline = 0x7f0802b8;
	public static final int face_view_download_bg = 0x7f0802f4;
	public static final int feedback_dialog_content_bg = 0x7f080300;
	public static final int feedback_dialog_email_bg = 0x7f080301;
	public static final int feedback_iconfont_color = 0x7f080302;
	public static final int filter_christmas_group_icon_1 = 0x7f080306;
	public static final int filter_dreamy_pink_thumbnail = 0x7f080307;
	public static final int filter_glitter_group_icon = 0x7f080308;
	public static final int filter_selfie_group_icon_1 = 0x7f080309;
	public static final int folder_back_selector = 0x7f08030b;
	public static final int folder_back_selector_new = 0x7f08030c;
	/**
	 * The folder suffixes read s0, s2, s3 but take consecutive IDs 0x30d, 0x30e and 0x30f, so the
	 * digit in a name is not an offset from folder_s0.
	 */
	public static final int folder_s0 = 0x7f08030d;
	public static final int folder_s2 = 0x7f08030e;
	public static final int folder_s3 = 0x7f08030f;
	public static final int follow_btn_drawable = 0x7f080310;
	public static final int font_download_progressbar = 0x7f080313;
	/**
	 * Spellings such as foucus_mask_circle, btn_splite_right and gallevio_imagelib_ponit are the
	 * resource names as they stand. A lookup by name through Resources.getIdentifier must use that
	 * same string. Renaming a field here also breaks every caller that names it.
	 */
	public static final int foucus_mask_circle = 0x7f080315;
	public static final int foucus_mask_linear = 0x7f080316;
	/**
	 * No field covers the 186 entry numbers 0x317 to 0x3d0 between foucus_mask_linear and this
	 * one, the largest such stretch in the class.
	 */
	public static final int gallerywall_rounded_btn = 0x7f0803d1;
	public static final int gallerywall_rounded_btn_press = 0x7f0803d2;
	public static final int googleg_disabled_color_18 = 0x7f0803d7;
	public static final int googleg_standard_color_18 = 0x7f0803d8;
	public static final int green_bg_corner = 0x7f0803db;
	public static final int grey_bg_corner = 0x7f0803dc;
	public static final int grey_bg_dialog = 0x7f0803dd;
	public static final int hlv_overscroll_edge = 0x7f0803df;
	public static final int hlv_overscroll_glow = 0x7f0803e0;
	/**
	 * The three home_*_white entries take 0x3e2, 0x3e3 and 0x3e5, with 0x3e4 left without a field.
	 * The tool_btn_home_free, _grid and _single entries are contiguous at 0x72c to 0x72e, so two
	 * parallel lists of free/grid/single have different spacing.
	 */
	public static final int home_free_white = 0x7f0803e2;
	public static final int home_grid_white = 0x7f0803e3;
	public static final int home_single_white = 0x7f0803e5;
	public static final int ic_breast_scale = 0x7f0803eb;
	public static final int ic_clip_off = 0x7f0803f1;
	public static final int ic_clip_on = 0x7f0803f2;
	public static final int ic_countdown_white = 0x7f0803f3;
	public static final int ic_filters_color = 0x7f0803f9;
	public static final int ic_inorder = 0x7f0803fd;
	public static final int ic_live_effects = 0x7f080400;
	public static final int ic_music_album = 0x7f080404;
	public static final int ic_new = 0x7f080405;
	public static final int ic_notification = 0x7f080407;
	public static final int ic_playall = 0x7f08040b;
	public static final int ic_refresh = 0x7f08040e;
	public static final int ic_remove = 0x7f08040f;
	/**
	 * The thumbnail watermarks are 1 to 5 at 0x41e to 0x422, then customized, meme and meme_2 at
	 * 0x423 to 0x425. img_pg_watermark has the same first seven names at 0x51b to 0x521, each 0xfd
	 * higher, but it has no meme_2. Map between the two sets by name.
	 */
	public static final int ic_thumbnail_watermark_1 = 0x7f08041e;
	public static final int ic_thumbnail_watermark_2 = 0x7f08041f;
	public static final int ic_thumbnail_watermark_3 = 0x7f080420;
	public static final int ic_thumbnail_watermark_4 = 0x7f080421;
	public static final int ic_thumbnail_watermark_5 = 0x7f080422;
	public static final int ic_thumbnail_watermark_customized = 0x7f080423;
	public static final int ic_thumbnail_watermark_meme = 0x7f080424;
	public static final int ic_thumbnail_watermark_meme_2 = 0x7f080425;
	public static final int ic_wow_limit = 0x7f080436;
	public static final int icn_music = 0x7f080437;
	public static final int ico_face_sticker_store = 0x7f08043d;
	public static final int ico_store = 0x7f08043f;
	public static final int icon = 0x7f080440;
	public static final int icon_ad = 0x7f08044e;
	public static final int icon_back = 0x7f080459;
	public static final int icon_broken = 0x7f080460;
	public static final int icon_cancel = 0x7f080461;
	public static final int icon_cancel_r = 0x7f080463;
	public static final int icon_clear_gray = 0x7f080466;
	public static final int icon_clear_gray_pressed = 0x7f080467;
	public static final int icon_dialog_refresh = 0x7f08046d;
	public static final int icon_dialogrefresh = 0x7f08046e;
	public static final int icon_dialogrefresh_pressed = 0x7f08046f;
	public static final int icon_download = 0x7f080473;
	/**
	 * icon_hidepassword is 0x492 and icon_showpassword is 0x4db, far apart, while
	 * avd_hide_password and avd_show_password sit side by side at 0x70 and 0x71.
	 */
	public static final int icon_hidepassword = 0x7f080492;
	public static final int icon_hot = 0x7f080497;
	public static final int icon_hot_off = 0x7f080498;
	public static final int icon_left_back = 0x7f0804a2;
	public static final int icon_light = 0x7f0804a3;
	public static final int icon_menu = 0x7f0804a7;
	public static final int icon_new = 0x7f0804b3;
	public static final int icon_parent = 0x7f0804bc;
	public static final int icon_photo = 0x7f0804bf;
	public static final int icon_photo_click = 0x7f0804c0;
	public static final int icon_showpassword = 0x7f0804db;
	public static final int icon_tilt_shift = 0x7f0804f2;
	public static final int img_aarow_white_l = 0x7f08050d;
	public static final int img_camera_guide_face_1 = 0x7f080511;
	public static final int img_camera_guide_face_2 = 0x7f080512;
	public static final int img_detected = 0x7f080513;
	public static final int img_finger_drag = 0x7f080514;
	public static final int img_no_face = 0x7f080517;
	public static final int img_no_face_single = 0x7f080518;
	public static final int img_permission_camera = 0x7f080519;
	public static final int img_permission_photo = 0x7f08051a;
	/**
	 * Worked: img_pg_watermark_3 is 0x51d and ic_thumbnail_watermark_3 is 0x420, a difference of
	 * 0xfd (253). That difference holds only across the seven shared names.
	 */
	public static final int img_pg_watermark_1 = 0x7f08051b;
	public static final int img_pg_watermark_2 = 0x7f08051c;
	public static final int img_pg_watermark_3 = 0x7f08051d;
	public static final int img_pg_watermark_4 = 0x7f08051e;
	public static final int img_pg_watermark_5 = 0x7f08051f;
	public static final int img_pg_watermark_customized = 0x7f080520;
	public static final int img_pg_watermark_meme = 0x7f080521;
	public static final int img_premium_plan = 0x7f080522;
	public static final int img_shot_volume_button = 0x7f080526;
	public static final int img_watermark_edit = 0x7f080528;
	public static final int img_window_clip_guild = 0x7f08052a;
	public static final int img_wowfilter_clip_added = 0x7f08052c;
	public static final int img_wowfilter_place_holder = 0x7f08052d;
	public static final int indicator_play = 0x7f08052e;
	public static final int lace_base = 0x7f080536;
	public static final int lace_mid = 0x7f080537;
	public static final int lace_top = 0x7f080538;
	public static final int limited_time_left_bg = 0x7f08053a;
	public static final int list_selector = 0x7f08053d;
	public static final int lottery_entrance_bottom = 0x7f080558;
	public static final int lottery_entrance_pointor = 0x7f080559;
	/**
	 * mark_new3 (0x7f08055f) and gallevio_imagelib_mark_new3 (0x7f0806b4) are distinct resources
	 * despite sharing a suffix. The same holds for bg_popup_blue_splite_right (0x7f0800b0) against
	 * gallevio_imagelib_bg_popup_blue_splite_right (0x7f080616), and for bg_slidebar_selected
	 * (0x7f0800bc) against gallevio_imagelib_bg_slidebar_selected (0x7f08061a). Pick the one whose
	 * number belongs to the resource you want.
	 */
	public static final int mark_new3 = 0x7f08055f;
	public static final int messenger_bubble_large_blue = 0x7f080562;
	public static final int messenger_bubble_large_white = 0x7f080563;
	public static final int messenger_bubble_small_blue = 0x7f080564;
	public static final int messenger_bubble_small_white = 0x7f080565;
	public static final int messenger_button_blue_bg_round = 0x7f080566;
	public static final int messenger_button_blue_bg_selector = 0x7f080567;
	public static final int messenger_button_send_round_shadow = 0x7f080568;
	public static final int messenger_button_white_bg_round = 0x7f080569;
	public static final int messenger_button_white_bg_selector = 0x7f08056a;
	/**
	 * The 65 entries from 0x56b to 0x5ab share one prefix and have no gaps. Within it, the
	 * backward and forward sets each list base, _disabled, _nor and _selected, eight apart:
	 * backward at 0x56b to 0x56e, forward at 0x573 to 0x576.
	 */
	public static final int mobvista_cm_backward = 0x7f08056b;
	public static final int mobvista_cm_backward_disabled = 0x7f08056c;
	public static final int mobvista_cm_backward_nor = 0x7f08056d;
	public static final int mobvista_cm_backward_selected = 0x7f08056e;
	public static final int mobvista_cm_end_animation = 0x7f08056f;
	public static final int mobvista_cm_exits = 0x7f080570;
	public static final int mobvista_cm_exits_nor = 0x7f080571;
	public static final int mobvista_cm_exits_selected = 0x7f080572;
	public static final int mobvista_cm_forward = 0x7f080573;
	public static final int mobvista_cm_forward_disabled = 0x7f080574;
	public static final int mobvista_cm_forward_nor = 0x7f080575;
	public static final int mobvista_cm_forward_selected = 0x7f080576;
	public static final int mobvista_cm_head = 0x7f080577;
	public static final int mobvista_cm_highlight = 0x7f080578;
	public static final int mobvista_cm_progress = 0x7f080579;
	public static final int mobvista_cm_refresh = 0x7f08057a;
	public static final int mobvista_cm_refresh_nor = 0x7f08057b;
	public static final int mobvista_cm_refresh_selected = 0x7f08057c;
	public static final int mobvista_cm_tail = 0x7f08057d;
	public static final int mobvista_native_bg_loading_camera = 0x7f08057e;
	public static final int mobvista_reward_activity_ad_end_land_des_rl_hot = 0x7f08057f;
	public static final int mobvista_reward_close = 0x7f080580;
	public static final int mobvista_reward_download = 0x7f080581;
	public static final int mobvista_reward_end_close_shape_oval = 0x7f080582;
	public static final int mobvista_reward_end_land_shape = 0x7f080583;
	public static final int mobvista_reward_end_pager_logo = 0x7f080584;
	public static final int mobvista_reward_end_rotation = 0x7f080585;
	public static final int mobvista_reward_end_shape_bg = 0x7f080586;
	public static final int mobvista_reward_end_shape_oval = 0x7f080587;
	public static final int mobvista_reward_shape_btn = 0x7f080588;
	public static final int mobvista_reward_shape_end_pager = 0x7f080589;
	public static final int mobvista_reward_shape_progress = 0x7f08058a;
	public static final int mobvista_reward_sound_close = 0x7f08058b;
	public static final int mobvista_reward_sound_open = 0x7f08058c;
	public static final int mobvista_reward_vast_end_close = 0x7f08058d;
	public static final int mobvista_reward_vast_end_ok = 0x7f08058e;
	public static final int mobvista_video_common_full_star = 0x7f08058f;
	public static final int mobvista_video_common_full_while_star = 0x7f080590;
	public static final int mobvista_video_common_half_star = 0x7f080591;
	public static final int mobvista_wall_back_bg = 0x7f080592;
	public static final int mobvista_wall_bg_pager_title = 0x7f080593;
	public static final int mobvista_wall_bg_pager_title_sel = 0x7f080594;
	public static final int mobvista_wall_bg_ratingbar = 0x7f080595;
	public static final int mobvista_wall_feed_bg = 0x7f080596;
	public static final int mobvista_wall_img_back = 0x7f080597;
	public static final int mobvista_wall_img_download = 0x7f080598;
	public static final int mobvista_wall_img_line_title = 0x7f080599;
	public static final int mobvista_wall_img_logo = 0x7f08059a;
	public static final int mobvista_wall_install_download = 0x7f08059b;
	public static final int mobvista_wall_new_tip = 0x7f08059c;
	public static final int mobvista_wall_shape_bg = 0x7f08059d;
	public static final int mobvista_wall_shape_btn = 0x7f08059e;
	public static final int mobvista_wall_shuffle_center_bg = 0x7f08059f;
	public static final int mobvista_wall_shuffle_close = 0x7f0805a0;
	public static final int mobvista_wall_shuffle_flush_btn = 0x7f0805a1;
	public static final int mobvista_wall_shuffle_refurbish = 0x7f0805a2;
	public static final int mobvista_wall_shuffle_round_shape = 0x7f0805a3;
	public static final int mobvista_wall_shuffle_shape_btn = 0x7f0805a4;
	public static final int mobvista_wall_star_nor = 0x7f0805a5;
	public static final int mobvista_wall_star_sel = 0x7f0805a6;
	public static final int mobvista_wall_tab_shape = 0x7f0805a7;
	public static final int mobvista_wall_view_download_shape_btn = 0x7f0805a8;
	public static final int mobvista_wall_view_img_back = 0x7f0805a9;
	public static final int mobvista_wall_view_shape_btn = 0x7f0805aa;
	public static final int mobvista_wall_white_shadow = 0x7f0805ab;
	public static final int navigation_empty_icon = 0x7f0805ae;
	public static final int newbie_ok_bg = 0x7f0805b1;
	/**
	 * The notification entries run from 0x5b2 to 0x5c3 with one break:
	 * notification_icon_background is 0x5bd and notification_template_icon_bg is 0x5bf, leaving
	 * 0x5be without a field.
	 */
	public static final int notification_action_background = 0x7f0805b2;
	public static final int notification_bg = 0x7f0805b3;
	public static final int notification_bg_low = 0x7f0805b4;
	public static final int notification_bg_low_normal = 0x7f0805b5;
	public static final int notification_bg_low_pressed = 0x7f0805b6;
	public static final int notification_bg_normal = 0x7f0805b7;
	public static final int notification_bg_normal_pressed = 0x7f0805b8;
	public static final int notification_check_s = 0x7f0805b9;
	public static final int notification_collapse = 0x7f0805ba;
	public static final int notification_expand = 0x7f0805bb;
	public static final int notification_gallerywall = 0x7f0805bc;
	public static final int notification_icon_background = 0x7f0805bd;
	public static final int notification_template_icon_bg = 0x7f0805bf;
	public static final int notification_template_icon_low_bg = 0x7f0805c0;
	public static final int notification_tile_bg = 0x7f0805c1;
	public static final int notification_warning_s = 0x7f0805c2;
	public static final int notify_panel_notification_icon_bg = 0x7f0805c3;
	/**
	 * The two old-photo sets take six consecutive IDs. oldphoto1 base/mid/top are 0x5c5 to 0x5c7
	 * and oldphoto2 are 0x5c8 to 0x5ca, so oldphoto2_X is oldphoto1_X + 3 for these names.
	 */
	public static final int oldphoto1_base = 0x7f0805c5;
	public static final int oldphoto1_mid = 0x7f0805c6;
	public static final int oldphoto1_top = 0x7f0805c7;
	public static final int oldphoto2_base = 0x7f0805c8;
	public static final int oldphoto2_mid = 0x7f0805c9;
	public static final int oldphoto2_top = 0x7f0805ca;
	public static final int overlay_bubble = 0x7f0805cd;
	/**
	 * Sorting puts p2_1 at 0x5ce before p2_10 at 0x5cf, because "p2_1" is a prefix of "p2_10". In
	 * bg_2 the order is the reverse, bg_2_10_i before bg_2_1_i. So p2_n and bg_2_n_i are not a
	 * fixed distance apart: p2_1 minus bg_2_1_i is 0x552, but p2_10 minus bg_2_10_i is 0x557. p2
	 * has 13 entries (0x5ce to 0x5da) and p3 has 11 (0x5db to 0x5e5).
	 */
	public static final int p2_1 = 0x7f0805ce;
	public static final int p2_10 = 0x7f0805cf;
	public static final int p2_11 = 0x7f0805d0;
	public static final int p2_12 = 0x7f0805d1;
	public static final int p2_13 = 0x7f0805d2;
	public static final int p2_2 = 0x7f0805d3;
	public static final int p2_3 = 0x7f0805d4;
	public static final int p2_4 = 0x7f0805d5;
	public static final int p2_5 = 0x7f0805d6;
	public static final int p2_6 = 0x7f0805d7;
	public static final int p2_7 = 0x7f0805d8;
	public static final int p2_8 = 0x7f0805d9;
	public static final int p2_9 = 0x7f0805da;
	public static final int p3_1 = 0x7f0805db;
	public static final int p3_10 = 0x7f0805dc;
	public static final int p3_11 = 0x7f0805dd;
	public static final int p3_2 = 0x7f0805de;
	public static final int p3_3 = 0x7f0805df;
	public static final int p3_4 = 0x7f0805e0;
	public static final int p3_5 = 0x7f0805e1;
	public static final int p3_6 = 0x7f0805e2;
	public static final int p3_7 = 0x7f0805e3;
	public static final int p3_8 = 0x7f0805e4;
	public static final int p3_9 = 0x7f0805e5;
	public static final int pg_ic_see_all_arrow = 0x7f0805e8;
	public static final int pg_logo_login = 0x7f0805ea;
	public static final int pg_logotype_login = 0x7f0805ec;
	public static final int photogrid_s = 0x7f0805ef;
	/**
	 * The six press shades are dark_circular 0x5f7, dark_circular_selector 0x5f8,
	 * dark_rect_radius2 0x5f9, dark_selector 0x5fa, light_circular 0x5fb and
	 * light_circular_selector 0x5fc. Light has no rect_radius2 or plain selector name, so a
	 * dark/light toggle built from strings finds a match only for the circular pair.
	 */
	public static final int press_shade_dark_circular = 0x7f0805f7;
	public static final int press_shade_dark_circular_selector = 0x7f0805f8;
	public static final int press_shade_dark_rect_radius2 = 0x7f0805f9;
	public static final int press_shade_dark_selector = 0x7f0805fa;
	public static final int press_shade_light_circular = 0x7f0805fb;
	public static final int press_shade_light_circular_selector = 0x7f0805fc;
	public static final int radio_btn_normal = 0x7f080600;
	public static final int radio_btn_sel = 0x7f080601;
	/**
	 * red_dot is 0x608 and red_dot_new_1 is 0x60a, with 0x609 left without a field. red_dot_new_3
	 * and red_dot_new_3_round are separate entries at 0x60c and 0x60d.
	 */
	public static final int red_dot = 0x7f080608;
	public static final int red_dot_new_1 = 0x7f08060a;
	public static final int red_dot_new_2 = 0x7f08060b;
	public static final int red_dot_new_3 = 0x7f08060c;
	public static final int red_dot_new_3_round = 0x7f08060d;
	/**
	 * The gallevio_imagelib_ block fills every entry number from 0x60e to 0x6e7, 218 fields with
	 * no gaps. It sits in ID order between red_dot_new_3_round and round_base, not where
	 * "gallevio" would fall alphabetically, so its IDs cannot be found by alphabetical position
	 * among the other names.
	 */
	public static final int gallevio_imagelib_auto_retouch_icon = 0x7f08060e;
	public static final int gallevio_imagelib_beautify_group_icon = 0x7f08060f;
	public static final int gallevio_imagelib_bg_camera_slidebar_selected = 0x7f080610;
	public static final int gallevio_imagelib_bg_camera_slidebar_selectedon = 0x7f080611;
	public static final int gallevio_imagelib_bg_confirm = 0x7f080612;
	public static final int gallevio_imagelib_bg_facemask = 0x7f080613;
	public static final int gallevio_imagelib_bg_popup = 0x7f080614;
	public static final int gallevio_imagelib_bg_popup_baseline = 0x7f080615;
	public static final int gallevio_imagelib_bg_popup_blue_splite_right = 0x7f080616;
	public static final int gallevio_imagelib_bg_popup_green = 0x7f080617;
	public static final int gallevio_imagelib_bg_round_corner = 0x7f080618;
	public static final int gallevio_imagelib_bg_slidebar_normal = 0x7f080619;
	public static final int gallevio_imagelib_bg_slidebar_selected = 0x7f08061a;
	public static final int gallevio_imagelib_bg_tile_white = 0x7f08061b;
	public static final int gallevio_imagelib_bg_titlebar_gray = 0x7f08061c;
	public static final int gallevio_imagelib_black_and_white_middle_icon = 0x7f08061d;
	public static final int gallevio_imagelib_black_and_white_thick_icon = 0x7f08061e;
	public static final int gallevio_imagelib_black_and_white_thin_filter = 0x7f08061f;
	public static final int gallevio_imagelib_blemish_newbie = 0x7f080620;
	/**
	 * The colour sets do not share one shape. blue has light_icon, mid, mid_icon, thick_icon and
	 * thin_icon. green and purple also have a plain thick. pink adds pink_middle beside pink_mid.
	 * red has only mid, mid_icon and thick_icon. yellow has mid, mid_icon, thick_icon and
	 * thin_icon. A name built from a colour and a weight may not exist.
	 */
	public static final int gallevio_imagelib_blue_light_icon = 0x7f080621;
	public static final int gallevio_imagelib_blue_mid = 0x7f080622;
	public static final int gallevio_imagelib_blue_mid_icon = 0x7f080623;
	public static final int gallevio_imagelib_blue_thick_icon = 0x7f080624;
	public static final int gallevio_imagelib_blue_thin_icon = 0x7f080625;
	public static final int gallevio_imagelib_border_seek_bar = 0x7f080626;
	public static final int gallevio_imagelib_btn_adjust_bg = 0x7f080627;
	public static final int gallevio_imagelib_btn_adjust_bg_opaque = 0x7f080628;
	public static final int gallevio_imagelib_btn_adjust_bg_split = 0x7f080629;
	public static final int gallevio_imagelib_btn_camera_photo_press = 0x7f08062a;
	public static final int gallevio_imagelib_btn_camera_switch_on_camera = 0x7f08062b;
	public static final int gallevio_imagelib_btn_camera_video_press = 0x7f08062c;
	public static final int gallevio_imagelib_btn_regulation = 0x7f08062d;
	public static final int gallevio_imagelib_btn_seekbar = 0x7f08062e;
	public static final int gallevio_imagelib_btn_selector_bottom = 0x7f08062f;
	public static final int gallevio_imagelib_btn_slidebar = 0x7f080630;
	public static final int gallevio_imagelib_btn_slidebar_pressed = 0x7f080631;
	public static final int gallevio_imagelib_btn_splite_left = 0x7f080632;
	public static final int gallevio_imagelib_btn_splite_right = 0x7f080633;
	public static final int gallevio_imagelib_bw_group_icon = 0x7f080634;
	public static final int gallevio_imagelib_bw_icon = 0x7f080635;
	public static final int gallevio_imagelib_camera_autofocus = 0x7f080636;
	public static final int gallevio_imagelib_camera_border_seek_bar = 0x7f080637;
	public static final int gallevio_imagelib_camera_btn_bg = 0x7f080638;
	public static final int gallevio_imagelib_camera_circle = 0x7f080639;
	public static final int gallevio_imagelib_camera_circleon = 0x7f08063a;
	public static final int gallevio_imagelib_camera_enlarge = 0x7f08063b;
	public static final int gallevio_imagelib_camera_layout_bottom_bg = 0x7f08063c;
	public static final int gallevio_imagelib_camera_reduce = 0x7f08063d;
	public static final int gallevio_imagelib_camera_seekbar = 0x7f08063e;
	public static final int gallevio_imagelib_cancel = 0x7f08063f;
	public static final int gallevio_imagelib_circular_bg = 0x7f080640;
	public static final int gallevio_imagelib_circular_normal = 0x7f080641;
	public static final int gallevio_imagelib_circular_pressed = 0x7f080642;
	/**
	 * The 32 clip entries run 0x643 to 0x662 in character order: clip_1, clip_10 to clip_19,
	 * clip_2, clip_20 to clip_29, clip_3, clip_30 to clip_32, then clip_4 to clip_9. Worked:
	 * clip_2 is 0x64e and clip_10 is 0x644, so index n is not 0x642 + n past clip_1.
	 */
	public static final int gallevio_imagelib_clip_1 = 0x7f080643;
	public static final int gallevio_imagelib_clip_10 = 0x7f080644;
	public static final int gallevio_imagelib_clip_11 = 0x7f080645;
	public static final int gallevio_imagelib_clip_12 = 0x7f080646;
	public static final int gallevio_imagelib_clip_13 = 0x7f080647;
	public static final int gallevio_imagelib_clip_14 = 0x7f080648;
	public static final int gallevio_imagelib_clip_15 = 0x7f080649;
	public static final int gallevio_imagelib_clip_16 = 0x7f08064a;
	public static final int gallevio_imagelib_clip_17 = 0x7f08064b;
	public static final int gallevio_imagelib_clip_18 = 0x7f08064c;
	public static final int gallevio_imagelib_clip_19 = 0x7f08064d;
	public static final int gallevio_imagelib_clip_2 = 0x7f08064e;
	public static final int gallevio_imagelib_clip_20 = 0x7f08064f;
	public static final int gallevio_imagelib_clip_21 = 0x7f080650;
	public static final int gallevio_imagelib_clip_22 = 0x7f080651;
	public static final int gallevio_imagelib_clip_23 = 0x7f080652;
	public static final int gallevio_imagelib_clip_24 = 0x7f080653;
	public static final int gallevio_imagelib_clip_25 = 0x7f080654;
	public static final int gallevio_imagelib_clip_26 = 0x7f080655;
	public static final int gallevio_imagelib_clip_27 = 0x7f080656;
	public static final int gallevio_imagelib_clip_28 = 0x7f080657;
	public static final int gallevio_imagelib_clip_29 = 0x7f080658;
	public static final int gallevio_imagelib_clip_3 = 0x7f080659;
	public static final int gallevio_imagelib_clip_30 = 0x7f08065a;
	public static final int gallevio_imagelib_clip_31 = 0x7f08065b;
	public static final int gallevio_imagelib_clip_32 = 0x7f08065c;
	public static final int gallevio_imagelib_clip_4 = 0x7f08065d;
	public static final int gallevio_imagelib_clip_5 = 0x7f08065e;
	public static final int gallevio_imagelib_clip_6 = 0x7f08065f;
	public static final int gallevio_imagelib_clip_7 = 0x7f080660;
	public static final int gallevio_imagelib_clip_8 = 0x7f080661;
	public static final int gallevio_imagelib_clip_9 = 0x7f080662;
	/**
	 * The coffee pair has only thick_icon and thin_icon (0x663, 0x664). texture_blue_thin and
	 * texture_coffee_thin, near the end of the block at 0x6dc and 0x6dd, are separate entries with
	 * their own names.
	 */
	public static final int gallevio_imagelib_coffee_thick_icon = 0x7f080663;
	public static final int gallevio_imagelib_coffee_thin_icon = 0x7f080664;
	public static final int gallevio_imagelib_color_pink_lip_table = 0x7f080665;
	public static final int gallevio_imagelib_color_table = 0x7f080666;
	public static final int gallevio_imagelib_compare_bg = 0x7f080667;
	public static final int gallevio_imagelib_crop_button_bg = 0x7f080668;
	public static final int gallevio_imagelib_crop_button_bg_cancel = 0x7f080669;
	public static final int gallevio_imagelib_crop_original_bg = 0x7f08066a;
	public static final int gallevio_imagelib_cropbg = 0x7f08066b;
	public static final int gallevio_imagelib_cropselectbg = 0x7f08066c;
	public static final int gallevio_imagelib_damp_icon = 0x7f08066d;
	public static final int gallevio_imagelib_dark_corner = 0x7f08066e;
	public static final int gallevio_imagelib_diana_icon = 0x7f08066f;
	public static final int gallevio_imagelib_face_sticker_download_ico = 0x7f080670;
	public static final int gallevio_imagelib_face_sticker_exit = 0x7f080671;
	public static final int gallevio_imagelib_face_update = 0x7f080672;
	public static final int gallevio_imagelib_facehint = 0x7f080673;
	public static final int gallevio_imagelib_facesticker_download_oval_bg = 0x7f080674;
	public static final int gallevio_imagelib_facesticker_download_oval_new_bg = 0x7f080675;
	public static final int gallevio_imagelib_fake_icon = 0x7f080676;
	public static final int gallevio_imagelib_film_icon = 0x7f080677;
	public static final int gallevio_imagelib_filter_default_icon = 0x7f080678;
	public static final int gallevio_imagelib_forest_icon = 0x7f080679;
	public static final int gallevio_imagelib_freecrop_undo_bg = 0x7f08067a;
	public static final int gallevio_imagelib_green_hook = 0x7f08067b;
	public static final int gallevio_imagelib_green_mid = 0x7f08067c;
	public static final int gallevio_imagelib_green_mid_icon = 0x7f08067d;
	public static final int gallevio_imagelib_green_thick = 0x7f08067e;
	public static final int gallevio_imagelib_green_thick_icon = 0x7f08067f;
	public static final int gallevio_imagelib_green_thin_icon = 0x7f080680;
	public static final int gallevio_imagelib_halo_group_icon = 0x7f080681;
	/**
	 * The ratio icons also sort as text, so gallevio_imagelib_icon_16to9 (0x7f080682) comes before
	 * icon_1to1 (0x7f080683), and icon_9to16 (0x7f08068c) comes last. Their IDs say nothing about
	 * the size of the ratio.
	 */
	public static final int gallevio_imagelib_icon_16to9 = 0x7f080682;
	public static final int gallevio_imagelib_icon_1to1 = 0x7f080683;
	/**
	 * Each ratio icon except 1to1 has its inverse among these fields, but the pairs are spaced
	 * unevenly: 2to3 and 3to2 are adjacent (0x684, 0x685), 3to4 and 4to3 are two apart (0x686,
	 * 0x688), and 16to9 and 9to16 are ten apart (0x682, 0x68c). Swapping orientation needs an
	 * explicit name for each side.
	 */
	public static final int gallevio_imagelib_icon_2to3 = 0x7f080684;
	public static final int gallevio_imagelib_icon_3to2 = 0x7f080685;
	public static final int gallevio_imagelib_icon_3to4 = 0x7f080686;
	public static final int gallevio_imagelib_icon_3to5 = 0x7f080687;
	public static final int gallevio_imagelib_icon_4to3 = 0x7f080688;
	public static final int gallevio_imagelib_icon_5to3 = 0x7f080689;
	public static final int gallevio_imagelib_icon_5to7 = 0x7f08068a;
	public static final int gallevio_imagelib_icon_7to5 = 0x7f08068b;
	public static final int gallevio_imagelib_icon_9to16 = 0x7f08068c;
	public static final int gallevio_imagelib_icon_adjust = 0x7f08068d;
	public static final int gallevio_imagelib_icon_back = 0x7f08068e;
	public static final int gallevio_imagelib_icon_blemishes = 0x7f08068f;
	public static final int gallevio_imagelib_icon_camera_longpress = 0x7f080690;
	public static final int gallevio_imagelib_icon_camerafilteroff = 0x7f080691;
	public static final int gallevio_imagelib_icon_cameraretake = 0x7f080692;
	public static final int gallevio_imagelib_icon_clip = 0x7f080693;
	/**
	 * icon_compare (0x694) and icon_compare_click (0x695) are a pair by name.
	 * gallevio_imagelib_compare_bg (0x667) lies elsewhere in the block and belongs to neither.
	 */
	public static final int gallevio_imagelib_icon_compare = 0x7f080694;
	public static final int gallevio_imagelib_icon_compare_click = 0x7f080695;
	public static final int gallevio_imagelib_icon_confirm = 0x7f080696;
	public static final int gallevio_imagelib_icon_contrast = 0x7f080697;
	public static final int gallevio_imagelib_icon_crop = 0x7f080698;
	public static final int gallevio_imagelib_icon_drawclip = 0x7f080699;
	public static final int gallevio_imagelib_icon_filter = 0x7f08069a;
	public static final int gallevio_imagelib_icon_funnyclip = 0x7f08069b;
	public static final int gallevio_imagelib_icon_handle = 0x7f08069c;
	public static final int gallevio_imagelib_icon_htw = 0x7f08069d;
	public static final int gallevio_imagelib_icon_hue = 0x7f08069e;
	public static final int gallevio_imagelib_icon_lightness = 0x7f08069f;
	public static final int gallevio_imagelib_icon_manully = 0x7f0806a0;
	public static final int gallevio_imagelib_icon_move_r = 0x7f0806a1;
	/**
	 * Several distinct entries carry "original": icon_original 0x6a2, look_original_icon 0x6b2,
	 * original 0x6bb, original_icon 0x6bc and originals 0x6bd. Each has its own ID, and none of
	 * them stands in for another.
	 */
	public static final int gallevio_imagelib_icon_original = 0x7f0806a2;
	public static final int gallevio_imagelib_icon_ratiofree = 0x7f0806a3;
	public static final int gallevio_imagelib_icon_restore = 0x7f0806a4;
	public static final int gallevio_imagelib_icon_saturation = 0x7f0806a5;
	public static final int gallevio_imagelib_icon_simpleclip = 0x7f0806a6;
	public static final int gallevio_imagelib_icon_smooth = 0x7f0806a7;
	public static final int gallevio_imagelib_icon_stop_tracker = 0x7f0806a8;
	public static final int gallevio_imagelib_icon_undo = 0x7f0806a9;
	public static final int gallevio_imagelib_icon_white_new = 0x7f0806aa;
	public static final int gallevio_imagelib_icon_wth = 0x7f0806ab;
	public static final int gallevio_imagelib_inkblue_icon = 0x7f0806ac;
	public static final int gallevio_imagelib_instant_icon = 0x7f0806ad;
	public static final int gallevio_imagelib_landscape_group_icon = 0x7f0806ae;
	public static final int gallevio_imagelib_london_icon = 0x7f0806af;
	public static final int gallevio_imagelib_lonely_icon = 0x7f0806b0;
	public static final int gallevio_imagelib_longpress_key_hint_bg = 0x7f0806b1;
	public static final int gallevio_imagelib_look_original_icon = 0x7f0806b2;
	public static final int gallevio_imagelib_lookup_orange_lip = 0x7f0806b3;
	public static final int gallevio_imagelib_mark_new3 = 0x7f0806b4;
	public static final int gallevio_imagelib_mode_bg = 0x7f0806b5;
	public static final int gallevio_imagelib_mode_text_color = 0x7f0806b6;
	public static final int gallevio_imagelib_moment_icon = 0x7f0806b7;
	public static final int gallevio_imagelib_mono_black_white = 0x7f0806b8;
	public static final int gallevio_imagelib_newbie_selfie_camera_swipe = 0x7f0806b9;
	public static final int gallevio_imagelib_oldphoto_icon = 0x7f0806ba;
	public static final int gallevio_imagelib_original = 0x7f0806bb;
	public static final int gallevio_imagelib_original_icon = 0x7f0806bc;
	public static final int gallevio_imagelib_originals = 0x7f0806bd;
	public static final int gallevio_imagelib_pink_mid = 0x7f0806be;
	public static final int gallevio_imagelib_pink_mid_icon = 0x7f0806bf;
	/**
	 * pink_middle (0x6c0) and pink_mid (0x6be) are two separate names with separate IDs. Code that
	 * builds "pink_" + weight reaches one or the other depending on which spelling it uses.
	 */
	public static final int gallevio_imagelib_pink_middle = 0x7f0806c0;
	public static final int gallevio_imagelib_pink_thick_icon = 0x7f0806c1;
	public static final int gallevio_imagelib_pink_thin_icon = 0x7f0806c2;
	public static final int gallevio_imagelib_pointer_photoclip = 0x7f0806c3;
	public static final int gallevio_imagelib_ponit = 0x7f0806c4;
	public static final int gallevio_imagelib_purple_mid = 0x7f0806c5;
	public static final int gallevio_imagelib_purple_mid_icon = 0x7f0806c6;
	public static final int gallevio_imagelib_purple_thick = 0x7f0806c7;
	public static final int gallevio_imagelib_purple_thick_icon = 0x7f0806c8;
	public static final int gallevio_imagelib_purple_thin_icon = 0x7f0806c9;
	public static final int gallevio_imagelib_radio_button = 0x7f0806ca;
	/**
	 * The red set stops at thick_icon (0x6cd). The next field is romance_icon at 0x6ce, so a
	 * lookup for a red thin icon finds no field in this class.
	 */
	public static final int gallevio_imagelib_red_mid = 0x7f0806cb;
	public static final int gallevio_imagelib_red_mid_icon = 0x7f0806cc;
	public static final int gallevio_imagelib_red_thick_icon = 0x7f0806cd;
	public static final int gallevio_imagelib_romance_icon = 0x7f0806ce;
	public static final int gallevio_imagelib_shadow_lit = 0x7f0806cf;
	public static final int gallevio_imagelib_shadow_med = 0x7f0806d0;
	public static final int gallevio_imagelib_shuffle = 0x7f0806d1;
	public static final int gallevio_imagelib_silence_icon = 0x7f0806d2;
	public static final int gallevio_imagelib_single_color_pink_icon = 0x7f0806d3;
	public static final int gallevio_imagelib_sketch = 0x7f0806d4;
	public static final int gallevio_imagelib_skintone_seek_bar = 0x7f0806d5;
	public static final int gallevio_imagelib_stannum_icon = 0x7f0806d6;
	/**
	 * gallevio_imagelib_star0001 and star0002 are neighbouring entries 0x06d7 and 0x06d8. As
	 * elsewhere, the digits belong to the name and are not offsets to step through.
	 */
	public static final int gallevio_imagelib_star0001 = 0x7f0806d7;
	public static final int gallevio_imagelib_star0002 = 0x7f0806d8;
	/**
	 * stars_anim (0x6d9) follows star0001 and star0002 in sort order and has its own name; it does
	 * not come from either of them.
	 */
	public static final int gallevio_imagelib_stars_anim = 0x7f0806d9;
	public static final int gallevio_imagelib_stickitem_bg = 0x7f0806da;
	public static final int gallevio_imagelib_sun_shine = 0x7f0806db;
	public static final int gallevio_imagelib_texture_blue_thin = 0x7f0806dc;
	public static final int gallevio_imagelib_texture_coffee_thin = 0x7f0806dd;
	public static final int gallevio_imagelib_texture_vintage_black_white = 0x7f0806de;
	public static final int gallevio_imagelib_vintage_black_white_icon = 0x7f0806df;
	public static final int gallevio_imagelib_vintage_group_icon = 0x7f0806e0;
	public static final int gallevio_imagelib_vintage_icon = 0x7f0806e1;
	public static final int gallevio_imagelib_violet_icon = 0x7f0806e2;
	public static final int gallevio_imagelib_volume_key_shutter_hint_bg = 0x7f0806e3;
	public static final int gallevio_imagelib_yellow_mid = 0x7f0806e4;
	public static final int gallevio_imagelib_yellow_mid_icon = 0x7f0806e5;
	public static final int gallevio_imagelib_yellow_thick_icon = 0x7f0806e6;
	public static final int gallevio_imagelib_yellow_thin_icon = 0x7f0806e7;
	/**
	 * Sorting puts round_corner_bg at 0x6e9 between round_base (0x6e8) and round_mid (0x6ea).
	 * round_top is 0x6ee, leaving 0x6eb to 0x6ed without fields, so here the top layer is six past
	 * the base.
	 */
	public static final int round_base = 0x7f0806e8;
	public static final int round_corner_bg = 0x7f0806e9;
	public static final int round_mid = 0x7f0806ea;
	public static final int round_top = 0x7f0806ee;
	public static final int seekbar_text_background = 0x7f0806f8;
	public static final int shape_dialog_viewpager_background = 0x7f0806fe;
	public static final int shape_icon_select = 0x7f0806ff;
	public static final int shape_splash_login_background = 0x7f080702;
	/**
	 * stamp2 base/mid/top take 0x70f to 0x711, ahead of stamp base/mid/top at 0x712 to 0x714,
	 * because '2' (0x32) sorts before '_' (0x5f). stamp_X is stamp2_X + 3 for these names.
	 */
	public static final int stamp2_base = 0x7f08070f;
	public static final int stamp2_mid = 0x7f080710;
	public static final int stamp2_top = 0x7f080711;
	public static final int stamp_base = 0x7f080712;
	public static final int stamp_mid = 0x7f080713;
	public static final int stamp_top = 0x7f080714;
	public static final int surpass = 0x7f08071d;
	public static final int thermal_simulation_mapping = 0x7f080728;
	public static final int toast_bg_arrow = 0x7f08072a;
	public static final int tool_btn_home_free = 0x7f08072c;
	public static final int tool_btn_home_grid = 0x7f08072d;
	public static final int tool_btn_home_single = 0x7f08072e;
	public static final int tooltip_frame_dark = 0x7f08072f;
	public static final int tooltip_frame_light = 0x7f080730;
	public static final int transparent = 0x7f08073b;
	/**
	 * The four triangles take 0x73c to 0x73f in the order bottom, left, right, top, which is
	 * alphabetical. The order of the IDs does not follow any direction.
	 */
	public static final int triangle_bottom = 0x7f08073c;
	public static final int triangle_left = 0x7f08073d;
	public static final int triangle_right = 0x7f08073e;
	public static final int triangle_top = 0x7f08073f;
	public static final int unblock_btn_bg = 0x7f080746;
	public static final int uploading_progressbar = 0x7f08074b;
	public static final int view_gradient = 0x7f08074f;
	public static final int watermark_edit_icon_bg = 0x7f080754;
	public static final int white_bg_corner = 0x7f080756;
	/**
	 * The wow_clip_create set is btn_bg 0x757, normal 0x758 and press 0x759, and
	 * wow_clip_tips_indicator at 0x75a is the highest ID in the class. Related names such as
	 * img_wowfilter_clip_added (0x52c) and ic_wow_limit (0x436) sit far earlier.
	 */
	public static final int wow_clip_create_btn_bg = 0x7f080757;
	public static final int wow_clip_create_normal = 0x7f080758;
	public static final int wow_clip_create_press = 0x7f080759;
	public static final int wow_clip_tips_indicator = 0x7f08075a;

}
