/*
 * Holds a single, lazily created ReportSettings for the process. getInstance is synchronized, so
 * concurrent first calls still create only one instance.
 */
package com.gallevio.baselib.gridlite;

public final class ReportSettings {
    private static ReportSettings instance = null;
    
    private byte resultWay = 6;
    private String extra = "";
    
    public static synchronized ReportSettings getInstance() {
        if (instance == null) {
            instance = new ReportSettings();
        }
        
        return instance;
    }
}
