package com.gallevio.cloudlib.ads;

import java.io.File;

/**
 * Decides which push ads can be shown.
 */
public final class PushAdManager {

    private static final PushAdManager INSTANCE = new PushAdManager();

    private PushAdManager() {
    }

    public static PushAdManager getInstance() {
        return INSTANCE;
    }

    /** An image ad (type 1) whose image is stored. */
    public boolean isAvailable(PushAdInfo info) {
        String name = info.getImageName();
        return info.getType() == 1 && name != null && new File(AdUtils.getLocalImagePath(name)).isFile();
    }
}
