/*
 * Holds camera, filter and sticker selection as process-wide static fields that other camera
 * classes read and write directly. For example, CameraEffectController stores the sticker style
 * and logo here, and the preview callback records camera facing. The static initializer sets
 * starting values. resetState, applyCameraSettings and applySecondarySettings each overwrite the
 * shared camera fields and then pick a filter from a new FilterGroupCatalog(2).
 * applyCameraSettings fills the primary selection and applySecondarySettings the secondary one,
 * and both end by recording their pick in lastSelectedFilter. No method synchronizes, so callers
 * share these values without locking.
 */
package com.gallevio.imagelib.camera;

import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.imagelib.camera.facecontrol.CameraConfig;
import com.gallevio.imagelib.filter.FilterGroupCatalog;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.imagelib.resources.filter.FilterResourceResolver;

import jp.co.cyberagent.android.gpuimage.face.StickerConfig;

/**
 * Holder for all camera-related runtime state.
 */
public final class CameraState {
    /**
     * Values written to cameraFacing; they are mutable statics, not constants.
     */
    public static int CAMERA_FRONT = 1;
    public static int CAMERA_BACK = 0;
    public static int cameraFacing;
    public static int cameraMode;
    public static boolean needsRefresh;
    public static boolean useFrontFilter;
    /**
     * Decides whether CameraEffectController.setFilterInfo passes 1 or 0 with a filter.
     */
    public static boolean useFilterGroup;
    public static int maxFps;
    public static int faceShapingScale;
    public static int filterIndex;
    /**
     * The face detection thread sends its face-count message again whenever this value changes.
     */
    public static int faceIndexOffset;
    public static boolean isMirrored;
    /**
     * Mouth open and close messages from the face detection thread fire only for the mouth_open
     * styles. The value is null until a reset or settings call sets "default".
     */
    public static String currentStickerStyle;
    public static FilterGroupInfo selectedGroup;
    public static IFilterInfo selectedFilterInfo;
    public static int selectedFilter;
    public static String selType;
    public static int selectedIndex = 0;
    public static int selectedSubIndex = 0;
    public static FilterGroupInfo secondaryGroup;
    public static IFilterInfo secondaryFilterInfo;
    public static StickerConfig stickerConfig;
    public static StickerConfig selectedSticker;
    public static String backFilterName;
    public static String stickerLogoUrl;
    public static FilterGroupInfo secondaryGroupInfo;
    public static int MAX_INDEX;
    public static IFilterInfo lastSelectedFilter;
    public static IFilterInfo currentFilter;
    /**
     * The music picker's current music (its id; 0 is the stop entry).
     */
    public static int selectedMusicId;
    /** The camera filter chosen last (its index), and the strength it starts at and has now. */
    public static int filterId;
    public static int defaultIntensity;
    public static int filterIntensity;

    static {
        cameraFacing = CAMERA_FRONT;
        cameraMode = 1;
        needsRefresh = false;
        useFrontFilter = false;
        useFilterGroup = false;
        maxFps = 60;
        faceShapingScale = 60;
        filterIndex = 0;
        faceIndexOffset = 0;
        isMirrored = false;
        selectedFilter = -1;
        selectedGroup = null;
        selectedFilterInfo = null;
        selType = "DefaultSelType";
        stickerConfig = null;
        selectedSticker = null;
        secondaryGroup = null;
        secondaryFilterInfo = null;
        secondaryGroupInfo = null;
        currentFilter = null;
        MAX_INDEX = 9999;
        lastSelectedFilter = null;
    }

    /**
     * Differs from the static initializer: useFrontFilter becomes true, and faceShapingScale comes
     * from AppConfig with a default of 30 instead of 60; faceIndexOffset is left unchanged.
     */
    public static void resetState() {
        cameraFacing = CAMERA_FRONT;
        cameraMode = 1;
        needsRefresh = false;
        useFrontFilter = true;
        useFilterGroup = false;
        maxFps = 60;
        AppConfig.getInstance();
        faceShapingScale = AppConfig.getInt("face_shaping_scale", 30);
        filterIndex = 0;
        isMirrored = false;
        currentStickerStyle = "default";
        FilterGroupCatalog infos = new FilterGroupCatalog(2);
        CameraConfig.getInstance();
        if (CameraConfig.isGlSupported()) {
            selectedGroup = infos.filterGroups[0];
            selectedFilterInfo = infos.filterInfos[0][0];
        } else {
            selectedGroup = infos.filterGroups[0];
            selectedFilterInfo = infos.filterInfos[0][0];
        }
    }

