package com.gallevio.cloudlib.upload;

/**
 * One photo in the upload queue and how far its upload has come.
 */
public class UploadItem {

    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;

    private final String path;
    private int state;

    public UploadItem(String path, int state) {
        this.path = path;
        this.state = state;
    }

    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
