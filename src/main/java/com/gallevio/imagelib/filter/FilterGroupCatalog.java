/*
 * Builds, in one constructor, a fixed table of local filter entries and the groups that display
 * them. filterInfos has six rows, and each row backs one group. The type argument chooses the
 * beauty row. Type 3 gets a seven-entry row with its own icons. Any other type gets a longer row
 * whose size depends on the GL check. Type 3 also leaves the pink row out of filterGroups. Both
 * public arrays are filled once here and read directly by callers.
 */
package com.gallevio.imagelib.filter;

import com.gallevio.imagelib.R;
import com.gallevio.imagelib.camera.facecontrol.CameraConfig;
import com.gallevio.imagelib.filter.filterinfo.LocalFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

public final class FilterGroupCatalog {
    /**
     * Title used by the leading entry of every row, the one whose first argument is 0.
     */
    private static final int originalTitleRes = R.string.gallevio_imagelib_original;
    /**
     * Row index matches the group built from it below: 0 beauty, 1 pink, 2 vintage, 3 landscape, 4
     * halo, 5 black and white. The constructor replaces the null start.
     */
    public LocalFilterInfo[][] filterInfos = null;
    /**
     * Groups in display order, each wrapping one filterInfos row, plus a trailing entry built from
     * -1 and the cloud supplies title with no row.
     */
    public FilterGroupInfo[] filterGroups = null;

    /**
     * Uses type 1, which takes the non-3 path: the GL-dependent beauty row and all seven groups.
     */
    public FilterGroupCatalog() {
        this(1);
    }

