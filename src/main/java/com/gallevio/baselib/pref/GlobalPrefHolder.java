/*
 * Holds the single GlobalPref, built when this holder class is first loaded.
 */
package com.gallevio.baselib.pref;

final class GlobalPrefHolder {
    public static final GlobalPref instance = new GlobalPref();
}
