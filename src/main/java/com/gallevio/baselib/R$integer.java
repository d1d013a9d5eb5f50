/*
 * Holds eleven public int constants named for durations, counts and a version, each a literal and
 * so inlined into the classes that read it; the values rise with the names from 2131361792 to
 * 2131361803, skipping 2131361801 between the hide and show password entries.
 */
package com.gallevio.baselib;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int bottom_sheet_slide_duration = 2131361795;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int config_tooltipAnimTime = 2131361797;
    public static final int design_snackbar_text_max_lines = 2131361798;
    public static final int google_play_services_version = 2131361799;
    public static final int hide_password_duration = 2131361800;
    public static final int show_password_duration = 2131361802;
    public static final int status_bar_notification_info_maxnum = 2131361803;

    public R$integer() {
    }
}
