/*
 * Reports a notification event as a result way, an operation and a gcm id. The reserved byte is
 * stored but is not part of the reported string.
 */
package com.gallevio.baselib.gridlite;

public final class SnNotificationEvent extends GridliteEvent {


    /**
     * Events built this way always report gcm_id as 0.
     */
    public SnNotificationEvent(byte resultWay, byte reserved, byte operation) {
        this.resultWay = resultWay;
        this.reserved = reserved;
        this.operation = operation;
        this.gcmId = 0;
    }

    /**
     * This constructor always records result way 6 and reserved 0. It uses only operation and
     * gcmId from its arguments.
     */
    public SnNotificationEvent(byte resultWay,byte operation,int gcmId) {
        this.resultWay = 6;
        this.reserved = 0;
        this.operation = operation;
        this.gcmId = gcmId;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        return "result_way="+this.resultWay+"&operation="+this.operation+"&gcm_id="+this.gcmId;
    }



    private final int gcmId;

    private final byte resultWay;
    private final byte reserved;
    private final byte operation;

    private static final String EVENT_NAME = "gridlite_sn_notification2";
}
