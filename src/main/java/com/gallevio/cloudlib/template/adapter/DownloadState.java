package com.gallevio.cloudlib.template.adapter;

/**
 * The download states a template cell shows.
 */
public final class DownloadState {
    public static final int NOT_DOWNLOADED = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;

    private DownloadState() {
    }
}