    public FilterGroupCatalog(int type) {
        this.filterInfos = new LocalFilterInfo[6][];
        // The type 3 row has the longer row's first entry and its last six entries (first
        // arguments 0, 37, 29, 30, 39, 1, 14, same last arguments), but distinct icons.
        if (type == 3) {
            this.filterInfos[0] = new LocalFilterInfo[]{new LocalFilterInfo(0, R.drawable.gallevio_imagelib_original_icon, originalTitleRes, 1), new LocalFilterInfo(37, R.drawable.gallevio_imagelib_pink_thin_icon, R.string.s1_title, 105), new LocalFilterInfo(29, R.drawable.gallevio_imagelib_pink_thick_icon, R.string.s2_title, 106), new LocalFilterInfo(30, R.drawable.gallevio_imagelib_red_thick_icon, R.string.s4_title, 107), new LocalFilterInfo(39, R.drawable.gallevio_imagelib_yellow_thin_icon, R.string.s5_title, 108), new LocalFilterInfo(1, R.drawable.gallevio_imagelib_film_icon, R.string.s7_title, 109), new LocalFilterInfo(14, R.drawable.gallevio_imagelib_lonely_icon, R.string.s8_title, 110)};
        } else {
            // The result of getInstance is discarded. Only the static isGlSupported answer sets
            // the size: 17 slots with GL, 16 without, so the only difference is the extra entry at
            // index 10.
            CameraConfig.getInstance();
            if (CameraConfig.isGlSupported()) {
                this.filterInfos[0] = new LocalFilterInfo[17];
            } else {
                this.filterInfos[0] = new LocalFilterInfo[16];
            }
            this.filterInfos[0][0] = new LocalFilterInfo(0, R.drawable.gallevio_imagelib_beautify_group_icon, originalTitleRes, 1);
            this.filterInfos[0][1] = new LocalFilterInfo(48, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.beauty_rosy_title, 100);
            this.filterInfos[0][2] = new LocalFilterInfo(52, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.beauty_rosy_gold_title, 111);
            this.filterInfos[0][3] = new LocalFilterInfo(55, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s11_title, 114);
            this.filterInfos[0][4] = new LocalFilterInfo(50, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.beauty_natural_title, 101);
            this.filterInfos[0][5] = new LocalFilterInfo(53, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s9_title, 112);
            this.filterInfos[0][6] = new LocalFilterInfo(54, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s10_title, 113);
            this.filterInfos[0][7] = new LocalFilterInfo(49, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.beauty_glossy_title, 102);
            this.filterInfos[0][8] = new LocalFilterInfo(56, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s12_title, 115);
            // next marks the first free slot after the ten fixed entries at indices 0 to 9; the GL
            // branch moves it to 11.
            int next = 10;
            this.filterInfos[0][9] = new LocalFilterInfo(51, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.beauty_light_title, 103);
            // This check must agree with the one that sized the row. With GL, entries land at 0 to
            // 16 of 17 slots; without it, at 0 to 15 of 16. A differing answer would write past
            // the end or leave the last slot null.
            CameraConfig.getInstance();
            if (CameraConfig.isGlSupported()) {
                // one extra slot is reserved for this filter when GL is supported
                this.filterInfos[0][10] = new LocalFilterInfo(47, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s0_title, 104);
                next = 11;
            }
            // The post-increments place these four entries at next to next+3 and leave next on the
            // fifth free slot for the final two writes.
            this.filterInfos[0][next++] = new LocalFilterInfo(37, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s1_title, 105);
            this.filterInfos[0][next++] = new LocalFilterInfo(29, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s2_title, 106);
            this.filterInfos[0][next++] = new LocalFilterInfo(30, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s4_title, 107);
            this.filterInfos[0][next++] = new LocalFilterInfo(39, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s5_title, 108);
            // These two fill the last two slots, next and next+1, without moving next.
            this.filterInfos[0][next] = new LocalFilterInfo(1, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s7_title, 109);
            this.filterInfos[0][next + 1] = new LocalFilterInfo(14, R.drawable.gallevio_imagelib_beautify_group_icon, R.string.s8_title, 110);
        }
        // Built for every type, but only the non-3 group list refers to this row; its leading
        // entry carries last argument 10, as in row 2.
        this.filterInfos[1] = new LocalFilterInfo[]{new LocalFilterInfo(0, R.drawable.filter_dreamy_pink_thumbnail, originalTitleRes, 10), new LocalFilterInfo(57, R.drawable.filter_dreamy_pink_thumbnail, R.string.filter_pink_berry, 900), new LocalFilterInfo(58, R.drawable.filter_dreamy_pink_thumbnail, R.string.filter_pink_peach, 901), new LocalFilterInfo(59, R.drawable.filter_dreamy_pink_thumbnail, R.string.filter_pink_coral, 902), new LocalFilterInfo(60, R.drawable.filter_dreamy_pink_thumbnail, R.string.filter_pink_candy, 903), new LocalFilterInfo(61, R.drawable.filter_dreamy_pink_thumbnail, R.string.filter_pink_cherry, 904), new LocalFilterInfo(62, R.drawable.filter_dreamy_pink_thumbnail, R.string.filter_pink_blush, 905)};
        this.filterInfos[2] = new LocalFilterInfo[]{new LocalFilterInfo(0, R.drawable.gallevio_imagelib_original_icon, originalTitleRes, 10), new LocalFilterInfo(46, R.drawable.gallevio_imagelib_single_color_pink_icon, R.string.v1_title, 200), new LocalFilterInfo(2, R.drawable.gallevio_imagelib_violet_icon, R.string.v2_title, 201), new LocalFilterInfo(4, R.drawable.gallevio_imagelib_vintage_icon, R.string.v3_title, 202), new LocalFilterInfo(11, R.drawable.gallevio_imagelib_romance_icon, R.string.v4_title, 203), new LocalFilterInfo(12, R.drawable.gallevio_imagelib_oldphoto_icon, R.string.v5_title, 204), new LocalFilterInfo(13, R.drawable.gallevio_imagelib_inkblue_icon, R.string.v6_title, 205), new LocalFilterInfo(17, R.drawable.gallevio_imagelib_damp_icon, R.string.v7_title, 206), new LocalFilterInfo(18, R.drawable.gallevio_imagelib_moment_icon, R.string.v8_title, 207), new LocalFilterInfo(38, R.drawable.gallevio_imagelib_green_thin_icon, R.string.s3_title, 208), new LocalFilterInfo(40, R.drawable.gallevio_imagelib_coffee_thin_icon, R.string.s6_title, 209)};
        // Rows 3 to 5 follow one pattern: the original entry first, then entries whose last
        // arguments count up from 300, 400 and 500.
        this.filterInfos[3] = new LocalFilterInfo[]{new LocalFilterInfo(0, R.drawable.gallevio_imagelib_original_icon, originalTitleRes, 19), new LocalFilterInfo(41, R.drawable.gallevio_imagelib_purple_thin_icon, R.string.sc1_title, 300), new LocalFilterInfo(3, R.drawable.gallevio_imagelib_sun_shine, R.string.sc2_title, 301), new LocalFilterInfo(5, R.drawable.gallevio_imagelib_london_icon, R.string.sc3_title, 302), new LocalFilterInfo(6, R.drawable.gallevio_imagelib_diana_icon, R.string.sc4_title, 303), new LocalFilterInfo(7, R.drawable.gallevio_imagelib_instant_icon, R.string.sc5_title, 304), new LocalFilterInfo(8, R.drawable.gallevio_imagelib_forest_icon, R.string.sc6_title, 305), new LocalFilterInfo(15, R.drawable.gallevio_imagelib_fake_icon, R.string.sc7_title, 306), new LocalFilterInfo(16, R.drawable.gallevio_imagelib_stannum_icon, R.string.sc8_title, 307)};
        this.filterInfos[4] = new LocalFilterInfo[]{new LocalFilterInfo(0, R.drawable.gallevio_imagelib_original_icon, originalTitleRes, 28), new LocalFilterInfo(22, R.drawable.gallevio_imagelib_pink_mid_icon, R.string.h1_title, 400), new LocalFilterInfo(26, R.drawable.gallevio_imagelib_green_mid_icon, R.string.h2_title, 401), new LocalFilterInfo(23, R.drawable.gallevio_imagelib_red_mid_icon, R.string.h3_title, 402), new LocalFilterInfo(42, R.drawable.gallevio_imagelib_blue_thin_icon, R.string.h4_title, 403), new LocalFilterInfo(25, R.drawable.gallevio_imagelib_blue_mid_icon, R.string.h5_title, 404), new LocalFilterInfo(27, R.drawable.gallevio_imagelib_purple_mid_icon, R.string.h6_title, 405), new LocalFilterInfo(35, R.drawable.gallevio_imagelib_purple_thick_icon, R.string.h7_title, 406), new LocalFilterInfo(24, R.drawable.gallevio_imagelib_yellow_mid_icon, R.string.h8_title, 407)};
        this.filterInfos[5] = new LocalFilterInfo[]{new LocalFilterInfo(0, R.drawable.gallevio_imagelib_original_icon, originalTitleRes, 37), new LocalFilterInfo(10, R.drawable.gallevio_imagelib_bw_icon, R.string.bw1_title, 500), new LocalFilterInfo(9, R.drawable.gallevio_imagelib_silence_icon, R.string.bw2_title, 501), new LocalFilterInfo(28, R.drawable.gallevio_imagelib_black_and_white_middle_icon, R.string.bw3_title, 502), new LocalFilterInfo(36, R.drawable.gallevio_imagelib_black_and_white_thick_icon, R.string.bw4_title, 503), new LocalFilterInfo(44, R.drawable.gallevio_imagelib_vintage_black_white_icon, R.string.bw5_title, 504), new LocalFilterInfo(43, R.drawable.gallevio_imagelib_black_and_white_thick_icon, R.string.bw6_title, 505), new LocalFilterInfo(19, R.drawable.gallevio_imagelib_sketch, R.string.bw7_title, 506), new LocalFilterInfo(45, R.drawable.gallevio_imagelib_mono_black_white, R.string.bw8_title, 507)};
        // Groups hold the same row arrays as filterInfos, so a later change to an entry in a row
        // shows through both.
        if (type == 3) {
            // Six groups: beauty, vintage, landscape, halo and black and white, then the cloud
            // entry; pink and its number 2 are left out, so the numbers skip from 1 to 3.
            this.filterGroups = new FilterGroupInfo[]{new FilterGroupInfo(R.string.beauty, R.drawable.gallevio_imagelib_beautify_group_icon, R.color.earthy_yellow, this.filterInfos[0], 1), new FilterGroupInfo(R.string.vintage, R.drawable.gallevio_imagelib_vintage_group_icon, R.color.purple_red_color, this.filterInfos[2], 3), new FilterGroupInfo(R.string.landscape_1, R.drawable.gallevio_imagelib_landscape_group_icon, R.color.green_light_color, this.filterInfos[3], 4), new FilterGroupInfo(R.string.halo, R.drawable.gallevio_imagelib_halo_group_icon, R.color.red_color, this.filterInfos[4], 5), new FilterGroupInfo(R.string.bw, R.drawable.gallevio_imagelib_bw_group_icon, R.color.gray_black_color, this.filterInfos[5], 6), new FilterGroupInfo( -1, R.string.cloud_supplies)};
        } else {
            // Seven groups numbered 1 to 6 in row order, then the cloud entry.
            this.filterGroups = new FilterGroupInfo[]{new FilterGroupInfo(R.string.beauty, R.drawable.gallevio_imagelib_beautify_group_icon, R.color.earthy_yellow, this.filterInfos[0], 1), new FilterGroupInfo(R.string.pink, R.drawable.filter_dreamy_pink_thumbnail, R.color.filter_group_pink, this.filterInfos[1], 2), new FilterGroupInfo(R.string.vintage, R.drawable.gallevio_imagelib_vintage_group_icon, R.color.purple_red_color, this.filterInfos[2], 3), new FilterGroupInfo(R.string.landscape_1, R.drawable.gallevio_imagelib_landscape_group_icon, R.color.green_light_color, this.filterInfos[3], 4), new FilterGroupInfo(R.string.halo, R.drawable.gallevio_imagelib_halo_group_icon, R.color.red_color, this.filterInfos[4], 5), new FilterGroupInfo(R.string.bw, R.drawable.gallevio_imagelib_bw_group_icon, R.color.gray_black_color, this.filterInfos[5], 6), new FilterGroupInfo( -1, R.string.cloud_supplies)};
        }
    }
}