    /**
     * índice is a 1-based group number and filterIndex a 0-based filter within that group; type
     * names a resource group that is used only when isDefault is set.
     */
    public static void applyCameraSettings(int índice, int filterIndex, boolean filterGroup, boolean isDefault, String type, int cameraId) {
        boolean ok = false;
        cameraFacing = cameraId;
        cameraMode = 1;
        needsRefresh = false;
        useFrontFilter = true;
        useFilterGroup = filterGroup;
        maxFps = 60;
        AppConfig.getInstance();
        faceShapingScale = AppConfig.getInt("face_shaping_scale", 30);
        // The parameter filterIndex shadows the field, so the field is reset to 0 through the
        // class name while the parameter drives the selection.
        CameraState.filterIndex = 0;
        faceIndexOffset = 0;
        isMirrored = false;
        currentStickerStyle = "default";
        FilterGroupInfo studio = FilterResourceResolver.findGroup(type);
        FilterGroupCatalog infos = new FilterGroupCatalog(2);
        if (isDefault) {
            // A default request uses the group found for type only when it is available and
            // non-null, loading its filter infos before picking filterIndex; otherwise the first
            // filter of the first catalog group is used.
            if (FilterResourceResolver.isAvailable(studio)) {
                if (studio != null) {
                    studio.setFilterInfoArray(FilterResourceResolver.loadFilterInfos(studio));
                    selectedGroup = studio;
                    selectedFilterInfo = studio.getSelFilterByIndex(filterIndex);
                } else {
                    selectedGroup = infos.filterGroups[0];
                    CameraConfig.getInstance();
                    if (CameraConfig.isGlSupported()) {
                        selectedFilterInfo = infos.filterInfos[0][0];
                    } else {
                        selectedFilterInfo = infos.filterInfos[0][0];
                    }
                }
            } else {
                selectedGroup = infos.filterGroups[0];
                CameraConfig.getInstance();
                if (CameraConfig.isGlSupported()) {
                    selectedFilterInfo = infos.filterInfos[0][0];
                } else {
                    selectedFilterInfo = infos.filterInfos[0][0];
                }
            }
        } else {
            // Clamping: with 3 groups, índice 5 becomes 1 and selects group 0; índice 0 gives -1,
            // which is reset to 0; índice 2 selects group 1.
            if (infos.filterGroups.length < índice) {
                índice = 1;
            }
            int categoryIndex = índice - 1;
            if (categoryIndex >= 0) {
                ok = true;
            }
            if (!ok) {
                categoryIndex = 0;
            }
            selectedGroup = infos.filterGroups[categoryIndex];
            int filterIdx = filterIndex;
            // A filter index that is too large clamps to the group's last filter; negative values
            // are not clamped, so filterIndex must be 0 or more.
            if (filterIndex >= infos.filterInfos[categoryIndex].length) {
                filterIdx = infos.filterInfos[categoryIndex].length - 1;
            }
            CameraConfig.getInstance();
            if (CameraConfig.isGlSupported()) {
                selectedFilterInfo = infos.filterInfos[categoryIndex][filterIdx];
            } else {
                selectedFilterInfo = infos.filterInfos[categoryIndex][filterIdx];
            }
        }
        lastSelectedFilter = selectedFilterInfo;
    }

    /**
     * Follows the same flow as applyCameraSettings but fills secondaryGroup and
     * secondaryFilterInfo and sets useFrontFilter to false. filterId is the 1-based group and
     * filterPackageId the 0-based filter.
     */
    public static void applySecondarySettings(int filterId, int filterPackageId, boolean filterGroup, boolean isDefault, String type, int cameraId) {
        boolean ok = false;
        cameraFacing = cameraId;
        cameraMode = 1;
        needsRefresh = false;
        useFrontFilter = false;
        useFilterGroup = filterGroup;
        maxFps = 60;
        AppConfig.getInstance();
        faceShapingScale = AppConfig.getInt("face_shaping_scale", 30);
        filterIndex = 0;
        faceIndexOffset = 0;
        isMirrored = false;
        currentStickerStyle = "default";
        FilterGroupInfo categoryInfo = FilterResourceResolver.findGroup(type);
        FilterGroupCatalog infos = new FilterGroupCatalog(2);
        if (isDefault) {
            if (FilterResourceResolver.isAvailable(categoryInfo)) {
                if (categoryInfo != null) {
                    categoryInfo.setFilterInfoArray(FilterResourceResolver.loadFilterInfos(categoryInfo));
                    secondaryGroup = categoryInfo;
                    secondaryFilterInfo = categoryInfo.getSelFilterByIndex(filterPackageId);
                } else {
                    secondaryGroup = infos.filterGroups[0];
                    secondaryFilterInfo = infos.filterInfos[0][0];
                }
            } else {
                secondaryGroup = infos.filterGroups[0];
                secondaryFilterInfo = infos.filterInfos[0][0];
            }
        } else {
            // filterId here is the parameter, which shadows the static field, so this clamp leaves
            // CameraState.filterId untouched. The clamping matches applyCameraSettings, and
            // filterPackageId must be 0 or more.
            if (infos.filterGroups.length < filterId) {
                filterId = 1;
            }
            int categoryIndex = filterId - 1;
            if (categoryIndex >= 0) {
                ok = true;
            }
            if (!ok) {
                categoryIndex = 0;
            }
            int packageIndex = filterPackageId;
            if (filterPackageId >= infos.filterInfos[categoryIndex].length) {
                packageIndex = infos.filterInfos[categoryIndex].length - 1;
            }
            secondaryGroup = infos.filterGroups[categoryIndex];
            secondaryFilterInfo = infos.filterInfos[categoryIndex][packageIndex];
        }
        lastSelectedFilter = secondaryFilterInfo;
    }
}
