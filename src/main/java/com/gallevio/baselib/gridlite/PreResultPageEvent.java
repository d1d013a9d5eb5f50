/*
 * Reports events for the page shown before the result page, with an ad source and an ad id. The
 * three send overloads fill different fields. The general one sets the no-show and exit types to
 * 0. One uses operation 2, records a no-show type and sends an empty ad id. One uses operation 4,
 * records an exit type and fixes source at 99.
 */
package com.gallevio.baselib.gridlite;

public final class PreResultPageEvent extends GridliteEvent {
    private byte operation;
    private String adSource;
    private byte noshowType;
    private String adId;
    private byte exitType;
    private byte source;

    public static boolean enabled = false;

    private PreResultPageEvent(byte operation, String adSource, byte noshowType, String adId, byte exitType, int source) {
        this.operation = operation;
        this.adSource = adSource;
        this.noshowType = noshowType;
        this.adId = adId;
        this.exitType = exitType;
        // source arrives as an int and is narrowed, so 300 is stored as 44.
        this.source = (byte) source;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        return "operation=" + this.operation + "&ad_source=" + this.adSource + "&noshow_type=" + this.noshowType + "&ad_id=" + this.adId + "&exit_type=" + this.exitType + "&source=" + this.source;
    }

    public static void send(byte operation, String adSource, String adId, int source) {
        PreResultPageEvent adMaterialEvent = new PreResultPageEvent(operation,adSource,(byte)0,adId,(byte)0, source);
        adMaterialEvent.report();
    }

    public static void send(byte noshowType, String adSource, int source) {
        PreResultPageEvent adMaterialEvent = new PreResultPageEvent((byte) 2, adSource, noshowType, "", (byte) 0, source);
        adMaterialEvent.report();
    }

    public static void send(String adSource, String adId, byte exitType) {
        PreResultPageEvent adMaterialEvent = new PreResultPageEvent((byte) 4, adSource, (byte) 0, adId, exitType, 99);
        adMaterialEvent.report();
    }



    private static final String EVENT_NAME = "gridlite_ad_preresultpage";
}
