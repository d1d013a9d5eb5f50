/*
 * Static tracker for one int value: while enabled it keeps the largest value recorded since
 * enabling, and while disabled it keeps the latest value.
 */
package com.gallevio.baselib.preload;

public final class SequenceTracker {
    private static int maxValue = 0;
    private static int counter  = 0;
    private static boolean enabled = false;

    public static void setEnabled(boolean bool){
        enabled = bool;
        if(enabled){
            // Enabling restarts the maximum from zero, so negative values recorded afterwards
            // never replace it.
            maxValue = 0;
        }
    }

    public static void recordValue(int i){
        // When disabled the last value is kept, otherwise only the maximum.
        if(!enabled || i > maxValue){
            maxValue = i;
        }
    }

    public static void reset(){
        maxValue = 0;
    }

    public static int getMaxValue(){
        return maxValue;
    }
}
