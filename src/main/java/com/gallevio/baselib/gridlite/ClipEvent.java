/*
 * Reports a clip-screen event made of a page type, a page and an operation byte. send builds the
 * event and calls report() at once.
 */
package com.gallevio.baselib.gridlite;

public final class ClipEvent extends GridliteEvent {
    private final byte pageType;
    private final byte page;
    private final byte operation;
    private ClipEvent(byte pageType, byte page, byte operation) {
        this.pageType = pageType;
        this.page = page;
        this.operation = operation;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        // Example: send(1, 2, 3) reports pagetype=1&page=2&operation=3.
        return "pagetype="+this.pageType+"&page="+this.page+"&operation="+this.operation;
    }

    public static void send(byte pageType, byte page, byte operation) {
        ClipEvent clipEvent = new ClipEvent(pageType, page, operation);
        clipEvent.report();
    }

    private static final String EVENT_NAME = "gridlite_clip_android";
}
