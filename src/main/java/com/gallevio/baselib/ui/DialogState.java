package com.gallevio.baselib.ui;

/**
 * The states of BaseDetailDialog's download button; each decides the button's label and what a
 * click on it does.
 */
public final class DialogState {
    public static final int DOWNLOAD = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;
    public static final int WATCH_VIDEO = 3;
    public static final int PURCHASE = 4;
    public static final int PAID_DOWNLOAD = 5;

    private DialogState() {
    }
}
