/*
 * Holds the XML layout resource ids for each photo count from one to fifteen, plus a single-entry
 * fs_ list per count, in one lazily created shared instance. Entries are plain int arrays, so an
 * index is tied to a resource only by its position, and reordering a list changes what every index
 * returns. The lists for one to five end in literal integers, each equal to its own index.
 * clearInstance drops the shared instance, so the next getInstance rebuilds every array from its
 * declaration.
 */
package com.gallevio.photogrid.common;

import editor.collage.camera.photo.pic.loipo.R;

public final class LayoutConfigRegistry {
    private static LayoutConfigRegistry instance;

    //绝对没有，请不要再使用这个placeHolder ！！！
    @Deprecated
    public int[] placeholderLayouts = new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * One resource id at index 0, then literals 1 to 12 at indices 1 to 12, thirteen entries. It
     * matches GridLayoutConfig.layoutsOfOne.
     */
    public int[] layoutsOf1 = new int[] {
            R.xml.new_layout_1_1_nsplit, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12
    };

    /**
     * Nine resource ids at indices 0 to 8, then literals 9 to 16, each at the index equal to its
     * value, seventeen entries. Adding a tenth id before the tail would push each literal one past
     * its value, for example 9 would land at index 10.
     */
    public int[] layoutsOf2 = new int[] {
            R.xml.new_layout_2_2_nsplit,
            R.xml.new_layout_2_1_nsplit,
            R.xml.new_layout_2_2x_nsplit,
            R.xml.new_layout_2_1x_nsplit,
            R.xml.new_layout_2_6_nsplit,
            R.xml.new_layout_2_5_nsplit,
            R.xml.new_layout_2_4_nsplit,
            R.xml.new_layout_2_7_nsplit,
            R.xml.new_layout_2_3_nsplit,
            9, 10, 11, 12, 13, 14, 15, 16

    };

    /**
     * Eleven ids at indices 0 to 10, then literals 11 to 14 at the matching indices, fifteen
     * entries.
     */
    public int[] layoutsOf3 = new int[] {
            R.xml.new_layout_3_2_nsplit,
            R.xml.new_layout_3_4_nsplit,
            R.xml.new_layout_3_7_nsplit,
            R.xml.new_layout_3_5_nsplit,
            R.xml.new_layout_3_1_nsplit,
            R.xml.new_layout_3_6_nsplit,
            R.xml.new_layout_3_1x_nsplit,
            R.xml.new_layout_3_2x_nsplit,
            R.xml.new_layout_3_3_nsplit,
            R.xml.new_layout_3_6x_nsplit,
            R.xml.new_layout_3_3x_nsplit,
            11, 12, 13, 14
    };

    /**
     * Eighteen ids at indices 0 to 17: the four after the blank line are 13 to 16, and
     * new_layout_4_3x_nsplit is 17. Then come literals 18 to 21, twenty-two entries. Dropping the
     * x entries leaves exactly GridLayoutConfig.layoutsOfFour, in the same order.
     */
    public int[] layoutsOf4 = new int[] {
            R.xml.new_layout_4_1_nsplit,
            R.xml.new_layout_4_14_nsplit,
            R.xml.new_layout_4_5_nsplit,
            R.xml.new_layout_4_8_nsplit,
            R.xml.new_layout_4_3_nsplit,
            R.xml.new_layout_4_15_nsplit,
            R.xml.new_layout_4_1x_nsplit,
            R.xml.new_layout_4_2x_nsplit,
            R.xml.new_layout_4_2_nsplit,
            R.xml.new_layout_4_4_nsplit,
            R.xml.new_layout_4_7_nsplit,
            R.xml.new_layout_4_6_nsplit,
            R.xml.new_layout_4_5x_nsplit,

            R.xml.new_layout_4_11_nsplit,
            R.xml.new_layout_4_9_nsplit,
            R.xml.new_layout_4_16_nsplit,
            R.xml.new_layout_4_10_nsplit,

            R.xml.new_layout_4_3x_nsplit,

            18, 19, 20, 21
    };

    /**
     * Fifteen ids at indices 0 to 14, ending with new_layout_5_8_nsplit at 14, then literals 15 to
     * 18, nineteen entries.
     */
    public int[] layoutsOf5 = new int[] {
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

            R.xml.new_layout_5_2x_nsplit,

            R.xml.new_layout_5_1_nsplit,

            R.xml.new_layout_5_1x_nsplit,

            R.xml.new_layout_5_8_nsplit,

            15, 16, 17, 18
    };

