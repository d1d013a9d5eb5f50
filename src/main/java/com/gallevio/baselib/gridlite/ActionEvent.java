package com.gallevio.baselib.gridlite;

/**
 * One step of a resource's detail page: the page opened, a download, a video, a use, a finished
 * or a failed download (act).
 */
public final class ActionEvent extends GridliteEvent {
    private final byte source;
    private final byte actionType;
    private final byte page;
    private final byte act;
    private final long id;

    public ActionEvent(byte source, byte actionType, byte page, byte act, long id) {
        this.source = source;
        this.actionType = actionType;
        this.page = page;
        this.act = act;
        this.id = id;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        return "source=" + this.source + "&action_type=" + this.actionType + "&page=" + this.page
                + "&act=" + this.act + "&id=" + this.id;
    }

    private static final String EVENT_NAME = "gridlite_action";
}
