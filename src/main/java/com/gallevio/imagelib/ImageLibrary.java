package com.gallevio.imagelib;

import android.content.Context;
import android.os.Environment;

import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;

import comroidapp.baselib.util.DebugLog;

import java.io.File;

/**
 * The library's hooks into the app that hosts it: where saved pictures go, the host's store
 * screen, the user's clip stickers, and the camera reports, which are written to the log.
 */
public final class ImageLibrary {

    private static volatile ImageLibrary instance;

    private Class<?> storeActivityClass;

    public static ImageLibrary getInstance() {
        if (instance == null) {
            synchronized (ImageLibrary.class) {
                if (instance == null) {
                    instance = new ImageLibrary();
                }
            }
        }
        return instance;
    }

    /**
     * The shared storage root that saved pictures go under; getSubPath is appended to it.
     */
    public String getBasePath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getSubPath() {
        return File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    }

    /**
     * The host's store screen, which the sticker list opens; the host sets it at its start.
     */
    public Class<?> getStoreActivityClass() {
        return storeActivityClass;
    }

    public void setStoreActivityClass(Class<?> storeActivityClass) {
        this.storeActivityClass = storeActivityClass;
    }

    /**
     * Keeps the sticker among the user's clip stickers (the free-crop list).
     */
    public void addClipSticker(Context context, FaceStickerInfo sticker) {
        FreeCropStickerManager.getInstance().addDownloaded(sticker);
    }

    public void setCameraPreviewInfo(int width, int height, int facing) {
        DebugLog.log("camera preview info " + width + "x" + height + " facing " + facing);
    }

    public void reportFps(int fps, String renderer, int type) {
        DebugLog.log("camera fps " + fps + " renderer " + renderer + " type " + type);
    }

    public void reportFramebufferError(int width, int height, int status) {
        DebugLog.log("camera framebuffer " + width + "x" + height + " incomplete, status " + status);
    }

    public void reportMediaCodecInfo(int result) {
        DebugLog.log("media codec info " + result);
    }

    public void reportMediaCodecConfigureFailed(int result, String mime, int width, int height) {
        DebugLog.log("media codec configure failed " + result + " " + mime + " " + width + "x" + height);
    }
}
