/*
 * Reports one ad-material event. send packs an operation code, ad source, ad id, source, material
 * category and material uid into an event and calls report() at once, which forwards the event
 * name and the string from toString. noshowType has no setter, so it is always reported as 0.
 */
package com.gallevio.baselib.gridlite;

public final class AdMaterialEvent extends GridliteEvent {
    private byte operation;
    private String adSource;
    private String adId;
    private byte source;
    private byte maCat;
    private String maUid;

    private byte noshowType = 0;


    private AdMaterialEvent(byte operation, String adSource, String adId, byte source, byte maCat, String maUid) {
        this.operation = operation;
        this.adSource = adSource;
        this.adId = adId;
        this.source = source;
        this.maCat = maCat;
        this.maUid = maUid;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        // Builds key=value pairs joined by &. The strings are concatenated as they are, so a null
        // adSource, adId or maUid appears as the text null.
        return "operation=" + this.operation + "&ad_source=" + this.adSource + "&ad_id=" + this.adId + "&source=" + this.source + "&ma_cat=" + this.maCat + "&ma_uid=" + this.maUid + "&noshow_type=" + this.noshowType;
    }

    public static void send(byte operation, String adSource, String adId,byte source,byte maCat,String maUid) {
        AdMaterialEvent adMaterialEvent = new AdMaterialEvent(operation,adSource,adId,source,maCat,maUid);
        adMaterialEvent.report();
    }



    private static final String EVENT_NAME = "gridlite_ad_material";
}
