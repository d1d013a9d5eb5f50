package com.alterel.base.crash;

import android.content.Context;

/**
 * The crash SDK's settings, set by the host app before {@link #init}; SdkDependence answers the
 * handler from them.
 */
public enum CrashHandlerSDK {
    INSTANCE;

    /** -1: asked of the package manager. */
    int versionCode = -1;
    String channelId;
    boolean mobileRoot;
    String crashKey;
    String procName;
    boolean uiProcess;
    String fileSavePath;
    String logFileName;
    String logTagName;
    /** Below 0: not set. */
    int dataVersion = -1;

    public void setChannelIdString(String channelId) {
        this.channelId = channelId;
    }

    public void setCrashKey(String crashKey) {
        this.crashKey = crashKey;
    }

    public void setDataVersionInt(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    /**
     * Installs the crash handler for this process.
     */
    public void init(Context context) {
        MyCrashHandler.getInstance().init(new SdkDependence(this, context));
    }
}
