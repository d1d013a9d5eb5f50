/*
 * Routes filter, sticker and face-effect choices to a CameraPreviewController and copies sticker
 * choices into the static CameraState. attachCamera must run first: it stores the preview
 * controller and installs a LocalFilterInfo(0) filter, and the setters below dereference that
 * controller. applySticker turns an id into a StickerConfig. applyStickerConfig then derives the
 * sticker style, updates CameraState, switches 2D and 3D sticker rendering, picks a face-liquify
 * mode and reports back through StickerCallback on the UI thread. The strength setters scale a
 * 0–100 progress into big-eye and thin-face scales.
 */
package com.gallevio.imagelib.camera;

import android.app.Activity;
import android.text.TextUtils;

import com.gallevio.imagelib.filter.FilterManager;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.LocalFilterInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.face.DefaultFaceStickerHelper;
import jp.co.cyberagent.android.gpuimage.face.FaceLayer;
import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;
import jp.co.cyberagent.android.gpuimage.face.StickerConfig;

/**
 * Controller class for camera filter, sticker, face-shaping, liquify effects.
 */
public final class CameraEffectController {
    private CameraPreviewController cameraController;
    private IFilterInfo currentFilterInfo;
    private Activity activity;
    public CameraMarker marker = null;
    /**
     * Last mode passed to setFaceLiquifyMode; package-visible, and read by the sticker callback at
     * the moment it runs.
     */
    int faceLiquifyMode;
    /**
     * Screen size is captured once in the constructor, so it keeps the display size from that
     * moment.
     */
    private int screenWidth;
    private int screenHeight;

    public CameraEffectController(Activity activity) {
        this.activity = activity;
        screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.activity.getResources().getDisplayMetrics().heightPixels;
    }

    public final void attachCamera(CameraPreviewController controller, int filterType) {
        cameraController = controller;
        currentFilterInfo = new LocalFilterInfo(0);
        cameraController.setFilter(currentFilterInfo, 0);
    }

    public final void setFaceLevel(int level) {
        cameraController.setAlpha(level);
    }

    public final void applySticker(int stickerId, StickerCallback callback, boolean isWallPaper) {
        StickerConfig config = null;
        // Ids of 10000 and above come from the free-crop sticker manager and set the logo URL when
        // the sticker is found; if it is not found, the previous logo URL stays. Lower ids use the
        // built-in sticker table and clear the URL.
        if (stickerId >= 10000) {
            FaceStickerInfo stickerInfo = FreeCropStickerManager.getInstance().findById(stickerId);
            config = FaceLayer.getFreeCropStickerConfig(stickerId);
            if (stickerInfo != null) {
                CameraState.stickerLogoUrl = stickerInfo.logoUrl;
            }
        } else {
            config = FaceLayer.getStickerConfig(stickerId);
            CameraState.stickerLogoUrl = "";
        }
        applyStickerConfig(stickerId, config, callback, isWallPaper);
    }

