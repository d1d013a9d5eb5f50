/*
 * Maps drawable names to fixed int resource ids, so code can name a drawable by field instead of
 * by raw number. Every field but one is a constant set where it is declared. The exception,
 * thermal_simulation_mapping, is declared blank and assigned in the static block at the end, which
 * makes it the only field read from this class at run time rather than copied into callers. Values
 * rise strictly in declaration order, and all share the upper 16 bits 0x7f08, differing only in
 * the low 16 bits. No methods or mutable state exist: the class is a flat table read by static
 * field access.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Declares only static fields and no constructor, so Java supplies a public no-argument one; an
 * instance would hold nothing, and every id is reached as R$drawable.name. The dollar sign is part
 * of this top-level class's name, so references must spell R$drawable exactly. Being final, the
 * class cannot be subclassed to add or shadow ids. It declares 510 fields, one per numbered line
 * from here to white_bg_corner.
 */
public final class R$drawable {
  /**
   * Each field initialised in place here is a compile-time constant, so javac copies the literal
   * into every class that reads it. Editing a value in this class without recompiling those
   * readers leaves them holding the old number. This first entry, 0x7f080006, is 2131230726 in
   * decimal and is the smallest id in the table. From here through
   * accessibility_tutorial_dialog_top_bkg the low bits run from 0x0006 to 0x0059 without a gap: 84
   * ids for 84 lines.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  public static final int abc_action_bar_item_background_material = 0x7f080007;
  public static final int abc_btn_borderless_material = 0x7f080008;
  public static final int abc_btn_check_material = 0x7f080009;
  /**
   * The _000 and _015 suffixes here, like _00001 and _00012 below, belong to separate entries that
   * are one apart (0x0a and 0x0b). Nothing in the value encodes the digits of the name, so an id
   * cannot be computed from a suffix number.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
  public static final int abc_btn_colored_material = 0x7f08000c;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
  public static final int abc_btn_radio_material = 0x7f08000e;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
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
   * Each of the 16dp, 36dp and 48dp names has its own id (low byte 0x25, 0x26, 0x27). Choosing a
   * variant means choosing a field, because the value carries only its position in this table.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080025;
  public static final int abc_ic_star_black_36dp = 0x7f080026;
  public static final int abc_ic_star_black_48dp = 0x7f080027;
  public static final int abc_ic_star_half_black_16dp = 0x7f080028;
  public static final int abc_ic_star_half_black_36dp = 0x7f080029;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
  public static final int abc_ic_voice_search_api_material = 0x7f08002b;
  public static final int abc_item_background_holo_dark = 0x7f08002c;
  public static final int abc_item_background_holo_light = 0x7f08002d;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
  public static final int abc_list_focused_holo = 0x7f08002f;
  public static final int abc_list_longpressed_holo = 0x7f080030;
  public static final int abc_list_pressed_holo_dark = 0x7f080031;
  public static final int abc_list_pressed_holo_light = 0x7f080032;
  /**
   * The _dark and _light pairs sit next to each other only because the names sort that way. Here
   * _dark takes 0x33 and _light 0x34, but a caller should still look up each name rather than add
   * one to the other.
   */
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
  /**
   * abc_vector_test is an ordinary entry, 0x7f080058, and follows the same rules as its
   * neighbours.
   */
  public static final int abc_vector_test = 0x7f080058;
  public static final int accessibility_tutorial_dialog_top_bkg = 0x7f080059;
  /**
   * The unbroken run ends here. accessibility_tutorial_dialog_top_bkg is 0x7f080059 and angle_base
   * is 0x7f08006b, 18 higher. Neighbouring names therefore do not imply neighbouring ids, and no
   * id should be derived by adding an offset to another.
   */
  public static final int angle_base = 0x7f08006b;
  public static final int angle_mid = 0x7f08006c;
  public static final int angle_top = 0x7f08006d;
  /**
   * The two password entries are adjacent (0x70, 0x71), yet the step from angle_top at 0x6d is 3,
   * which shows again that gaps can appear between any two lines.
   */
  public static final int avd_hide_password = 0x7f080070;
  public static final int avd_show_password = 0x7f080071;
  public static final int base_loading_area = 0x7f080077;
  /**
   * Order follows the characters of the name, not the numbers inside it. bg_2_10_i through
   * bg_2_13_i take 0x78 to 0x7b and come before bg_2_1_i at 0x7c, because the digit '0' (0x30)
   * sorts ahead of '_' (0x5f) at the position where "bg_2_1" and "bg_2_10" first differ.
   */
  public static final int bg_2_10_i = 0x7f080078;
  public static final int bg_2_11_i = 0x7f080079;
  public static final int bg_2_12_i = 0x7f08007a;
  public static final int bg_2_13_i = 0x7f08007b;
  /**
   * For bg_2_n with n from 1 to 9, the low byte is 0x7b + n: n = 1 gives 0x7c and n = 9 gives
   * 0x84. That formula fails for n = 10 to 13, which sit at 0x78 to 0x7b, so a loop over the
   * series must look up each field by name.
   */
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
   * The 3-series repeats the pattern. bg_3_10_i is 0x85 and bg_3_11_i is 0x86, then bg_3_1_i
   * through bg_3_9_i take 0x87 to 0x8f. An offset rule of 0x86 + n fits n = 1 to 9, but at n = 10
   * it yields 0x90, which is bg_back's id, instead of 0x85.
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
   * bg_back (0x90) and bg_blue (0x92) are two apart although no line lies between them.
   */
  public static final int bg_back = 0x7f080090;
  public static final int bg_blue = 0x7f080092;
  /**
   * The border series uses the same text ordering: bg_border_10_i is 0x94, then bg_border_1_i
   * through bg_border_9_i take 0x95 to 0x9d. For n from 1 to 9 the low byte is 0x94 + n, and the
   * tenth entry sits below the first.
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
  /**
   * The detail-dialog entries run 0xa0 to 0xa2. The permission-button entries below start at 0xa7,
   * five higher.
   */
  public static final int bg_detail_dialog = 0x7f0800a0;
  public static final int bg_detail_dialog_progressbar = 0x7f0800a1;
  public static final int bg_detail_dialog_progressbar_normal = 0x7f0800a2;
  public static final int bg_permission_btn_normal = 0x7f0800a7;
  public static final int bg_permission_btn_pressed = 0x7f0800a8;
  public static final int bg_permission_btn_selector = 0x7f0800a9;
  public static final int bg_popmenu_black = 0x7f0800ab;
  public static final int bg_popmenu_grey = 0x7f0800ac;
  public static final int bg_popmenu_white = 0x7f0800ad;
  /**
   * bg_popup_blue_splite_right (0xb0) follows bg_popmenu_white (0xad) with a step of 3. The two
   * premium-plan selectors that follow are consecutive at 0xb1 and 0xb2.
   */
  public static final int bg_popup_blue_splite_right = 0x7f0800b0;
  public static final int bg_premium_plan_monthly_btn_selector = 0x7f0800b1;
  public static final int bg_premium_plan_yearly_btn_selector = 0x7f0800b2;
  /**
   * The four slidebar names span 0xb9 to 0xbc. Each _normal name precedes its _selected partner
   * only because 'n' sorts before 's'.
   */
  public static final int bg_slidebar_light_green_normal = 0x7f0800b9;
  public static final int bg_slidebar_light_green_selected = 0x7f0800ba;
  public static final int bg_slidebar_normal = 0x7f0800bb;
  public static final int bg_slidebar_selected = 0x7f0800bc;
  public static final int bg_store_manager_item_remove_btn = 0x7f0800bd;
  public static final int bg_whatsnew = 0x7f0800c8;
  /**
   * border_seek_bar (0xce) and its _light_green form (0xcf) are adjacent only because one name is
   * a prefix of the other.
   */
  public static final int border_seek_bar = 0x7f0800ce;
  public static final int border_seek_bar_light_green = 0x7f0800cf;
  /**
   * Each box_ name appears with and without _save, interleaved alphabetically: box_base 0xd0,
   * box_base_save 0xd1, box_mid 0xd2, box_mid_save 0xd3, box_top 0xd4, box_top_save 0xd5. Here a
   * _save id is its plain id plus one, but that comes from how these names happen to sort, not
   * from any rule the table keeps.
   */
  public static final int box_base = 0x7f0800d0;
  public static final int box_base_save = 0x7f0800d1;
  public static final int box_mid = 0x7f0800d2;
  public static final int box_mid_save = 0x7f0800d3;
  public static final int box_top = 0x7f0800d4;
  public static final int box_top_save = 0x7f0800d5;
  /**
   * From box_top_save at 0xd5 to btn_back at 0xe6 the step is 17.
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
   * Shared prefixes do not give consecutive ids. The btn_oval_ entries are 0x102, 0x103 and then
   * 0x107.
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
  /**
   * camera_result_page_save_btn_bg is 0x127, six above btn_splite_righthalf at 0x121.
   */
  public static final int camera_result_page_save_btn_bg = 0x7f080127;
  public static final int challenge_banner_default_img = 0x7f08012d;
  public static final int challenge_gradient_bg = 0x7f08012e;
  public static final int cleavage_item_rest = 0x7f080132;
  public static final int cleavage_item_selected = 0x7f080133;
  /**
   * The values jump from cleavage_item_selected at 0x133 to 0x1eb here, 184 higher. The next name
   * after 0x1ec is at 0x230, a further 68.
   */
  public static final int cloudlib_icon_video_loading = 0x7f0801eb;
  public static final int cloudlib_icon_video_play = 0x7f0801ec;
  public static final int cloudlib_video_play_indicator = 0x7f080230;
  /**
   * The cmadsdk_ and cms_ entries run unbroken from 0x238 to 0x240, nine ids for nine lines.
   */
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
   * The block of names starting here runs unbroken from 0x246 to 0x261: 28 entries on 28 lines.
   * Within that range, id = 0x7f080246 + (position in the block counted from zero), so the last
   * entry is 0x246 + 27 = 0x261.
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
  /**
   * The common_ names continue straight on from 0x262 to 0x274, 19 entries with no gap from the
   * block above. Each _focused, _normal and _normal_background variant is its own id.
   */
  public static final int common_full_open_on_phone = 0x7f080262;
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
  /**
   * compound_eyes (0x275) is followed by corner_base at 0x27b, six higher.
   */
  public static final int compound_eyes = 0x7f080275;
  /**
   * Triples ending in _base, _mid and _top sort in that order because 'b' < 'm' < 't'. In the
   * corner_ triple they are consecutive (0x27b, 0x27c, 0x27d), as in the angle_, dot_ and lace_
   * triples, but that adjacency is not true of every triple in the table.
   */
  public static final int corner_base = 0x7f08027b;
  public static final int corner_mid = 0x7f08027c;
  public static final int corner_top = 0x7f08027d;
  public static final int cta_pressed_venus_filter = 0x7f08027e;
  public static final int cta_venus_filter = 0x7f08027f;
  /**
   * dark_gradient_bg (0x282) and db_gallerywall (0x283) are consecutive. The next value, at
   * design_bottom_navigation_item_background, is 0x2ab, 40 higher.
   */
  public static final int dark_gradient_bg = 0x7f080282;
  public static final int db_gallerywall = 0x7f080283;
  /**
   * The design_ entries and the dialog_ and dot_ names after them run unbroken from 0x2ab to
   * 0x2b6. downloadspliteline then skips one value to 0x2b8.
   */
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
  public static final int downloadspliteline = 0x7f0802b8;
  /**
   * feedback_dialog_content_bg at 0x300 is 72 above downloadspliteline at 0x2b8.
   */
  public static final int feedback_dialog_content_bg = 0x7f080300;
  public static final int feedback_dialog_email_bg = 0x7f080301;
  public static final int feedback_iconfont_color = 0x7f080302;
  /**
   * The folder_ names span 0x30b to 0x30f. folder_s0, folder_s2 and folder_s3 are consecutive even
   * though their digits skip 1, so a digit in a name says nothing about the distance between ids.
   */
  public static final int folder_back_selector = 0x7f08030b;
  public static final int folder_back_selector_new = 0x7f08030c;
  public static final int folder_s0 = 0x7f08030d;
  public static final int folder_s2 = 0x7f08030e;
  public static final int folder_s3 = 0x7f08030f;
  public static final int follow_btn_drawable = 0x7f080310;
  public static final int font_download_progressbar = 0x7f080313;
  public static final int foucus_mask_circle = 0x7f080315;
  public static final int foucus_mask_linear = 0x7f080316;
  /**
   * gallerywall_rounded_btn at 0x3d1 is 187 above foucus_mask_linear at 0x316, the second-largest
   * step between neighbouring lines after the one at round_base.
   */
  public static final int gallerywall_rounded_btn = 0x7f0803d1;
  public static final int gallerywall_rounded_btn_press = 0x7f0803d2;
  public static final int googleg_disabled_color_18 = 0x7f0803d7;
  public static final int googleg_standard_color_18 = 0x7f0803d8;
  public static final int green_bg_corner = 0x7f0803db;
  public static final int grey_bg_corner = 0x7f0803dc;
  public static final int grey_bg_dialog = 0x7f0803dd;
  /**
   * The overscroll pair at 0x3df and 0x3e0 is followed by the home_ entries at 0x3e2, 0x3e3 and
   * 0x3e5, which are not consecutive.
   */
  public static final int hlv_overscroll_edge = 0x7f0803df;
  public static final int hlv_overscroll_glow = 0x7f0803e0;
  public static final int home_free_white = 0x7f0803e2;
  public static final int home_grid_white = 0x7f0803e3;
  public static final int home_single_white = 0x7f0803e5;
  /**
   * The ic_ names are scattered between 0x3eb and 0x436 with uneven steps: for example ic_clip_on
   * is 0x3f2, then ic_inorder is 0x3fd.
   */
  public static final int ic_breast_scale = 0x7f0803eb;
  public static final int ic_clip_off = 0x7f0803f1;
  public static final int ic_clip_on = 0x7f0803f2;
  public static final int ic_inorder = 0x7f0803fd;
  public static final int ic_new = 0x7f080405;
  public static final int ic_notification = 0x7f080407;
  public static final int ic_playall = 0x7f08040b;
  public static final int ic_refresh = 0x7f08040e;
  public static final int ic_remove = 0x7f08040f;
  /**
   * The eight thumbnail watermark names are consecutive from 0x41e to 0x425. With single-digit
   * suffixes, numeric and text order agree, so ic_thumbnail_watermark_n equals 0x7f08041d + n for
   * n from 1 to 5. That holds only for the values as currently listed.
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
  public static final int ico_store = 0x7f08043f;
  /**
   * icon is 0x7f080440, which is 2131231808 in decimal, the form an id usually takes when printed
   * as an int.
   */
  public static final int icon = 0x7f080440;
  public static final int icon_ad = 0x7f08044e;
  public static final int icon_back = 0x7f080459;
  public static final int icon_broken = 0x7f080460;
  public static final int icon_cancel = 0x7f080461;
  /**
   * icon_cancel is 0x461 and icon_cancel_r is 0x463. The _pressed variants below, such as
   * icon_clear_gray_pressed at 0x467, are separate ids, one above their plain forms here.
   */
  public static final int icon_cancel_r = 0x7f080463;
  public static final int icon_clear_gray = 0x7f080466;
  public static final int icon_clear_gray_pressed = 0x7f080467;
  public static final int icon_dialog_refresh = 0x7f08046d;
  public static final int icon_dialogrefresh = 0x7f08046e;
  public static final int icon_dialogrefresh_pressed = 0x7f08046f;
  public static final int icon_download = 0x7f080473;
  public static final int icon_hidepassword = 0x7f080492;
  public static final int icon_hot = 0x7f080497;
  public static final int icon_hot_off = 0x7f080498;
  public static final int icon_left_back = 0x7f0804a2;
  public static final int icon_light = 0x7f0804a3;
  public static final int icon_menu = 0x7f0804a7;
  public static final int icon_new = 0x7f0804b3;
  public static final int icon_parent = 0x7f0804bc;
  public static final int icon_showpassword = 0x7f0804db;
  public static final int icon_tilt_shift = 0x7f0804f2;
  /**
   * The two permission images (0x519, 0x51a) run straight into the img_pg_watermark_ series, 0x51b
   * to 0x521, then img_premium_plan at 0x522.
   */
  public static final int img_permission_camera = 0x7f080519;
  public static final int img_permission_photo = 0x7f08051a;
  public static final int img_pg_watermark_1 = 0x7f08051b;
  public static final int img_pg_watermark_2 = 0x7f08051c;
  public static final int img_pg_watermark_3 = 0x7f08051d;
  public static final int img_pg_watermark_4 = 0x7f08051e;
  public static final int img_pg_watermark_5 = 0x7f08051f;
  public static final int img_pg_watermark_customized = 0x7f080520;
  public static final int img_pg_watermark_meme = 0x7f080521;
  public static final int img_premium_plan = 0x7f080522;
  public static final int img_watermark_edit = 0x7f080528;
  public static final int indicator_play = 0x7f08052e;
  /**
   * lace_ is another _base, _mid, _top triple with consecutive ids, 0x536 to 0x538.
   */
  public static final int lace_base = 0x7f080536;
  public static final int lace_mid = 0x7f080537;
  public static final int lace_top = 0x7f080538;
  public static final int list_selector = 0x7f08053d;
  public static final int lottery_entrance_bottom = 0x7f080558;
  public static final int lottery_entrance_pointor = 0x7f080559;
  public static final int mark_new3 = 0x7f08055f;
  /**
   * From here through the end of the next prefix group the ids run unbroken from 0x562 to 0x5ab:
   * 74 entries on 74 lines.
   */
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
   * Names ending _nor, _selected and _disabled are distinct entries. For the backward group they
   * take 0x56d, 0x56e and 0x56c, with the _disabled form lowest because 'd' sorts first.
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
  /**
   * navigation_empty_icon at 0x5ae follows the unbroken run above after a step of 3.
   */
  public static final int navigation_empty_icon = 0x7f0805ae;
  /**
   * The notification_ entries run from 0x5b2 to 0x5c3, except that notification_template_icon_bg
   * (0x5bf) is two above notification_icon_background (0x5bd).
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
   * oldphoto1_ and oldphoto2_ are consecutive triples, 0x5c5 to 0x5ca, in base, mid, top order.
   */
  public static final int oldphoto1_base = 0x7f0805c5;
  public static final int oldphoto1_mid = 0x7f0805c6;
  public static final int oldphoto1_top = 0x7f0805c7;
  public static final int oldphoto2_base = 0x7f0805c8;
  public static final int oldphoto2_mid = 0x7f0805c9;
  public static final int oldphoto2_top = 0x7f0805ca;
  /**
   * p2_1 is 0x5ce, then p2_10 to p2_13 take 0x5cf to 0x5d2, then p2_2 to p2_9 take 0x5d3 to 0x5da.
   * For n from 2 to 9 the id is 0x7f0805d1 + n, but p2_1 and the two-digit names break that rule.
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
  /**
   * p3_ follows the same text order: p3_1 at 0x5db, p3_10 at 0x5dc, p3_11 at 0x5dd, then p3_2 to
   * p3_9 at 0x5de to 0x5e5.
   */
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
  /**
   * pg_ic_see_all_arrow (0x5e8), pg_logo_login (0x5ea) and pg_logotype_login (0x5ec) are each two
   * apart.
   */
  public static final int pg_ic_see_all_arrow = 0x7f0805e8;
  public static final int pg_logo_login = 0x7f0805ea;
  public static final int pg_logotype_login = 0x7f0805ec;
  public static final int photogrid_s = 0x7f0805ef;
  /**
   * The six press_shade_ names are consecutive from 0x5f7 to 0x5fc. Each _selector form sits right
   * after its base name only because of sort order.
   */
  public static final int press_shade_dark_circular = 0x7f0805f7;
  public static final int press_shade_dark_circular_selector = 0x7f0805f8;
  public static final int press_shade_dark_rect_radius2 = 0x7f0805f9;
  public static final int press_shade_dark_selector = 0x7f0805fa;
  public static final int press_shade_light_circular = 0x7f0805fb;
  public static final int press_shade_light_circular_selector = 0x7f0805fc;
  /**
   * red_dot is 0x608 and red_dot_new_1 is 0x60a. The _new_ series then runs 0x60a to 0x60d, with
   * _round after _new_3.
   */
  public static final int red_dot = 0x7f080608;
  public static final int red_dot_new_1 = 0x7f08060a;
  public static final int red_dot_new_2 = 0x7f08060b;
  public static final int red_dot_new_3 = 0x7f08060c;
  public static final int red_dot_new_3_round = 0x7f08060d;
  /**
   * This triple is not adjacent. round_base is 0x6e8, round_corner_bg sits between at 0x6e9,
   * round_mid is 0x6ea and round_top is 0x6ee. Base, mid and top ids must each be read from their
   * own field. The step up from red_dot_new_3_round at 0x60d to round_base is 219, the largest
   * between neighbouring lines in the table.
   */
  public static final int round_base = 0x7f0806e8;
  public static final int round_corner_bg = 0x7f0806e9;
  public static final int round_mid = 0x7f0806ea;
  public static final int round_top = 0x7f0806ee;
  /**
   * seekbar_text_background (0x6f8), shape_dialog_viewpager_background (0x6fe) and
   * shape_splash_login_background (0x702) are spaced unevenly.
   */
  public static final int seekbar_text_background = 0x7f0806f8;
  public static final int shape_dialog_viewpager_background = 0x7f0806fe;
  public static final int shape_splash_login_background = 0x7f080702;
  /**
   * stamp2_ sorts ahead of stamp_ because '2' (0x32) precedes '_' (0x5f). So stamp2_base,
   * stamp2_mid and stamp2_top are 0x70f to 0x711, and stamp_base through stamp_top are 0x712 to
   * 0x714.
   */
  public static final int stamp2_base = 0x7f08070f;
  public static final int stamp2_mid = 0x7f080710;
  public static final int stamp2_top = 0x7f080711;
  public static final int stamp_base = 0x7f080712;
  public static final int stamp_mid = 0x7f080713;
  public static final int stamp_top = 0x7f080714;
  /**
   * surpass, at 0x71d, is the last id that thermal_simulation_mapping must stay above to keep the
   * ascending order.
   */
  public static final int surpass = 0x7f08071d;
  /**
   * Declared blank, so it is not a constant expression. It cannot serve as a switch case label,
   * and javac does not copy its value into other classes: each read loads it from this class. Its
   * value, 0x7f080728, is assigned in the static block below and lies between surpass (0x71d) and
   * tool_btn_home_free (0x72c), so the strictly ascending order holds here too.
   */
  public static final int thermal_simulation_mapping;
  /**
   * tool_btn_home_free, _grid and _single are consecutive from 0x72c to 0x72e, and the two tooltip
   * frames follow at 0x72f and 0x730.
   */
  public static final int tool_btn_home_free = 0x7f08072c;
  public static final int tool_btn_home_grid = 0x7f08072d;
  public static final int tool_btn_home_single = 0x7f08072e;
  public static final int tooltip_frame_dark = 0x7f08072f;
  public static final int tooltip_frame_light = 0x7f080730;
  /**
   * transparent is 0x73b. The four triangle_ names follow consecutively from 0x73c to 0x73f, in
   * bottom, left, right, top order.
   */
  public static final int transparent = 0x7f08073b;
  public static final int triangle_bottom = 0x7f08073c;
  public static final int triangle_left = 0x7f08073d;
  public static final int triangle_right = 0x7f08073e;
  public static final int triangle_top = 0x7f08073f;
  /**
   * unblock_btn_bg (0x746), uploading_progressbar (0x74b) and view_gradient (0x74f) are spaced by
   * 5 and 4.
   */
  public static final int unblock_btn_bg = 0x7f080746;
  public static final int uploading_progressbar = 0x7f08074b;
  public static final int view_gradient = 0x7f08074f;
  public static final int watermark_edit_icon_bg = 0x7f080754;
  /**
   * The last and largest entry: 0x7f080756, which is 2131232598 in decimal. Every id in the table
   * therefore lies between 2131230726 and 2131232598. All are positive ints, and none is zero.
   */
  public static final int white_bg_corner = 0x7f080756;

  static {
    // Runs once, during class initialisation. Reading thermal_simulation_mapping triggers that
    // initialisation, whereas reading any of the in-place constants does not, because their values
    // are already copied into the reader. The assignment must stay the field's only one, since
    // Java allows a blank static final to be set exactly once.
    thermal_simulation_mapping = 0x7f080728;
  }
}