    /**
     * Fourteen ids with no literal tail. The comma after the last entry is allowed by Java and
     * adds no element.
     */
    public int[] layoutsOf6 = new int[] {
            R.xml.new_layout_6_11_nsplit,
            R.xml.new_layout_6_1_nsplit,
            R.xml.new_layout_6_9_nsplit,
            R.xml.new_layout_6_10_nsplit,

            R.xml.new_layout_6_3_nsplit,

            R.xml.new_layout_6_2_nsplit,
            R.xml.new_layout_6_12_nsplit,

            R.xml.new_layout_6_1x_nsplit,

            R.xml.new_layout_6_2x_nsplit,

            R.xml.new_layout_6_8_nsplit,
            R.xml.new_layout_6_7_nsplit,
            R.xml.new_layout_6_6_nsplit,

            R.xml.new_layout_6_4_nsplit,

            R.xml.new_layout_6_5_nsplit,

    };

    /**
     * Nine entries. From six onward the lists hold only resource ids, so each length equals the
     * number of layouts offered.
     */
    public int[] layoutsOf7 = new int[] {
            R.xml.new_layout_7_8_nsplit,

            R.xml.new_layout_7_4_nsplit,

            R.xml.new_layout_7_1x_nsplit,

            R.xml.new_layout_7_6_nsplit,
            R.xml.new_layout_7_1_nsplit,
            R.xml.new_layout_7_7_nsplit,
            R.xml.new_layout_7_2_nsplit,
            R.xml.new_layout_7_3_nsplit,
            R.xml.new_layout_7_5_nsplit

    };

    public int[] layoutsOf8 = new int[] {
            R.xml.new_layout_8_11_nsplit,
            R.xml.new_layout_8_13_nsplit,

            R.xml.new_layout_8_12_nsplit,

            R.xml.new_layout_8_9_nsplit,
            R.xml.new_layout_8_6_nsplit,
            R.xml.new_layout_8_2_nsplit,
            R.xml.new_layout_8_3_nsplit,
            R.xml.new_layout_8_14_nsplit,

            R.xml.new_layout_8_10_nsplit,
            R.xml.new_layout_8_1x_nsplit,

            R.xml.new_layout_8_1_nsplit,
            R.xml.new_layout_8_4_nsplit,
            R.xml.new_layout_8_5_nsplit
    };

    /**
     * Eleven entries. This is GridLayoutConfig.layoutsOfNine with new_layout_9_1x_nsplit inserted
     * at index 4, which moves the six entries after it up by one.
     */
    public int[] layoutsOf9 = new int[] {
            R.xml.new_layout_9_1_nsplit,
            R.xml.new_layout_9_10_nsplit,
            R.xml.new_layout_9_8_nsplit,

            R.xml.new_layout_9_9_nsplit,

            R.xml.new_layout_9_1x_nsplit,

            R.xml.new_layout_9_7_nsplit,
            R.xml.new_layout_9_2_nsplit,
            R.xml.new_layout_9_11_nsplit,
            R.xml.new_layout_9_5_nsplit,
            R.xml.new_layout_9_3_nsplit,
            R.xml.new_layout_9_4_nsplit
    };

    /**
     * Counts ten to fifteen have no matching array in GridLayoutConfig, and each of their lists
     * holds nine ids.
     */
    public int[] layoutsOf10 = new int[] {
            R.xml.new_layout_10_1_nsplit,
            R.xml.new_layout_10_2_nsplit,
            R.xml.new_layout_10_6_nsplit,
            R.xml.new_layout_10_5_nsplit,
            R.xml.new_layout_10_8_nsplit,
            R.xml.new_layout_10_7_nsplit,
            R.xml.new_layout_10_9_nsplit,
            R.xml.new_layout_10_3_nsplit,
            R.xml.new_layout_10_4_nsplit
    };

    public int[] layoutsOf11 = new int[] {
            R.xml.new_layout_11_1_nsplit,
            R.xml.new_layout_11_3_nsplit,
            R.xml.new_layout_11_2_nsplit,
            R.xml.new_layout_11_3x_nsplit,
            R.xml.new_layout_11_6_nsplit,
            R.xml.new_layout_11_7_nsplit,
            R.xml.new_layout_11_5_nsplit,
            R.xml.new_layout_11_4_nsplit,
            R.xml.new_layout_11_8_nsplit
    };

