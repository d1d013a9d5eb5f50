/*
 * Holds one array of XML layout resource ids for each photo count from one to nine, shared through
 * a single lazily created instance. The arrays for two to nine list the same resources in the same
 * order as the matching LayoutConfigRegistry arrays. They leave out the entries whose names end in
 * x and the trailing plain integers, so one resource can sit at different indices in the two
 * classes. The arrays are public and are handed out without copying, so an element written by one
 * caller is seen by every other.
 */
package com.gallevio.photogrid.common;

import editor.collage.camera.photo.pic.loipo.R;

public final class GridLayoutConfig {
    private static GridLayoutConfig instance;

    /**
     * Only index 0 holds a resource id. Indices 1 to 12 hold literals equal to their own index.
     * The array matches LayoutConfigRegistry.layoutsOf1 element for element.
     */
    public int[] layoutsOfOne = new int[] {
            R.xml.new_layout_1_1_nsplit, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12
    };

    /**
     * Seven entries. For example, new_layout_2_6_nsplit is at index 2 here but at index 4 in
     * LayoutConfigRegistry.layoutsOf2, because that array puts the 2x and 1x entries before it.
     */
    public int[] layoutsOfTwo = new int[] {
            R.xml.new_layout_2_2_nsplit,
            R.xml.new_layout_2_1_nsplit,
            R.xml.new_layout_2_6_nsplit,
            R.xml.new_layout_2_5_nsplit,
            R.xml.new_layout_2_4_nsplit,
            R.xml.new_layout_2_7_nsplit,
            R.xml.new_layout_2_3_nsplit
    };

    public int[] layoutsOfThree = new int[] {
            R.xml.new_layout_3_2_nsplit,
            R.xml.new_layout_3_4_nsplit,
            R.xml.new_layout_3_7_nsplit,
            R.xml.new_layout_3_5_nsplit,
            R.xml.new_layout_3_1_nsplit,
            R.xml.new_layout_3_6_nsplit,
            R.xml.new_layout_3_3_nsplit
    };

    /**
     * Fourteen entries. The registry's layoutsOf4 holds these same fourteen plus four x variants
     * and four trailing literals, twenty-two in all.
     */
    public int[] layoutsOfFour = new int[] {
            R.xml.new_layout_4_1_nsplit,
            R.xml.new_layout_4_14_nsplit,
            R.xml.new_layout_4_5_nsplit,
            R.xml.new_layout_4_8_nsplit,
            R.xml.new_layout_4_3_nsplit,
            R.xml.new_layout_4_15_nsplit,
            R.xml.new_layout_4_2_nsplit,
            R.xml.new_layout_4_4_nsplit,
            R.xml.new_layout_4_7_nsplit,
            R.xml.new_layout_4_6_nsplit,
            R.xml.new_layout_4_11_nsplit,
            R.xml.new_layout_4_9_nsplit,
            R.xml.new_layout_4_16_nsplit,
            R.xml.new_layout_4_10_nsplit
    };

    public int[] layoutsOfFive = new int[] {
            R.xml.new_layout_5_4_nsplit,
            R.xml.new_layout_5_14_nsplit,
            R.xml.new_layout_5_2_nsplit,
            R.xml.new_layout_5_7_nsplit,
            R.xml.new_layout_5_15_nsplit,
            R.xml.new_layout_5_10_nsplit,
            R.xml.new_layout_5_5_nsplit,
            R.xml.new_layout_5_6_nsplit,
            R.xml.new_layout_5_9_nsplit,
            R.xml.new_layout_5_16_nsplit,
            R.xml.new_layout_5_3_nsplit,
            R.xml.new_layout_5_1_nsplit,
            R.xml.new_layout_5_8_nsplit
    };

    public int[] layoutsOfSix = new int[] {
            R.xml.new_layout_6_11_nsplit,
            R.xml.new_layout_6_1_nsplit,
            R.xml.new_layout_6_9_nsplit,
            R.xml.new_layout_6_10_nsplit,
            R.xml.new_layout_6_3_nsplit,
            R.xml.new_layout_6_2_nsplit,
            R.xml.new_layout_6_12_nsplit,
            R.xml.new_layout_6_8_nsplit,
            R.xml.new_layout_6_7_nsplit,
            R.xml.new_layout_6_6_nsplit,
            R.xml.new_layout_6_4_nsplit,
            R.xml.new_layout_6_5_nsplit
    };

    public int[] layoutsOfSeven = new int[] {
            R.xml.new_layout_7_8_nsplit,
            R.xml.new_layout_7_4_nsplit,
            R.xml.new_layout_7_6_nsplit,
            R.xml.new_layout_7_1_nsplit,
            R.xml.new_layout_7_7_nsplit,
            R.xml.new_layout_7_2_nsplit,
            R.xml.new_layout_7_3_nsplit,
            R.xml.new_layout_7_5_nsplit
    };

    public int[] layoutsOfEight = new int[] {
            R.xml.new_layout_8_11_nsplit,
            R.xml.new_layout_8_13_nsplit,
            R.xml.new_layout_8_12_nsplit,
            R.xml.new_layout_8_9_nsplit,
            R.xml.new_layout_8_6_nsplit,
            R.xml.new_layout_8_2_nsplit,
            R.xml.new_layout_8_3_nsplit,
            R.xml.new_layout_8_14_nsplit,
            R.xml.new_layout_8_10_nsplit,
            R.xml.new_layout_8_1_nsplit,
            R.xml.new_layout_8_4_nsplit,
            R.xml.new_layout_8_5_nsplit
    };

    public int[] layoutsOfNine = new int[] {
            R.xml.new_layout_9_1_nsplit,
            R.xml.new_layout_9_10_nsplit,
            R.xml.new_layout_9_8_nsplit,
            R.xml.new_layout_9_9_nsplit,
            R.xml.new_layout_9_7_nsplit,
            R.xml.new_layout_9_2_nsplit,
            R.xml.new_layout_9_11_nsplit,
            R.xml.new_layout_9_5_nsplit,
            R.xml.new_layout_9_3_nsplit,
            R.xml.new_layout_9_4_nsplit
    };

    /**
     * Being private, this leaves getInstance as the only way to build the object.
     */
    private GridLayoutConfig() {

    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build separate
     * instances. The field is assigned only here, so once built the same instance is returned
     * while the class stays loaded.
     */
    public static synchronized GridLayoutConfig getInstance() {
        return instance == null ? instance = new GridLayoutConfig() : instance;
    }
}
