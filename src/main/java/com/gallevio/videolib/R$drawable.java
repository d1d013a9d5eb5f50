/*
 * Binds names to fixed int values through public static final fields and does nothing else. There
 * are no methods, no instance state and nothing that changes, so no call order matters. Android
 * code can pass these ints to resource calls that take an int id, such as
 * Resources.getDrawable(int) or View.setBackgroundResource(int). Read top to bottom, the values
 * rise strictly from 2131230726 to 2131232602, in runs of consecutive numbers broken by gaps, so
 * every field holds a distinct number. Each field is a Java constant variable, so code that reads
 * one has the number built in, and a changed value here reaches that code only when it is rebuilt.
 */
package com.gallevio.videolib;

/**
 * Declared final and with no constructor written, so Java supplies a public no-argument
 * constructor but rules out subclassing. An instance would carry no state, since every field is
 * static. Because the values are distinct, any of them can serve together as case labels in one
 * switch statement; Java rejects two labels with the same constant.
 */
public final class R$drawable {
        /**
         * Opens a run in which each field is exactly one above the one before, from 2131230726
         * through 2131230809. Inside such a run the value tracks position: abc_btn_check_material,
         * three fields further down, is 2131230726 + 3 = 2131230729. The order follows the
         * character order of the names, so a new name placed among these would shift every later
         * value in the run.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        /**
         * The digits at the end of a name are not offsets. abc_btn_check_to_on_mtrl_000 is
         * 2131230730 and the _015 field right after it is 2131230731, one apart rather than
         * fifteen. The radio pair below (2131230735, 2131230736) and the switch pair with suffixes
         * 00001 and 00012 (2131230737, 2131230738) follow the same pattern.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        /**
         * The three abc_ic_star_black fields take 2131230757, 2131230758 and 2131230759 for 16dp,
         * 36dp and 48dp. All three come before the half_black set at 2131230760 to 2131230762
         * because 'b' sorts before 'h'. Picking one of the six by size and fill therefore means
         * naming the field, not adding a size-based step.
         */
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        /**
         * Dark and light variants sit at adjacent values with dark first, since 'd' sorts before
         * 'l'. Examples are this pair (2131230764, 2131230765) and the selector pairs below
         * (2131230771 and 2131230772, 2131230773 and 2131230774, 2131230775 and 2131230776).
         */
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        /**
         * The next field is one higher at 2131230809, and then angle_base jumps to 2131230827. The
         * 17 values from 2131230810 through 2131230826 therefore belong to no field in this class.
         * A scan over a numeric range will meet such holes throughout the listing.
         */
        public static final int abc_vector_test = 2131230808;
        public static final int accessibility_tutorial_dialog_top_bkg = 2131230809;
        /**
         * angle_base, angle_mid and angle_top take three consecutive values, 2131230827 to
         * 2131230829, in base, mid, top order. The same three names recur below for corner, dot,
         * lace, oldphoto1, oldphoto2, round and stamp. Not every trio is consecutive, so in
         * general the mid and top values cannot be found by adding 1 and 2 to base.
         */
        public static final int angle_base = 2131230827;
        public static final int angle_mid = 2131230828;
        public static final int angle_top = 2131230829;
        /**
         * 2131230830 and 2131230831 have no field here, so the two avd_ fields start at
         * 2131230832. After five more free values, base_loading_area sits at 2131230839.
         */
        public static final int avd_hide_password = 2131230832;
        public static final int avd_show_password = 2131230833;
        public static final int base_loading_area = 2131230839;
        /**
         * The thirteen bg_2_ fields fill 2131230840 to 2131230852 in the character order of their
         * names. Because '0' (48) sorts before '_' (95), bg_2_10_i precedes bg_2_1_i. Tracing
         * index n to a value: n = 10 to 13 give 2131230840 to 2131230843, n = 1 gives 2131230844
         * and n = 9 gives 2131230852. No single formula base + n covers the family.
         */
        public static final int bg_2_10_i = 2131230840;
        public static final int bg_2_11_i = 2131230841;
        public static final int bg_2_12_i = 2131230842;
        public static final int bg_2_13_i = 2131230843;
        public static final int bg_2_1_i = 2131230844;
        public static final int bg_2_2_i = 2131230845;
        public static final int bg_2_3_i = 2131230846;
        public static final int bg_2_4_i = 2131230847;
        public static final int bg_2_5_i = 2131230848;
        public static final int bg_2_6_i = 2131230849;
        public static final int bg_2_7_i = 2131230850;
        public static final int bg_2_8_i = 2131230851;
        public static final int bg_2_9_i = 2131230852;
        /**
         * The eleven bg_3_ fields follow the same rule. bg_3_10_i is 2131230853, bg_3_11_i is
         * 2131230854, and bg_3_1_i through bg_3_9_i follow at 2131230855 to 2131230863. The family
         * continues directly from bg_2_9_i, and bg_back at 2131230864 extends the same run to 25
         * consecutive values.
         */
        public static final int bg_3_10_i = 2131230853;
        public static final int bg_3_11_i = 2131230854;
        public static final int bg_3_1_i = 2131230855;
        public static final int bg_3_2_i = 2131230856;
        public static final int bg_3_3_i = 2131230857;
        public static final int bg_3_4_i = 2131230858;
        public static final int bg_3_5_i = 2131230859;
        public static final int bg_3_6_i = 2131230860;
        public static final int bg_3_7_i = 2131230861;
        public static final int bg_3_8_i = 2131230862;
        public static final int bg_3_9_i = 2131230863;
        /**
         * 2131230865 and 2131230867 belong to no field, which leaves bg_blue alone at 2131230866.
         */
        public static final int bg_back = 2131230864;
        public static final int bg_blue = 2131230866;
        /**
         * The ten bg_border_ fields are consecutive from 2131230868 to 2131230877, with
         * bg_border_10_i first. For n from 1 to 9 the value is 2131230868 + n, so n = 4 gives
         * 2131230872. For n = 10 the value is 2131230868 itself, not 2131230878.
         */
        public static final int bg_border_10_i = 2131230868;
        public static final int bg_border_1_i = 2131230869;
        public static final int bg_border_2_i = 2131230870;
        public static final int bg_border_3_i = 2131230871;
        public static final int bg_border_4_i = 2131230872;
        public static final int bg_border_5_i = 2131230873;
        public static final int bg_border_6_i = 2131230874;
        public static final int bg_border_7_i = 2131230875;
        public static final int bg_border_8_i = 2131230876;
        public static final int bg_border_9_i = 2131230877;
        /**
         * The three bg_detail_dialog fields take 2131230880 to 2131230882 after the free values
         * 2131230878 and 2131230879. The _progressbar name is a prefix of _progressbar_normal, and
         * the shorter name gets the lower value, as it does wherever one name extends another.
         */
        public static final int bg_detail_dialog = 2131230880;
        public static final int bg_detail_dialog_progressbar = 2131230881;
        public static final int bg_detail_dialog_progressbar_normal = 2131230882;
        /**
         * Four free values, 2131230883 to 2131230886, come before this trio. _normal, _pressed and
         * _selector take 2131230887, 2131230888 and 2131230889 in name order, so the selector
         * field sits after both states in value as well.
         */
        public static final int bg_permission_btn_normal = 2131230887;
        public static final int bg_permission_btn_pressed = 2131230888;
        public static final int bg_permission_btn_selector = 2131230889;
        /**
         * The bg_popmenu_ fields take 2131230891 to 2131230893 in the order black, grey, white;
         * 2131230890 belongs to no field.
         */
        public static final int bg_popmenu_black = 2131230891;
        public static final int bg_popmenu_grey = 2131230892;
        public static final int bg_popmenu_white = 2131230893;
        public static final int bg_popup_blue_splite_right = 2131230896;
        public static final int bg_premium_plan_monthly_btn_selector = 2131230897;
        public static final int bg_premium_plan_yearly_btn_selector = 2131230898;
        /**
         * After six free values, 2131230899 to 2131230904, five fields run from 2131230905 to
         * 2131230909. Within the slidebar set the light_green pair comes first because 'l' sorts
         * before 'n' and 's'.
         */
        public static final int bg_slidebar_light_green_normal = 2131230905;
        public static final int bg_slidebar_light_green_selected = 2131230906;
        public static final int bg_slidebar_normal = 2131230907;
        public static final int bg_slidebar_selected = 2131230908;
        public static final int bg_store_manager_item_remove_btn = 2131230909;
        /**
         * Nine free values, 2131230910 to 2131230918, separate the previous field from this one at
         * 2131230919. bg_whatsnew follows at 2131230920.
         */
        public static final int bg_update_btn = 2131230919;
        public static final int bg_whatsnew = 2131230920;
        /**
         * After the free values 2131230921 to 2131230925, a run of eight fields covers 2131230926
         * to 2131230933, passing from the border_seek_bar pair into the box_ fields without a
         * break.
         */
        public static final int border_seek_bar = 2131230926;
        public static final int border_seek_bar_light_green = 2131230927;
        /**
         * The box_ fields interleave plain and _save names: base 2131230928, base_save 2131230929,
         * mid 2131230930, mid_save 2131230931, top 2131230932, top_save 2131230933. In this set
         * each _save field is its plain partner plus one, and base to mid or mid to top is a step
         * of two.
         */
        public static final int box_base = 2131230928;
        public static final int box_base_save = 2131230929;
        public static final int box_mid = 2131230930;
        public static final int box_mid_save = 2131230931;
        public static final int box_top = 2131230932;
        public static final int box_top_save = 2131230933;
        /**
         * btn_back stands at 2131230950 after sixteen free values, 2131230934 to 2131230949.
         */
        public static final int btn_back = 2131230950;
        /**
         * Seven free values, 2131230951 to 2131230957, come before six consecutive btn_circle_
         * fields at 2131230958 to 2131230963. The cta_primary normal and pressed pair comes first
         * because 'c' sorts before 'd', 'g', 'l' and 'y'.
         */
        public static final int btn_circle_cta_primary_normal_bg = 2131230958;
        public static final int btn_circle_cta_primary_pressed_bg = 2131230959;
        public static final int btn_circle_deepblue_bg = 2131230960;
        public static final int btn_circle_green_bg = 2131230961;
        public static final int btn_circle_lightblue_bg = 2131230962;
        public static final int btn_circle_yellow_bg = 2131230963;
        public static final int btn_cta_chargemaster = 2131230965;
        public static final int btn_cta_primary = 2131230966;
        /**
         * Eleven free values, 2131230967 to 2131230977, lie before the two oval selectors at
         * 2131230978 and 2131230979. btn_oval_white_selector then jumps to 2131230983, leaving
         * 2131230980 to 2131230982 without a field.
         */
        public static final int btn_oval_adjust_selector = 2131230978;
        public static final int btn_oval_camera_back_selector = 2131230979;
        public static final int btn_oval_white_selector = 2131230983;
        /**
         * The btn_pressed_ fields are consecutive, 2131230986 to 2131230988. btn_pressed_drawable
         * is one below its _white form because the shorter name sorts first.
         */
        public static final int btn_pressed_drawable = 2131230986;
        public static final int btn_pressed_drawable_white = 2131230987;
        public static final int btn_pressed_shape_drawable = 2131230988;
        /**
         * btn_refresh and btn_reset are 2131230990 and 2131230991. btn_save skips 2131230992 and
         * lands at 2131230993.
         */
        public static final int btn_refresh = 2131230990;
        public static final int btn_reset = 2131230991;
        public static final int btn_save = 2131230993;
        /**
         * Twelve free values, 2131230994 to 2131231005, come before this pair at 2131231006 and
         * 2131231007. The splite pair then sits at 2131231009 and 2131231010, on either side of
         * the free value 2131231008.
         */
        public static final int btn_slidebar_light_green = 2131231006;
        public static final int btn_slidebar_press_light_green = 2131231007;
        public static final int btn_splite_right = 2131231009;
        public static final int btn_splite_righthalf = 2131231010;
        /**
         * Four free values, 2131231011 to 2131231014, precede this field at 2131231015. The
         * camera_store_item trio then takes 2131231017 to 2131231019 in the order normal, pressed,
         * selector.
         */
        public static final int camera_result_page_save_btn_bg = 2131231015;
        public static final int camera_store_item_normal = 2131231017;
        public static final int camera_store_item_pressed = 2131231018;
        public static final int camera_store_item_selector = 2131231019;
        public static final int challenge_banner_default_img = 2131231021;
        public static final int challenge_gradient_bg = 2131231022;
        public static final int cleavage_item_rest = 2131231026;
        public static final int cleavage_item_selected = 2131231027;
        /**
         * A gap of 183 free values, 2131231028 to 2131231210, comes before this pair at 2131231211
         * and 2131231212. A further 67 free values, 2131231213 to 2131231279, come before the
         * indicator field at 2131231280.
         */
        public static final int cloudlib_icon_video_loading = 2131231211;
        public static final int cloudlib_icon_video_play = 2131231212;
        public static final int cloudlib_video_play_indicator = 2131231280;
        /**
         * After seven free values, 2131231281 to 2131231287, nine fields run without a gap from
         * 2131231288 to 2131231296. Inside the run, the splash_image field and its _shadow form
         * take 2131231290 and 2131231291, with the shorter name lower.
         */
        public static final int cmadsdk_native_splash_bg = 2131231288;
        public static final int cmadsdk_native_splash_btn_action_bg = 2131231289;
        public static final int cmadsdk_native_splash_image = 2131231290;
        public static final int cmadsdk_native_splash_image_shadow = 2131231291;
        public static final int cmadsdk_splash_ad_skip_bg = 2131231292;
        public static final int cmadsdk_splash_skip_bg = 2131231293;
        public static final int cms_al_tutorial_layout_accessibility_view_bg = 2131231294;
        public static final int cms_al_usage_close_btn = 2131231295;
        public static final int cms_main_icon = 2131231296;
        /**
         * After five free values, 2131231297 to 2131231301, 48 fields run in a row from 2131231302
         * to 2131231349. The run crosses several name prefixes without a break.
         */
        public static final int com_facebook_auth_dialog_background = 2131231302;
        public static final int com_facebook_auth_dialog_cancel_background = 2131231303;
        public static final int com_facebook_auth_dialog_header_background = 2131231304;
        public static final int com_facebook_button_background = 2131231305;
        public static final int com_facebook_button_icon = 2131231306;
        public static final int com_facebook_button_icon_blue = 2131231307;
        public static final int com_facebook_button_icon_white = 2131231308;
        public static final int com_facebook_button_like_background = 2131231309;
        public static final int com_facebook_button_like_icon_selected = 2131231310;
        public static final int com_facebook_button_login_background = 2131231311;
        public static final int com_facebook_button_login_logo = 2131231312;
        public static final int com_facebook_button_login_silver_background = 2131231313;
        public static final int com_facebook_button_send_background = 2131231314;
        public static final int com_facebook_button_send_icon_blue = 2131231315;
        public static final int com_facebook_button_send_icon_white = 2131231316;
        public static final int com_facebook_close = 2131231317;
        public static final int com_facebook_favicon_blue = 2131231318;
        public static final int com_facebook_profile_picture_blank_portrait = 2131231319;
        public static final int com_facebook_profile_picture_blank_square = 2131231320;
        public static final int com_facebook_send_button_icon = 2131231321;
        public static final int com_facebook_tooltip_black_background = 2131231322;
        public static final int com_facebook_tooltip_black_bottomnub = 2131231323;
        public static final int com_facebook_tooltip_black_topnub = 2131231324;
        public static final int com_facebook_tooltip_black_xout = 2131231325;
        public static final int com_facebook_tooltip_blue_background = 2131231326;
        public static final int com_facebook_tooltip_blue_bottomnub = 2131231327;
        public static final int com_facebook_tooltip_blue_topnub = 2131231328;
        public static final int com_facebook_tooltip_blue_xout = 2131231329;
        public static final int common_full_open_on_phone = 2131231330;
        /**
         * Where names differ only by added suffixes, the bare form comes first, followed by
         * _focused, _normal and _normal_background. The icon_dark group is 2131231331 to
         * 2131231334 and the icon_disabled field is 2131231335. The icon_light group repeats the
         * same four-step pattern at 2131231336 to 2131231339.
         */
        public static final int common_google_signin_btn_icon_dark = 2131231331;
        public static final int common_google_signin_btn_icon_dark_focused = 2131231332;
        public static final int common_google_signin_btn_icon_dark_normal = 2131231333;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131231334;
        public static final int common_google_signin_btn_icon_disabled = 2131231335;
        public static final int common_google_signin_btn_icon_light = 2131231336;
        public static final int common_google_signin_btn_icon_light_focused = 2131231337;
        public static final int common_google_signin_btn_icon_light_normal = 2131231338;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131231339;
        /**
         * The text_ group mirrors the icon_ group field for field at 2131231340 to 2131231348, so
         * in this listing each text_ field is its icon_ counterpart plus 9. For example,
         * text_light_normal is 2131231347 and icon_light_normal is 2131231338.
         */
        public static final int common_google_signin_btn_text_dark = 2131231340;
        public static final int common_google_signin_btn_text_dark_focused = 2131231341;
        public static final int common_google_signin_btn_text_dark_normal = 2131231342;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131231343;
        public static final int common_google_signin_btn_text_disabled = 2131231344;
        public static final int common_google_signin_btn_text_light = 2131231345;
        public static final int common_google_signin_btn_text_light_focused = 2131231346;
        public static final int common_google_signin_btn_text_light_normal = 2131231347;
        public static final int common_google_signin_btn_text_light_normal_background = 2131231348;
        public static final int compound_eyes = 2131231349;
        /**
         * Five free values, 2131231350 to 2131231354, come before the corner_ trio. This trio does
         * take consecutive values in base, mid, top order, 2131231355 to 2131231357. The two cta_
         * filter fields continue the run to 2131231359, with the pressed form first because 'p'
         * sorts before 'v'.
         */
        public static final int corner_base = 2131231355;
        public static final int corner_mid = 2131231356;
        public static final int corner_top = 2131231357;
        public static final int cta_pressed_venus_filter = 2131231358;
        public static final int cta_venus_filter = 2131231359;
        /**
         * 2131231360 and 2131231361 are free; dark_gradient_bg and db_gallerywall take 2131231362
         * and 2131231363.
         */
        public static final int dark_gradient_bg = 2131231362;
        public static final int db_gallerywall = 2131231363;
        /**
         * A gap of 39 values, 2131231364 to 2131231402, comes before fourteen consecutive fields
         * running to 2131231416. The dot_ trio inside this run again steps base, mid, top by one,
         * at 2131231412 to 2131231414.
         */
        public static final int design_bottom_navigation_item_background = 2131231403;
        public static final int design_fab_background = 2131231404;
        public static final int design_ic_visibility = 2131231405;
        public static final int design_ic_visibility_off = 2131231406;
        public static final int design_password_eye = 2131231407;
        public static final int design_snackbar_background = 2131231408;
        public static final int dialog_bottom_bkg = 2131231409;
        public static final int dialog_rounded_bg = 2131231410;
        public static final int dialog_white_btn_bg = 2131231411;
        public static final int dot_base = 2131231412;
        public static final int dot_mid = 2131231413;
        public static final int dot_top = 2131231414;
        public static final int download_progressbar_circle = 2131231415;
        public static final int downloadspliteline = 2131231416;
        /**
         * effect at 2131231424 stands alone. Seven free values precede it, and 51 free values,
         * 2131231425 to 2131231475, follow it before face_view_download_bg at 2131231476.
         */
        public static final int effect = 2131231424;
        public static final int face_view_download_bg = 2131231476;
        public static final int feedback_dialog_content_bg = 2131231488;
        public static final int feedback_dialog_email_bg = 2131231489;
        public static final int feedback_iconfont_color = 2131231490;
        /**
         * The four filter_ fields run from 2131231494 to 2131231497 after three free values. Their
         * _1 suffixes play no part in their order, which comes from the words before the suffix.
         */
        public static final int filter_christmas_group_icon_1 = 2131231494;
        public static final int filter_dreamy_pink_thumbnail = 2131231495;
        public static final int filter_glitter_group_icon = 2131231496;
        public static final int filter_selfie_group_icon_1 = 2131231497;
        /**
         * Six consecutive fields run from 2131231499 to 2131231504. The folder_s fields take
         * 2131231501, 2131231502 and 2131231503 for s0, s2 and s3. The digit after s is therefore
         * not an offset from folder_s0: s2 is one above it, not two.
         */
        public static final int folder_back_selector = 2131231499;
        public static final int folder_back_selector_new = 2131231500;
        public static final int folder_s0 = 2131231501;
        public static final int folder_s2 = 2131231502;
        public static final int folder_s3 = 2131231503;
        public static final int follow_btn_drawable = 2131231504;
        /**
         * This field at 2131231507 and the foucus_mask pair at 2131231509 and 2131231510 are split
         * by the free values 2131231505, 2131231506 and 2131231508.
         */
        public static final int font_download_progressbar = 2131231507;
        public static final int foucus_mask_circle = 2131231509;
        public static final int foucus_mask_linear = 2131231510;
        /**
         * This pair at 2131231697 and 2131231698 follows a gap of 186 free values, 2131231511 to
         * 2131231696, the largest gap in this class. The _press form is one above the plain form.
         */
        public static final int gallerywall_rounded_btn = 2131231697;
        public static final int gallerywall_rounded_btn_press = 2131231698;
        public static final int googleg_disabled_color_18 = 2131231703;
        public static final int googleg_standard_color_18 = 2131231704;
        /**
         * green_bg_corner, grey_bg_corner and grey_bg_dialog are 2131231707 to 2131231709. The
         * hlv_overscroll pair at 2131231711 and 2131231712 and the home_ fields at 2131231714,
         * 2131231715 and 2131231717 are each split off by a single free value.
         */
        public static final int green_bg_corner = 2131231707;
        public static final int grey_bg_corner = 2131231708;
        public static final int grey_bg_dialog = 2131231709;
        public static final int hlv_overscroll_edge = 2131231711;
        public static final int hlv_overscroll_glow = 2131231712;
        public static final int home_free_white = 2131231714;
        public static final int home_grid_white = 2131231715;
        public static final int home_single_white = 2131231717;
        /**
         * The ic_ fields here are scattered. ic_breast_scale is at 2131231723. ic_clip_off and
         * ic_clip_on are at 2131231729 and 2131231730, off first since 'f' sorts before 'n'.
         * Single fields follow, with gaps of one to five values, down to ic_remove at 2131231759.
         */
        public static final int ic_breast_scale = 2131231723;
        public static final int ic_clip_off = 2131231729;
        public static final int ic_clip_on = 2131231730;
        public static final int ic_countdown_white = 2131231731;
        public static final int ic_filters_color = 2131231737;
        public static final int ic_inorder = 2131231741;
        public static final int ic_live_effects = 2131231744;
        public static final int ic_music_album = 2131231748;
        public static final int ic_new = 2131231749;
        public static final int ic_notification = 2131231751;
        public static final int ic_playall = 2131231755;
        public static final int ic_refresh = 2131231758;
        public static final int ic_remove = 2131231759;
        /**
         * Eight consecutive fields run from 2131231774 to 2131231781. Suffixes _1 to _5 map to
         * 2131231773 + n, so _3 gives 2131231776. _customized, _meme and _meme_2 follow, because
         * digits sort before letters and a name sorts before its own longer form.
         */
        public static final int ic_thumbnail_watermark_1 = 2131231774;
        public static final int ic_thumbnail_watermark_2 = 2131231775;
        public static final int ic_thumbnail_watermark_3 = 2131231776;
        public static final int ic_thumbnail_watermark_4 = 2131231777;
        public static final int ic_thumbnail_watermark_5 = 2131231778;
        public static final int ic_thumbnail_watermark_customized = 2131231779;
        public static final int ic_thumbnail_watermark_meme = 2131231780;
        public static final int ic_thumbnail_watermark_meme_2 = 2131231781;
        /**
         * Sixteen free values, 2131231782 to 2131231797, come before ic_wow_limit at 2131231798,
         * with icn_music directly after it.
         */
        public static final int ic_wow_limit = 2131231798;
        public static final int icn_music = 2131231799;
        /**
         * ico_face_sticker_store is 2131231805, ico_store 2131231807 and icon 2131231808. The bare
         * name icon comes before every icon_ field, whose values start at 2131231822.
         */
        public static final int ico_face_sticker_store = 2131231805;
        public static final int ico_store = 2131231807;
        public static final int icon = 2131231808;
        /**
         * The icon_ fields are mostly isolated values between 2131231822 and 2131231986. Pairs
         * that differ by a suffix usually sit one apart with the plain name lower, as
         * icon_clear_gray and its _pressed form do at 2131231846 and 2131231847. icon_cancel at
         * 2131231841 and icon_cancel_r at 2131231843 have a free value between them.
         */
        public static final int icon_ad = 2131231822;
        public static final int icon_back = 2131231833;
        public static final int icon_broken = 2131231840;
        public static final int icon_cancel = 2131231841;
        public static final int icon_cancel_r = 2131231843;
        public static final int icon_clear_gray = 2131231846;
        public static final int icon_clear_gray_pressed = 2131231847;
        /**
         * icon_dialog_refresh (2131231853) sorts before icon_dialogrefresh (2131231854) because
         * '_' (95) is below 'r' (114). The _pressed form of the second follows at 2131231855.
         */
        public static final int icon_dialog_refresh = 2131231853;
        public static final int icon_dialogrefresh = 2131231854;
        public static final int icon_dialogrefresh_pressed = 2131231855;
        public static final int icon_download = 2131231859;
        /**
         * Thirty free values, 2131231860 to 2131231889, separate icon_download from this field at
         * 2131231890.
         */
        public static final int icon_hidepassword = 2131231890;
        public static final int icon_hot = 2131231895;
        public static final int icon_hot_off = 2131231896;
        public static final int icon_left_back = 2131231906;
        public static final int icon_light = 2131231907;
        public static final int icon_menu = 2131231911;
        public static final int icon_new = 2131231923;
        public static final int icon_parent = 2131231932;
        public static final int icon_photo = 2131231935;
        public static final int icon_photo_click = 2131231936;
        /**
         * This field at 2131231963 follows 26 free values after icon_photo_click. icon_tilt_shift
         * at 2131231986 follows 22 more.
         */
        public static final int icon_showpassword = 2131231963;
        public static final int icon_tilt_shift = 2131231986;
        /**
         * This field is 2131232013, after 26 free values, 2131231987 to 2131232012. The img_
         * fields then run in short consecutive stretches up to 2131232045.
         */
        public static final int img_aarow_white_l = 2131232013;
        /**
         * The two guide_face fields are 2131232017 and 2131232018, so here suffix n maps to
         * 2131232016 + n. img_detected and img_finger_drag continue the run to 2131232020, and
         * then 2131232021 and 2131232022 are free.
         */
        public static final int img_camera_guide_face_1 = 2131232017;
        public static final int img_camera_guide_face_2 = 2131232018;
        public static final int img_detected = 2131232019;
        public static final int img_finger_drag = 2131232020;
        /**
         * From img_no_face at 2131232023, twelve fields run without a break to img_premium_plan at
         * 2131232034. img_no_face comes before img_no_face_single because it is the shorter name.
         */
        public static final int img_no_face = 2131232023;
        public static final int img_no_face_single = 2131232024;
        public static final int img_permission_camera = 2131232025;
        public static final int img_permission_photo = 2131232026;
        /**
         * These fields line up with the ic_thumbnail_watermark fields. For each of the seven
         * shared suffixes (_1 to _5, _customized, _meme), the value here is the ic_thumbnail value
         * plus 253; for _1, 2131231774 + 253 = 2131232027. The ic_thumbnail set also has _meme_2
         * at 2131231781, but adding 253 to that gives 2131232034, which is img_premium_plan.
         * Mapping by that offset therefore needs a check on the name.
         */
        public static final int img_pg_watermark_1 = 2131232027;
        public static final int img_pg_watermark_2 = 2131232028;
        public static final int img_pg_watermark_3 = 2131232029;
        public static final int img_pg_watermark_4 = 2131232030;
        public static final int img_pg_watermark_5 = 2131232031;
        public static final int img_pg_watermark_customized = 2131232032;
        public static final int img_pg_watermark_meme = 2131232033;
        public static final int img_premium_plan = 2131232034;
        /**
         * This field at 2131232038, img_watermark_edit at 2131232040 and img_window_clip_guild at
         * 2131232042 each stand alone, one free value apart. The two img_wowfilter fields and
         * indicator_play then run from 2131232044 to 2131232046.
         */
        public static final int img_shot_volume_button = 2131232038;
        public static final int img_watermark_edit = 2131232040;
        public static final int img_window_clip_guild = 2131232042;
        public static final int img_wowfilter_clip_added = 2131232044;
        public static final int img_wowfilter_place_holder = 2131232045;
        public static final int indicator_play = 2131232046;
        /**
         * The lace_ trio is consecutive from 2131232054 to 2131232056 in base, mid, top order,
         * after seven free values. limited_time_left_bg and list_selector sit at 2131232058 and
         * 2131232061.
         */
        public static final int lace_base = 2131232054;
        public static final int lace_mid = 2131232055;
        public static final int lace_top = 2131232056;
        public static final int limited_time_left_bg = 2131232058;
        public static final int list_selector = 2131232061;
        /**
         * After 26 free values, 2131232062 to 2131232087, this pair takes 2131232088 and
         * 2131232089, bottom before pointor.
         */
        public static final int lottery_entrance_bottom = 2131232088;
        public static final int lottery_entrance_pointor = 2131232089;
        public static final int mark_new3 = 2131232095;
        /**
         * mask at 2131232097 starts a run with no gaps that carries on through 75 fields to
         * 2131232171. mark_new3 sits just before it at 2131232095.
         */
        public static final int mask = 2131232097;
        /**
         * The bubble fields order large before small and blue before white: large_blue 2131232098,
         * large_white 2131232099, small_blue 2131232100, small_white 2131232101. The button fields
         * continue straight on to 2131232106.
         */
        public static final int messenger_bubble_large_blue = 2131232098;
        public static final int messenger_bubble_large_white = 2131232099;
        public static final int messenger_bubble_small_blue = 2131232100;
        public static final int messenger_bubble_small_white = 2131232101;
        public static final int messenger_button_blue_bg_round = 2131232102;
        public static final int messenger_button_blue_bg_selector = 2131232103;
        public static final int messenger_button_send_round_shadow = 2131232104;
        public static final int messenger_button_white_bg_round = 2131232105;
        public static final int messenger_button_white_bg_selector = 2131232106;
        /**
         * In each control group here the bare name comes first, then _disabled, _nor and _selected
         * in that character order. The backward group is 2131232107 to 2131232110 and the forward
         * group is 2131232115 to 2131232118, eight apart. The exits and refresh groups have no
         * _disabled form and take three values each.
         */
        public static final int mobvista_cm_backward = 2131232107;
        public static final int mobvista_cm_backward_disabled = 2131232108;
        public static final int mobvista_cm_backward_nor = 2131232109;
        public static final int mobvista_cm_backward_selected = 2131232110;
        public static final int mobvista_cm_end_animation = 2131232111;
        public static final int mobvista_cm_exits = 2131232112;
        public static final int mobvista_cm_exits_nor = 2131232113;
        public static final int mobvista_cm_exits_selected = 2131232114;
        public static final int mobvista_cm_forward = 2131232115;
        public static final int mobvista_cm_forward_disabled = 2131232116;
        public static final int mobvista_cm_forward_nor = 2131232117;
        public static final int mobvista_cm_forward_selected = 2131232118;
        public static final int mobvista_cm_head = 2131232119;
        public static final int mobvista_cm_highlight = 2131232120;
        public static final int mobvista_cm_progress = 2131232121;
        public static final int mobvista_cm_refresh = 2131232122;
        public static final int mobvista_cm_refresh_nor = 2131232123;
        public static final int mobvista_cm_refresh_selected = 2131232124;
        public static final int mobvista_cm_tail = 2131232125;
        public static final int mobvista_native_bg_loading_camera = 2131232126;
        public static final int mobvista_reward_activity_ad_end_land_des_rl_hot = 2131232127;
        public static final int mobvista_reward_close = 2131232128;
        public static final int mobvista_reward_download = 2131232129;
        public static final int mobvista_reward_end_close_shape_oval = 2131232130;
        public static final int mobvista_reward_end_land_shape = 2131232131;
        public static final int mobvista_reward_end_pager_logo = 2131232132;
        public static final int mobvista_reward_end_rotation = 2131232133;
        public static final int mobvista_reward_end_shape_bg = 2131232134;
        public static final int mobvista_reward_end_shape_oval = 2131232135;
        public static final int mobvista_reward_shape_btn = 2131232136;
        public static final int mobvista_reward_shape_end_pager = 2131232137;
        public static final int mobvista_reward_shape_progress = 2131232138;
        /**
         * The sound pair takes 2131232139 and 2131232140, with close first since 'c' sorts before
         * 'o'. The surrounding fields fill 2131232127 to 2131232142 without a gap.
         */
        public static final int mobvista_reward_sound_close = 2131232139;
        public static final int mobvista_reward_sound_open = 2131232140;
        public static final int mobvista_reward_vast_end_close = 2131232141;
        public static final int mobvista_reward_vast_end_ok = 2131232142;
        /**
         * full_star, full_while_star and half_star take 2131232143 to 2131232145. 'full_s' sorts
         * before 'full_w', and 'full' sorts before 'half'.
         */
        public static final int mobvista_video_common_full_star = 2131232143;
        public static final int mobvista_video_common_full_while_star = 2131232144;
        public static final int mobvista_video_common_half_star = 2131232145;
        /**
         * The wall_ fields run to 2131232171 with no gap. Within them, bg_pager_title and its _sel
         * form are 2131232147 and 2131232148, and star_nor and star_sel are 2131232165 and
         * 2131232166. Each pair is one apart.
         */
        public static final int mobvista_wall_back_bg = 2131232146;
        public static final int mobvista_wall_bg_pager_title = 2131232147;
        public static final int mobvista_wall_bg_pager_title_sel = 2131232148;
        public static final int mobvista_wall_bg_ratingbar = 2131232149;
        public static final int mobvista_wall_feed_bg = 2131232150;
        public static final int mobvista_wall_img_back = 2131232151;
        public static final int mobvista_wall_img_download = 2131232152;
        public static final int mobvista_wall_img_line_title = 2131232153;
        public static final int mobvista_wall_img_logo = 2131232154;
        public static final int mobvista_wall_install_download = 2131232155;
        public static final int mobvista_wall_new_tip = 2131232156;
        public static final int mobvista_wall_shape_bg = 2131232157;
        public static final int mobvista_wall_shape_btn = 2131232158;
        public static final int mobvista_wall_shuffle_center_bg = 2131232159;
        public static final int mobvista_wall_shuffle_close = 2131232160;
        public static final int mobvista_wall_shuffle_flush_btn = 2131232161;
        public static final int mobvista_wall_shuffle_refurbish = 2131232162;
        public static final int mobvista_wall_shuffle_round_shape = 2131232163;
        public static final int mobvista_wall_shuffle_shape_btn = 2131232164;
        public static final int mobvista_wall_star_nor = 2131232165;
        public static final int mobvista_wall_star_sel = 2131232166;
        public static final int mobvista_wall_tab_shape = 2131232167;
        public static final int mobvista_wall_view_download_shape_btn = 2131232168;
        public static final int mobvista_wall_view_img_back = 2131232169;
        public static final int mobvista_wall_view_shape_btn = 2131232170;
        public static final int mobvista_wall_white_shadow = 2131232171;
        /**
         * This field stands alone at 2131232174, between the free pairs 2131232172 to 2131232173
         * and 2131232175 to 2131232176.
         */
        public static final int navigation_empty_icon = 2131232174;
        /**
         * Thirteen consecutive fields run from 2131232177 to 2131232189. 2131232190 is free, and a
         * second run of five fields, 2131232191 to 2131232195, continues to
         * notify_panel_notification_icon_bg.
         */
        public static final int newbie_ok_bg = 2131232177;
        public static final int notification_action_background = 2131232178;
        /**
         * notification_bg and its longer forms take bg 2131232179, bg_low 2131232180,
         * bg_low_normal 2131232181, bg_low_pressed 2131232182, bg_normal 2131232183 and
         * bg_normal_pressed 2131232184. So bg_normal minus bg_low_normal is 2, while bg_normal
         * minus bg is 4; no fixed offset links a _low form to its plain counterpart.
         */
        public static final int notification_bg = 2131232179;
        public static final int notification_bg_low = 2131232180;
        public static final int notification_bg_low_normal = 2131232181;
        public static final int notification_bg_low_pressed = 2131232182;
        public static final int notification_bg_normal = 2131232183;
        public static final int notification_bg_normal_pressed = 2131232184;
        public static final int notification_check_s = 2131232185;
        public static final int notification_collapse = 2131232186;
        public static final int notification_expand = 2131232187;
        public static final int notification_gallerywall = 2131232188;
        public static final int notification_icon_background = 2131232189;
        public static final int notification_template_icon_bg = 2131232191;
        public static final int notification_template_icon_low_bg = 2131232192;
        public static final int notification_tile_bg = 2131232193;
        public static final int notification_warning_s = 2131232194;
        public static final int notify_panel_notification_icon_bg = 2131232195;
        /**
         * After one free value, 2131232196, six oldphoto fields run from 2131232197 to 2131232202,
         * with the oldphoto1 group first. Within each group base, mid and top are consecutive, so
         * oldphoto2_base is oldphoto1_base plus 3.
         */
        public static final int oldphoto1_base = 2131232197;
        public static final int oldphoto1_mid = 2131232198;
        public static final int oldphoto1_top = 2131232199;
        public static final int oldphoto2_base = 2131232200;
        public static final int oldphoto2_mid = 2131232201;
        public static final int oldphoto2_top = 2131232202;
        /**
         * This field at 2131232205 follows two free values and starts a run of 25 fields through
         * the p2_ and p3_ families to 2131232229.
         */
        public static final int overlay_bubble = 2131232205;
        /**
         * p2_ names have nothing after the digits, so p2_1, a prefix of p2_10, sorts first, unlike
         * bg_2_1_i, which sorts after bg_2_10_i. Traced: n = 1 gives 2131232206, n = 10 to 13 give
         * 2131232207 to 2131232210, and n = 2 to 9 give 2131232211 to 2131232218, so p2_5 is
         * 2131232214.
         */
        public static final int p2_1 = 2131232206;
        public static final int p2_10 = 2131232207;
        public static final int p2_11 = 2131232208;
        public static final int p2_12 = 2131232209;
        public static final int p2_13 = 2131232210;
        public static final int p2_2 = 2131232211;
        public static final int p2_3 = 2131232212;
        public static final int p2_4 = 2131232213;
        public static final int p2_5 = 2131232214;
        public static final int p2_6 = 2131232215;
        public static final int p2_7 = 2131232216;
        public static final int p2_8 = 2131232217;
        public static final int p2_9 = 2131232218;
        /**
         * The p3_ family starts right after p2_9. p3_1 is 2131232219, p3_10 is 2131232220 and
         * p3_11 is 2131232221, then p3_2 to p3_9 take 2131232222 to 2131232229. For n from 2 to 9
         * the value is 2131232220 + n, so p3_7 is 2131232227.
         */
        public static final int p3_1 = 2131232219;
        public static final int p3_10 = 2131232220;
        public static final int p3_11 = 2131232221;
        public static final int p3_2 = 2131232222;
        public static final int p3_3 = 2131232223;
        public static final int p3_4 = 2131232224;
        public static final int p3_5 = 2131232225;
        public static final int p3_6 = 2131232226;
        public static final int p3_7 = 2131232227;
        public static final int p3_8 = 2131232228;
        public static final int p3_9 = 2131232229;
        /**
         * These fields and photogrid_s stand at 2131232232, 2131232234, 2131232236 and 2131232239,
         * each one or two free values apart.
         */
        public static final int pg_ic_see_all_arrow = 2131232232;
        public static final int pg_logo_login = 2131232234;
        public static final int pg_logotype_login = 2131232236;
        public static final int photogrid_s = 2131232239;
        /**
         * After seven free values, 2131232240 to 2131232246, six press_shade fields run from
         * 2131232247 to 2131232252, dark before light. Within each shade, the _circular field is
         * followed directly by its _circular_selector form.
         */
        public static final int press_shade_dark_circular = 2131232247;
        public static final int press_shade_dark_circular_selector = 2131232248;
        public static final int press_shade_dark_rect_radius2 = 2131232249;
        public static final int press_shade_dark_selector = 2131232250;
        public static final int press_shade_light_circular = 2131232251;
        public static final int press_shade_light_circular_selector = 2131232252;
        public static final int radio_btn_normal = 2131232256;
        public static final int radio_btn_sel = 2131232257;
        /**
         * red_dot is at 2131232264 and 2131232265 is free. red_dot_new_1 to red_dot_new_3 take
         * 2131232266 to 2131232268, and red_dot_new_3_round is one above its shorter name at
         * 2131232269.
         */
        public static final int red_dot = 2131232264;
        public static final int red_dot_new_1 = 2131232266;
        public static final int red_dot_new_2 = 2131232267;
        public static final int red_dot_new_3 = 2131232268;
        public static final int red_dot_new_3_round = 2131232269;
        /**
         * This prefix block fills 218 consecutive values from 2131232270 to 2131232487 with no
         * gap. It sits between red_dot_new_3_round and round_base, so where a name falls among the
         * other names here does not tell its value; only the named field does.
         */
        public static final int gallevio_imagelib_auto_retouch_icon = 2131232270;
        public static final int gallevio_imagelib_beautify_group_icon = 2131232271;
        public static final int gallevio_imagelib_bg_camera_slidebar_selected = 2131232272;
        public static final int gallevio_imagelib_bg_camera_slidebar_selectedon = 2131232273;
        public static final int gallevio_imagelib_bg_confirm = 2131232274;
        public static final int gallevio_imagelib_bg_facemask = 2131232275;
        public static final int gallevio_imagelib_bg_popup = 2131232276;
        public static final int gallevio_imagelib_bg_popup_baseline = 2131232277;
        public static final int gallevio_imagelib_bg_popup_blue_splite_right = 2131232278;
        public static final int gallevio_imagelib_bg_popup_green = 2131232279;
        public static final int gallevio_imagelib_bg_round_corner = 2131232280;
        public static final int gallevio_imagelib_bg_slidebar_normal = 2131232281;
        public static final int gallevio_imagelib_bg_slidebar_selected = 2131232282;
        public static final int gallevio_imagelib_bg_tile_white = 2131232283;
        public static final int gallevio_imagelib_bg_titlebar_gray = 2131232284;
        /**
         * The three black_and_white fields take 2131232285 to 2131232287 in name order. The blue_
         * set after them runs light_icon, mid, mid_icon, thick_icon, thin_icon from 2131232289 to
         * 2131232293.
         */
        public static final int gallevio_imagelib_black_and_white_middle_icon = 2131232285;
        public static final int gallevio_imagelib_black_and_white_thick_icon = 2131232286;
        public static final int gallevio_imagelib_black_and_white_thin_filter = 2131232287;
        public static final int gallevio_imagelib_blemish_newbie = 2131232288;
        public static final int gallevio_imagelib_blue_light_icon = 2131232289;
        public static final int gallevio_imagelib_blue_mid = 2131232290;
        public static final int gallevio_imagelib_blue_mid_icon = 2131232291;
        public static final int gallevio_imagelib_blue_thick_icon = 2131232292;
        public static final int gallevio_imagelib_blue_thin_icon = 2131232293;
        public static final int gallevio_imagelib_border_seek_bar = 2131232294;
        public static final int gallevio_imagelib_btn_adjust_bg = 2131232295;
        public static final int gallevio_imagelib_btn_adjust_bg_opaque = 2131232296;
        public static final int gallevio_imagelib_btn_adjust_bg_split = 2131232297;
        public static final int gallevio_imagelib_btn_camera_photo_press = 2131232298;
        public static final int gallevio_imagelib_btn_camera_switch_on_camera = 2131232299;
        public static final int gallevio_imagelib_btn_camera_video_press = 2131232300;
        public static final int gallevio_imagelib_btn_regulation = 2131232301;
        public static final int gallevio_imagelib_btn_seekbar = 2131232302;
        public static final int gallevio_imagelib_btn_selector_bottom = 2131232303;
        public static final int gallevio_imagelib_btn_slidebar = 2131232304;
        public static final int gallevio_imagelib_btn_slidebar_pressed = 2131232305;
        public static final int gallevio_imagelib_btn_splite_left = 2131232306;
        public static final int gallevio_imagelib_btn_splite_right = 2131232307;
        public static final int gallevio_imagelib_bw_group_icon = 2131232308;
        public static final int gallevio_imagelib_bw_icon = 2131232309;
        public static final int gallevio_imagelib_camera_autofocus = 2131232310;
        public static final int gallevio_imagelib_camera_border_seek_bar = 2131232311;
        public static final int gallevio_imagelib_camera_btn_bg = 2131232312;
        public static final int gallevio_imagelib_camera_circle = 2131232313;
        public static final int gallevio_imagelib_camera_circleon = 2131232314;
        public static final int gallevio_imagelib_camera_enlarge = 2131232315;
        public static final int gallevio_imagelib_camera_layout_bottom_bg = 2131232316;
        public static final int gallevio_imagelib_camera_reduce = 2131232317;
        public static final int gallevio_imagelib_camera_seekbar = 2131232318;
        public static final int gallevio_imagelib_cancel = 2131232319;
        public static final int gallevio_imagelib_circular_bg = 2131232320;
        public static final int gallevio_imagelib_circular_normal = 2131232321;
        public static final int gallevio_imagelib_circular_pressed = 2131232322;
        /**
         * The 32 clip_ fields span 2131232323 to 2131232354 in character order. clip_1 is
         * 2131232323, clip_10 to clip_19 are 2131232324 to 2131232333, clip_2 is 2131232334,
         * clip_20 to clip_29 are 2131232335 to 2131232344, clip_3 is 2131232345, and clip_30 to
         * clip_32 are 2131232346 to 2131232348. clip_4 to clip_9 are 2131232345 + n. So clip_25 is
         * 2131232340 and clip_7 is 2131232352.
         */
        public static final int gallevio_imagelib_clip_1 = 2131232323;
        public static final int gallevio_imagelib_clip_10 = 2131232324;
        public static final int gallevio_imagelib_clip_11 = 2131232325;
        public static final int gallevio_imagelib_clip_12 = 2131232326;
        public static final int gallevio_imagelib_clip_13 = 2131232327;
        public static final int gallevio_imagelib_clip_14 = 2131232328;
        public static final int gallevio_imagelib_clip_15 = 2131232329;
        public static final int gallevio_imagelib_clip_16 = 2131232330;
        public static final int gallevio_imagelib_clip_17 = 2131232331;
        public static final int gallevio_imagelib_clip_18 = 2131232332;
        public static final int gallevio_imagelib_clip_19 = 2131232333;
        public static final int gallevio_imagelib_clip_2 = 2131232334;
        public static final int gallevio_imagelib_clip_20 = 2131232335;
        public static final int gallevio_imagelib_clip_21 = 2131232336;
        public static final int gallevio_imagelib_clip_22 = 2131232337;
        public static final int gallevio_imagelib_clip_23 = 2131232338;
        public static final int gallevio_imagelib_clip_24 = 2131232339;
        public static final int gallevio_imagelib_clip_25 = 2131232340;
        public static final int gallevio_imagelib_clip_26 = 2131232341;
        public static final int gallevio_imagelib_clip_27 = 2131232342;
        public static final int gallevio_imagelib_clip_28 = 2131232343;
        public static final int gallevio_imagelib_clip_29 = 2131232344;
        public static final int gallevio_imagelib_clip_3 = 2131232345;
        public static final int gallevio_imagelib_clip_30 = 2131232346;
        public static final int gallevio_imagelib_clip_31 = 2131232347;
        public static final int gallevio_imagelib_clip_32 = 2131232348;
        public static final int gallevio_imagelib_clip_4 = 2131232349;
        public static final int gallevio_imagelib_clip_5 = 2131232350;
        public static final int gallevio_imagelib_clip_6 = 2131232351;
        public static final int gallevio_imagelib_clip_7 = 2131232352;
        public static final int gallevio_imagelib_clip_8 = 2131232353;
        public static final int gallevio_imagelib_clip_9 = 2131232354;
        public static final int gallevio_imagelib_coffee_thick_icon = 2131232355;
        public static final int gallevio_imagelib_coffee_thin_icon = 2131232356;
        public static final int gallevio_imagelib_color_pink_lip_table = 2131232357;
        public static final int gallevio_imagelib_color_table = 2131232358;
        public static final int gallevio_imagelib_compare_bg = 2131232359;
        /**
         * crop_button_bg and its _cancel form are 2131232360 and 2131232361, crop_original_bg is
         * 2131232362 and cropbg is 2131232363. Because '_' (95) sorts below 'b' (98), the crop_
         * names get lower values than cropbg and cropselectbg.
         */
        public static final int gallevio_imagelib_crop_button_bg = 2131232360;
        public static final int gallevio_imagelib_crop_button_bg_cancel = 2131232361;
        public static final int gallevio_imagelib_crop_original_bg = 2131232362;
        public static final int gallevio_imagelib_cropbg = 2131232363;
        public static final int gallevio_imagelib_cropselectbg = 2131232364;
        public static final int gallevio_imagelib_damp_icon = 2131232365;
        public static final int gallevio_imagelib_dark_corner = 2131232366;
        public static final int gallevio_imagelib_diana_icon = 2131232367;
        public static final int gallevio_imagelib_face_sticker_download_ico = 2131232368;
        public static final int gallevio_imagelib_face_sticker_exit = 2131232369;
        public static final int gallevio_imagelib_face_update = 2131232370;
        public static final int gallevio_imagelib_facehint = 2131232371;
        public static final int gallevio_imagelib_facesticker_download_oval_bg = 2131232372;
        public static final int gallevio_imagelib_facesticker_download_oval_new_bg = 2131232373;
        public static final int gallevio_imagelib_fake_icon = 2131232374;
        public static final int gallevio_imagelib_film_icon = 2131232375;
        public static final int gallevio_imagelib_filter_default_icon = 2131232376;
        public static final int gallevio_imagelib_forest_icon = 2131232377;
        public static final int gallevio_imagelib_freecrop_undo_bg = 2131232378;
        public static final int gallevio_imagelib_green_hook = 2131232379;
        public static final int gallevio_imagelib_green_mid = 2131232380;
        public static final int gallevio_imagelib_green_mid_icon = 2131232381;
        public static final int gallevio_imagelib_green_thick = 2131232382;
        public static final int gallevio_imagelib_green_thick_icon = 2131232383;
        public static final int gallevio_imagelib_green_thin_icon = 2131232384;
        public static final int gallevio_imagelib_halo_group_icon = 2131232385;
        /**
         * The ratio fields order by character code. 16to9 at 2131232386 comes before 1to1 at
         * 2131232387 because '6' sorts before 't'. Then follow 2to3, 3to2, 3to4, 3to5, 4to3, 5to3,
         * 5to7, 7to5 and 9to16, up to 2131232396. The ratio in a name gives no offset to its
         * value.
         */
        public static final int gallevio_imagelib_icon_16to9 = 2131232386;
        public static final int gallevio_imagelib_icon_1to1 = 2131232387;
        public static final int gallevio_imagelib_icon_2to3 = 2131232388;
        public static final int gallevio_imagelib_icon_3to2 = 2131232389;
        public static final int gallevio_imagelib_icon_3to4 = 2131232390;
        public static final int gallevio_imagelib_icon_3to5 = 2131232391;
        public static final int gallevio_imagelib_icon_4to3 = 2131232392;
        public static final int gallevio_imagelib_icon_5to3 = 2131232393;
        public static final int gallevio_imagelib_icon_5to7 = 2131232394;
        public static final int gallevio_imagelib_icon_7to5 = 2131232395;
        public static final int gallevio_imagelib_icon_9to16 = 2131232396;
        public static final int gallevio_imagelib_icon_adjust = 2131232397;
        public static final int gallevio_imagelib_icon_back = 2131232398;
        public static final int gallevio_imagelib_icon_blemishes = 2131232399;
        public static final int gallevio_imagelib_icon_camera_longpress = 2131232400;
        public static final int gallevio_imagelib_icon_camerafilteroff = 2131232401;
        public static final int gallevio_imagelib_icon_cameraretake = 2131232402;
        public static final int gallevio_imagelib_icon_clip = 2131232403;
        public static final int gallevio_imagelib_icon_compare = 2131232404;
        public static final int gallevio_imagelib_icon_compare_click = 2131232405;
        public static final int gallevio_imagelib_icon_confirm = 2131232406;
        public static final int gallevio_imagelib_icon_contrast = 2131232407;
        public static final int gallevio_imagelib_icon_crop = 2131232408;
        public static final int gallevio_imagelib_icon_drawclip = 2131232409;
        public static final int gallevio_imagelib_icon_filter = 2131232410;
        public static final int gallevio_imagelib_icon_funnyclip = 2131232411;
        public static final int gallevio_imagelib_icon_handle = 2131232412;
        public static final int gallevio_imagelib_icon_htw = 2131232413;
        public static final int gallevio_imagelib_icon_hue = 2131232414;
        public static final int gallevio_imagelib_icon_lightness = 2131232415;
        public static final int gallevio_imagelib_icon_manully = 2131232416;
        public static final int gallevio_imagelib_icon_move_r = 2131232417;
        public static final int gallevio_imagelib_icon_original = 2131232418;
        public static final int gallevio_imagelib_icon_ratiofree = 2131232419;
        public static final int gallevio_imagelib_icon_restore = 2131232420;
        public static final int gallevio_imagelib_icon_saturation = 2131232421;
        public static final int gallevio_imagelib_icon_simpleclip = 2131232422;
        public static final int gallevio_imagelib_icon_smooth = 2131232423;
        public static final int gallevio_imagelib_icon_stop_tracker = 2131232424;
        public static final int gallevio_imagelib_icon_undo = 2131232425;
        public static final int gallevio_imagelib_icon_white_new = 2131232426;
        public static final int gallevio_imagelib_icon_wth = 2131232427;
        public static final int gallevio_imagelib_inkblue_icon = 2131232428;
        public static final int gallevio_imagelib_instant_icon = 2131232429;
        public static final int gallevio_imagelib_landscape_group_icon = 2131232430;
        public static final int gallevio_imagelib_london_icon = 2131232431;
        public static final int gallevio_imagelib_lonely_icon = 2131232432;
        public static final int gallevio_imagelib_longpress_key_hint_bg = 2131232433;
        /**
         * look_original_icon (2131232434) sorts before lookup_orange_lip (2131232435) because '_'
         * is below 'u'.
         */
        public static final int gallevio_imagelib_look_original_icon = 2131232434;
        public static final int gallevio_imagelib_lookup_orange_lip = 2131232435;
        public static final int gallevio_imagelib_mark_new3 = 2131232436;
        public static final int gallevio_imagelib_mode_bg = 2131232437;
        public static final int gallevio_imagelib_mode_text_color = 2131232438;
        public static final int gallevio_imagelib_moment_icon = 2131232439;
        public static final int gallevio_imagelib_mono_black_white = 2131232440;
        public static final int gallevio_imagelib_newbie_selfie_camera_swipe = 2131232441;
        public static final int gallevio_imagelib_oldphoto_icon = 2131232442;
        /**
         * original is 2131232443, original_icon 2131232444 and originals 2131232445: the bare name
         * comes first, then '_' before 's'.
         */
        public static final int gallevio_imagelib_original = 2131232443;
        public static final int gallevio_imagelib_original_icon = 2131232444;
        public static final int gallevio_imagelib_originals = 2131232445;
        /**
         * pink_mid is 2131232446, pink_mid_icon 2131232447 and pink_middle 2131232448. After the
         * shared 'pink_mid', '_' (95) sorts below 'd' (100), so the _icon form falls between the
         * other two.
         */
        public static final int gallevio_imagelib_pink_mid = 2131232446;
        public static final int gallevio_imagelib_pink_mid_icon = 2131232447;
        public static final int gallevio_imagelib_pink_middle = 2131232448;
        public static final int gallevio_imagelib_pink_thick_icon = 2131232449;
        public static final int gallevio_imagelib_pink_thin_icon = 2131232450;
        /**
         * pointer_photoclip at 2131232451 comes before ponit at 2131232452, since 'poi' sorts
         * before 'pon'.
         */
        public static final int gallevio_imagelib_pointer_photoclip = 2131232451;
        public static final int gallevio_imagelib_ponit = 2131232452;
        public static final int gallevio_imagelib_purple_mid = 2131232453;
        public static final int gallevio_imagelib_purple_mid_icon = 2131232454;
        public static final int gallevio_imagelib_purple_thick = 2131232455;
        public static final int gallevio_imagelib_purple_thick_icon = 2131232456;
        public static final int gallevio_imagelib_purple_thin_icon = 2131232457;
        public static final int gallevio_imagelib_radio_button = 2131232458;
        public static final int gallevio_imagelib_red_mid = 2131232459;
        public static final int gallevio_imagelib_red_mid_icon = 2131232460;
        public static final int gallevio_imagelib_red_thick_icon = 2131232461;
        public static final int gallevio_imagelib_romance_icon = 2131232462;
        public static final int gallevio_imagelib_shadow_lit = 2131232463;
        public static final int gallevio_imagelib_shadow_med = 2131232464;
        public static final int gallevio_imagelib_shuffle = 2131232465;
        public static final int gallevio_imagelib_silence_icon = 2131232466;
        public static final int gallevio_imagelib_single_color_pink_icon = 2131232467;
        public static final int gallevio_imagelib_sketch = 2131232468;
        public static final int gallevio_imagelib_skintone_seek_bar = 2131232469;
        public static final int gallevio_imagelib_stannum_icon = 2131232470;
        /**
         * star0001 and star0002 take 2131232471 and 2131232472, and stars_anim follows at
         * 2131232473 because '0' sorts before 's'.
         */
        public static final int gallevio_imagelib_star0001 = 2131232471;
        public static final int gallevio_imagelib_star0002 = 2131232472;
        public static final int gallevio_imagelib_stars_anim = 2131232473;
        public static final int gallevio_imagelib_stickitem_bg = 2131232474;
        public static final int gallevio_imagelib_sun_shine = 2131232475;
        public static final int gallevio_imagelib_texture_blue_thin = 2131232476;
        public static final int gallevio_imagelib_texture_coffee_thin = 2131232477;
        public static final int gallevio_imagelib_texture_vintage_black_white = 2131232478;
        public static final int gallevio_imagelib_vintage_black_white_icon = 2131232479;
        public static final int gallevio_imagelib_vintage_group_icon = 2131232480;
        public static final int gallevio_imagelib_vintage_icon = 2131232481;
        public static final int gallevio_imagelib_violet_icon = 2131232482;
        public static final int gallevio_imagelib_volume_key_shutter_hint_bg = 2131232483;
        /**
         * The yellow_ fields close the block at 2131232484 to 2131232487. round_base continues at
         * 2131232488 with no free value between.
         */
        public static final int gallevio_imagelib_yellow_mid = 2131232484;
        public static final int gallevio_imagelib_yellow_mid_icon = 2131232485;
        public static final int gallevio_imagelib_yellow_thick_icon = 2131232486;
        public static final int gallevio_imagelib_yellow_thin_icon = 2131232487;
        /**
         * The round_ trio is not consecutive. round_base at 2131232488 and round_mid at 2131232490
         * enclose round_corner_bg at 2131232489, and round_top jumps to 2131232494, leaving
         * 2131232491 to 2131232493 free. The 0, 1, 2 offsets that hold for the corner_ and lace_
         * trios do not hold here.
         */
        public static final int round_base = 2131232488;
        public static final int round_corner_bg = 2131232489;
        public static final int round_mid = 2131232490;
        public static final int round_top = 2131232494;
        /**
         * This field at 2131232504 follows nine free values. The two shape_ fields after it are
         * 2131232510 and 2131232511, and shape_splash_login_background is 2131232514.
         */
        public static final int seekbar_text_background = 2131232504;
        public static final int shape_dialog_viewpager_background = 2131232510;
        public static final int shape_icon_select = 2131232511;
        public static final int shape_splash_login_background = 2131232514;
        /**
         * The stamp2_ fields come before the stamp_ fields because '2' (50) sorts below '_' (95).
         * stamp2 base, mid and top are 2131232527 to 2131232529, and stamp base, mid and top are
         * 2131232530 to 2131232532, so each stamp_ value is its stamp2_ counterpart plus 3.
         */
        public static final int stamp2_base = 2131232527;
        public static final int stamp2_mid = 2131232528;
        public static final int stamp2_top = 2131232529;
        public static final int stamp_base = 2131232530;
        public static final int stamp_mid = 2131232531;
        public static final int stamp_top = 2131232532;
        /**
         * surpass at 2131232541 and thermal_simulation_mapping at 2131232552 stand alone, with
         * eight and ten free values before them. toast_bg_arrow follows at 2131232554.
         */
        public static final int surpass = 2131232541;
        public static final int thermal_simulation_mapping = 2131232552;
        public static final int toast_bg_arrow = 2131232554;
        /**
         * Five consecutive fields run from 2131232556 to 2131232560: the tool_btn_home_ fields in
         * the order free, grid, single, then the tooltip_frame pair. The home_ fields earlier have
         * a free value before home_single_white, so the gaps between the two sets do not match.
         */
        public static final int tool_btn_home_free = 2131232556;
        public static final int tool_btn_home_grid = 2131232557;
        public static final int tool_btn_home_single = 2131232558;
        public static final int tooltip_frame_dark = 2131232559;
        public static final int tooltip_frame_light = 2131232560;
        /**
         * After ten free values, 2131232561 to 2131232570, transparent and the four triangle_
         * fields run consecutively up to 2131232575. The triangle fields take their values in
         * plain name order: bottom, left, right, top.
         */
        public static final int transparent = 2131232571;
        public static final int triangle_bottom = 2131232572;
        public static final int triangle_left = 2131232573;
        public static final int triangle_right = 2131232574;
        public static final int triangle_top = 2131232575;
        /**
         * unblock_btn_bg at 2131232582, uploading_progressbar at 2131232587, view_gradient at
         * 2131232591 and watermark_edit_icon_bg at 2131232596 stand alone, each after a gap of
         * three to six free values.
         */
        public static final int unblock_btn_bg = 2131232582;
        public static final int uploading_progressbar = 2131232587;
        public static final int view_gradient = 2131232591;
        public static final int watermark_edit_icon_bg = 2131232596;
        /**
         * The final run covers 2131232598 to 2131232602. The create button field and its _normal
         * and _press forms sit at 2131232599 to 2131232601.
         */
        public static final int white_bg_corner = 2131232598;
        public static final int wow_clip_create_btn_bg = 2131232599;
        public static final int wow_clip_create_normal = 2131232600;
        public static final int wow_clip_create_press = 2131232601;
        /**
         * 2131232602 is the highest value in the class, 1876 above the lowest, so value minus
         * 2131230726 falls between 0 and 1876 for every field. It is also 16251045 below
         * Integer.MAX_VALUE, so every value fits as a positive int.
         */
        public static final int wow_clip_tips_indicator = 2131232602;
}
