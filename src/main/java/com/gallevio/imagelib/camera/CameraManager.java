package com.gallevio.imagelib.camera;

/**
 * The camera of the live-camera screen, one for the process. It holds the screen's UI modes that
 * the bottom pickers read: theme type 2 and preview mode 2 give them their dark backgrounds.
 */
public final class CameraManager {
    private static CameraManager instance;

    int themeType;
    int previewMode;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public int getThemeType() {
        return themeType;
    }

    public int getPreviewMode() {
        return previewMode;
    }
}