    public final void applyStickerConfig(int stickerId, final StickerConfig config, StickerCallback callback, boolean isWallPaper) {
        String style = "default";
        if (config != null) {
            // A non-empty type wins over the style, e.g. type "" with style "mouth_open" yields
            // "mouth_open"; a null config keeps "default".
            style = TextUtils.isEmpty(config.getType()) ? config.getStyle() : config.getType();
            config.getBackFilterName();
        }
        // Only this call is null-guarded; the calls below need attachCamera to have run.
        if (cameraController != null) {
            cameraController.setSmoothZoom(FilterManager.needsStickerConfig(style));
        }
        CameraState.currentStickerStyle = style;
        CameraState.backFilterName = config != null ? config.getBackFilterName() : null;
        // The same style test drives smooth zoom above, so selectedSticker is kept exactly when
        // smooth zoom is turned on.
        if (FilterManager.needsStickerConfig(style)) {
            CameraState.selectedSticker = config;
        } else {
            CameraState.selectedSticker = null;
        }
        cameraController.setLevel(stickerId);
        // 2D stickers stay visible unless the config declares none; a null config leaves them
        // visible.
        cameraController.setStickerVisible(config == null || !config.isNo2DSticker());
        // 3D stickers are enabled only when the config has them and the device is not on the
        // sticker helper's blacklist; otherwise beauty is set off with a count of 0.
        if (config != null && config.getHas3DSticker() && !DefaultFaceStickerHelper.isDeviceMatchBlackList()) {
            cameraController.setBeauty(true, config.get3DStickerCount());
        } else {
            cameraController.setBeauty(false, 0);
        }
        // Any config with face liquify yields mode 2. Otherwise the mode is 0 when the id is 0,
        // the config has 3D stickers or recording is running. For other stickers it is 0 if camera
        // feature 3 is supported, else 1; e.g. id 5, 2D only, not recording, feature unsupported
        // gives 1.
        if (stickerId == 0 || (config != null && config.getHas3DSticker()) || cameraController.isRecording()) {
            if (config != null && config.hasFaceLiquify()) {
                setFaceLiquifyMode(2);
            } else {
                setFaceLiquifyMode(0);
            }
        } else if (config != null && config.hasFaceLiquify()) {
            setFaceLiquifyMode(2);
        } else {
            setFaceLiquifyMode(CameraManager.getInstance().isFeatureSupported(3) ? 0 : 1);
        }
        // The runnable reads faceLiquifyMode when it runs on the UI thread, so a later call made
        // before then changes the value it reports.
        if (callback != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    callback.onStickerApplied(config, isWallPaper, faceLiquifyMode);
                }
            });
        }
    }

    public final void refreshFilter() {
        cameraController.setFilter(currentFilterInfo, 0);
    }

    public final void setFilterInfo(IFilterInfo filterInfo) {
        currentFilterInfo = filterInfo;
        // CameraState.useFilterGroup decides the second argument, 1 or 0.
        cameraController.setFilter(currentFilterInfo, CameraState.useFilterGroup ? 1 : 0);
        currentFilterInfo = filterInfo;
    }

    /**
     * Passes the flag to the preview controller's dark-corner setting.
     */
    public final void setFaceTrackingEnabled(boolean darkCornerEnabled) {
        cameraController.setDarkCornerEnabled(darkCornerEnabled);
    }

    private void setFaceLiquifyMode(int faceMode) {
        cameraController.setFaceShapingLevel(faceMode);
        faceLiquifyMode = faceMode;
    }

    public final void setIntensity(int progress) {
        // Maps progress 0–100 to 0.0–0.8, e.g. 50 gives 0.4, and applies the same value to both
        // the big-eye and thin-face scales.
        float mFaceEffectStrength = (progress / 100.0f) * 0.8f;
        setEffectStrength(mFaceEffectStrength);
        applyEffectStrength(mFaceEffectStrength);
    }

    public final void setEffectStrength(float faceEffectStrength) {
        cameraController.setBigEyeScale(faceEffectStrength);
    }

    /**
     * Setting a thin-face scale clears any liquify list, and setFaceLiquifyList zeroes the
     * thin-face scale, so each path undoes the other's effect.
     */
    public final void applyEffectStrength(float faceEffectStrength) {
        cameraController.setThinFaceScale(faceEffectStrength);
        cameraController.setFaceLiquifyEffect((List) null);
    }

    public final void setFaceLiquifyList(List<FaceLiquify> effectList) {
        cameraController.setFaceLiquifyEffect(effectList);
        cameraController.setThinFaceScale(0.0f);
    }

    /**
     * Makes the same setAlpha call as setFaceLevel and setSmoothLevel, so whichever of the three
     * runs last sets the value.
     */
    public final void setWhiteningLevel(int level) {
        cameraController.setAlpha(level);
    }

    public final void setSmoothLevel(int level) {
        cameraController.setAlpha(level);
    }

    public final IFilterInfo getFilterInfo() {
        return currentFilterInfo;
    }

    public final int getFilterType() {
        // Returns 0 when no filter is set.
        return currentFilterInfo != null ? currentFilterInfo.getCategory() : 0;
    }
}
