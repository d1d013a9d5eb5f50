/*
 * Reports a premium plan event. send stores operation, source, material uid and material category
 * and calls report() at once; a null maUid is written as the text null.
 */
package com.gallevio.baselib.gridlite;

public final class PremiumPlanEvent extends GridliteEvent {
    private byte operation;
    private byte source;
    private byte maCat;
    private String maUid;

    private PremiumPlanEvent(byte operation, byte source, String maUid, byte maCat) {
        this.operation = operation;
        this.source = source;
        this.maUid = maUid;
        this.maCat = maCat;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        return "operation=" + this.operation + "&source=" + this.source + "&ma_uid=" + this.maUid + "&ma_cat=" + this.maCat;
    }

    public static void send(byte operation, byte source, String maUid, byte maCat) {
        PremiumPlanEvent event = new PremiumPlanEvent(operation, source, maUid, maCat);
        event.report();
    }


    private static final String EVENT_NAME = "gridlite_premium_plan";
}
