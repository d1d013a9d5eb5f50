/*
 * Maps names to int IDs as static final constants set from literals, with no methods and no state.
 * Callers compiled against this class hold copies of the values, so a change here needs them
 * rebuilt. Values climb strictly in declaration order from 2131623936 to 2131624033, so every
 * entry is distinct. This range does not overlap the IDs in R$layout or R$plurals.
 */
package com.gallevio.imagelib;

/**
 * The class is final and has only static members, so callers read R$raw.name without creating an
 * instance.
 */
public final class R$raw {
    /**
     * Starts the run at 2131623936. The 37 entries from here through oldphoto take consecutive
     * values up to 2131623972.
     */
    public static final int berry = 2131623936;
    public static final int bird_eye_mapping_table = 2131623937;
    public static final int black_and_white_thick = 2131623938;
    public static final int black_white_middle = 2131623939;
    public static final int black_white_thin = 2131623940;
    public static final int bliss = 2131623941;
    public static final int blue_mid = 2131623942;
    public static final int blue_thick = 2131623943;
    public static final int blue_thin = 2131623944;
    public static final int bw = 2131623945;
    public static final int coffee_thick = 2131623946;
    public static final int coffee_thin = 2131623947;
    public static final int coral_blush = 2131623948;
    public static final int damp = 2131623949;
    public static final int diana = 2131623950;
    public static final int dusty_rose = 2131623951;
    public static final int elegant_android = 2131623952;
    public static final int fake = 2131623953;
    public static final int film = 2131623954;
    public static final int filter_glossy = 2131623955;
    public static final int filter_light = 2131623956;
    public static final int filter_rosy3 = 2131623957;
    public static final int filter_vivid = 2131623958;
    public static final int forest = 2131623959;
    public static final int green_mid = 2131623960;
    public static final int green_thick = 2131623961;
    public static final int green_thin = 2131623962;
    public static final int inkblue = 2131623963;
    public static final int instant = 2131623964;
    public static final int leak_pink_middle = 2131623965;
    public static final int london = 2131623966;
    public static final int london_android = 2131623967;
    public static final int lonely = 2131623968;
    public static final int moment = 2131623969;
    public static final int mono_black_white = 2131623970;
    public static final int nycity = 2131623971;
    public static final int oldphoto = 2131623972;
    /**
     * The value 2131623973, between oldphoto and pastel_pink, has no name here. That is why this
     * entry is 2131623974 rather than one more than its neighbour.
     */
    public static final int pastel_pink = 2131623974;
    public static final int peach = 2131623975;
    public static final int pink = 2131623976;
    public static final int pink_mid = 2131623977;
    public static final int pink_thick = 2131623978;
    public static final int pink_thin = 2131623979;
    public static final int purple_mid = 2131623980;
    public static final int purple_thick = 2131623981;
    public static final int purple_thin = 2131623982;
    public static final int red_mid = 2131623983;
    public static final int red_thick = 2131623984;
    public static final int romance = 2131623985;
    public static final int rose_gold_contrast = 2131623986;
    public static final int silence = 2131623987;
    public static final int simplesketch = 2131623988;
    public static final int single_color_pink = 2131623989;
    public static final int sp5 = 2131623990;
    public static final int sp5_normal = 2131623991;
    public static final int sp5_overlay = 2131623992;
    public static final int stannum = 2131623993;
    public static final int sunshine = 2131623994;
    /**
     * The svg_ entries are ordered by text, not by number: svg_10 through svg_19 come before
     * svg_2. So svg_10 holds 2131623996 while svg_2 holds 2131624006. Adding an index to svg_1
     * picks the wrong entry; for example, svg_1 plus one is svg_10. Code that selects one of these
     * by number must name it or map it explicitly.
     */
    public static final int svg_1 = 2131623995;
    public static final int svg_10 = 2131623996;
    public static final int svg_11 = 2131623997;
    public static final int svg_12 = 2131623998;
    public static final int svg_13 = 2131623999;
    public static final int svg_14 = 2131624000;
    public static final int svg_15 = 2131624001;
    public static final int svg_16 = 2131624002;
    public static final int svg_17 = 2131624003;
    public static final int svg_18 = 2131624004;
    public static final int svg_19 = 2131624005;
    public static final int svg_2 = 2131624006;
    public static final int svg_20 = 2131624007;
    public static final int svg_21 = 2131624008;
    public static final int svg_22 = 2131624009;
    public static final int svg_23 = 2131624010;
    public static final int svg_24 = 2131624011;
    public static final int svg_25 = 2131624012;
    public static final int svg_26 = 2131624013;
    public static final int svg_27 = 2131624014;
    public static final int svg_28 = 2131624015;
    public static final int svg_29 = 2131624016;
    public static final int svg_3 = 2131624017;
    public static final int svg_30 = 2131624018;
    public static final int svg_31 = 2131624019;
    public static final int svg_32 = 2131624020;
    public static final int svg_4 = 2131624021;
    public static final int svg_5 = 2131624022;
    public static final int svg_6 = 2131624023;
    public static final int svg_7 = 2131624024;
    public static final int svg_8 = 2131624025;
    public static final int svg_9 = 2131624026;
    public static final int sweet_taffy = 2131624027;
    public static final int vintage = 2131624028;
    public static final int vintage_black_white = 2131624029;
    public static final int violet = 2131624030;
    public static final int yellow_mid = 2131624031;
    public static final int yellow_thick = 2131624032;
    /**
     * This is the highest value here, 2131624033. The class has 97 entries across a span of 98
     * values, and the only gap is the one before pastel_pink.
     */
    public static final int yellow_thin = 2131624033;
}