    public int[] layoutsOf12 = new int[]{
            R.xml.new_layout_12_1_nsplit,
            R.xml.new_layout_12_2x_nsplit,
            R.xml.new_layout_12_3_nsplit,

            R.xml.new_layout_12_1x_nsplit,

            R.xml.new_layout_12_2_nsplit,
            R.xml.new_layout_12_3x_nsplit,

            R.xml.new_layout_12_5_nsplit,

            R.xml.new_layout_12_6_nsplit,

            R.xml.new_layout_12_4_nsplit
    };

    public int[] layoutsOf13 = new int[] {
            R.xml.new_layout_13_1_nsplit,

            R.xml.new_layout_13_5_nsplit,
            R.xml.new_layout_13_4_nsplit,

            R.xml.new_layout_13_2_nsplit,

            R.xml.new_layout_13_4x_nsplit,
            R.xml.new_layout_13_7_nsplit,

            R.xml.new_layout_13_3_nsplit,

            R.xml.new_layout_13_6_nsplit,
            R.xml.new_layout_13_8_nsplit

    };

    public int[] layoutsOf14 = new int[] {
            R.xml.new_layout_14_1_nsplit,
            R.xml.new_layout_14_2_nsplit,
            R.xml.new_layout_14_3_nsplit,
            R.xml.new_layout_14_9_nsplit,
            R.xml.new_layout_14_4_nsplit,
            R.xml.new_layout_14_6_nsplit,
            R.xml.new_layout_14_7_nsplit,

            R.xml.new_layout_14_8_nsplit,
            R.xml.new_layout_14_5_nsplit
    };

    public int[] layoutsOf15 = new int[] {
            R.xml.new_layout_15_1_nsplit,
            R.xml.new_layout_15_2_nsplit,
            R.xml.new_layout_15_3_nsplit,
            R.xml.new_layout_15_9_nsplit,
            R.xml.new_layout_15_4_nsplit,
            R.xml.new_layout_15_7_nsplit,
            R.xml.new_layout_15_6_nsplit,
            R.xml.new_layout_15_8_nsplit,
            R.xml.new_layout_15_5_nsplit
    };

    /**
     * Each fs list holds one resource, so 0 is its only valid index. fsLayoutsOf1 and fsLayoutsOf2
     * lack final, so their references can be replaced. On the others, final fixes only the
     * reference, not the elements.
     */
    public int[] fsLayoutsOf1 = new int[] {R.xml.fs_layout_1_1};

    public int[] fsLayoutsOf2 = new int[] {R.xml.fs_layout_2_1};

    public final int[] fsLayoutsOf3 = new int[] {
            R.xml.fs_layout_3_1
    };

    public final int[] fsLayoutsOf4 = new int[] {
            R.xml.fs_layout_4_1
    };

    public final int[] fsLayoutsOf5 = new int[] {
            R.xml.fs_layout_5_1
    };

    public final int[] fsLayoutsOf6 = new int[] {
            R.xml.fs_layout_6_1
    };

    public final int[] fsLayoutsOf7 = new int[] {
            R.xml.fs_layout_7_1
    };

    public final int[] fsLayoutsOf8 = new int[] {
            R.xml.fs_layout_8_1
    };

    public final int[] fsLayoutsOf9 = new int[] {
            R.xml.fs_layout_9_1
    };

    public final int[] fsLayoutsOf10 = new int[] {
            R.xml.fs_layout_10_1
    };

    public final int[] fsLayoutsOf11 = new int[] {
            R.xml.fs_layout_11_1
    };

    public final int[] fsLayoutsOf12 = new int[] {
            R.xml.fs_layout_12_1
    };

    public final int[] fsLayoutsOf13 = new int[] {
            R.xml.fs_layout_13_1
    };

    public final int[] fsLayoutsOf14 = new int[] {
            R.xml.fs_layout_14_1
    };

    public final int[] fsLayoutsOf15 = new int[] {
            R.xml.fs_layout_15_1
    };

    private LayoutConfigRegistry() {

    }

    /**
     * Synchronized on the class together with clearInstance, so a reset cannot fall between the
     * null check and the assignment.
     */
    public static synchronized LayoutConfigRegistry getInstance() {
        return instance == null ? instance = new LayoutConfigRegistry() : instance;
    }

    /**
     * Instances already handed out keep their own arrays. The next getInstance builds a new
     * instance whose arrays start from the declared values, so any element a caller wrote is gone.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }

}
