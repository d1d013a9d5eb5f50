package com.gallevio.imagelib.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.gallevio.imagelib.R;
import com.gallevio.imagelib.filter.builder.FilterBuilder;
import com.gallevio.imagelib.filter.builder.FilterParams;
import com.gallevio.imagelib.filter.builder.impl.CloudLookupFilterBuilder;
import com.gallevio.imagelib.filter.builder.impl.NormalOverlayFilterBuilder;
import com.gallevio.imagelib.filter.builder.impl.ScreenCurveFilterBuilder;
import com.gallevio.imagelib.filter.builder.impl.ScreenNormalFilterBuilder;
import com.gallevio.imagelib.filter.builder.impl.SkinLookupFilterBuilder;
import com.gallevio.imagelib.filter.builder.impl.SkinSmoothFilterBuilder;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.util.ColorAdjustParams;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBigEyeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEffectFaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageThinFaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;

/**
 * Builds the camera's filter chain for the chosen filter and settings. A chain is the filter's own
 * colour filters (a tone curve from R.raw for a built-in filter, the pack's builder for a cloud
 * one), the colour adjustment, an alpha blend that weighs the result against the original frame
 * by the mix, and, with face detection on, the face-shaping filters of the face shape mode.
 * An unknown filter draws the frame as it is.
 */
public class FilterManager {
    /**
     * Face shape modes: none, big eyes with a slim face, or the sticker's liquify list.
     */
    private static final int FACE_SHAPE_NONE = 0;
    private static final int FACE_SHAPE_BIG_EYE_THIN_FACE = 1;
    private static final int FACE_SHAPE_LIQUIFY = 2;

    /**
     * Built-in filter id → its tone curve in R.raw, by the name of the filter's icon and title.
     */
    private static final SparseIntArray CURVES = new SparseIntArray();

    static {
        int[][] curves = {
                {1, R.raw.film}, {2, R.raw.violet}, {3, R.raw.sunshine}, {4, R.raw.vintage},
                {5, R.raw.london}, {6, R.raw.diana}, {7, R.raw.instant}, {8, R.raw.forest},
                {9, R.raw.silence}, {10, R.raw.bw}, {11, R.raw.romance}, {12, R.raw.oldphoto},
                {13, R.raw.inkblue}, {14, R.raw.lonely}, {15, R.raw.fake}, {16, R.raw.stannum},
                {17, R.raw.damp}, {18, R.raw.moment}, {19, R.raw.simplesketch},
                {22, R.raw.pink_mid}, {23, R.raw.red_mid}, {24, R.raw.yellow_mid}, {25, R.raw.blue_mid},
                {26, R.raw.green_mid}, {27, R.raw.purple_mid}, {28, R.raw.black_white_middle},
                {29, R.raw.pink_thick}, {30, R.raw.red_thick}, {35, R.raw.purple_thick},
                {36, R.raw.black_and_white_thick}, {37, R.raw.pink_thin}, {38, R.raw.green_thin},
                {39, R.raw.yellow_thin}, {40, R.raw.coffee_thin}, {41, R.raw.purple_thin},
                {42, R.raw.blue_thin}, {43, R.raw.black_white_thin}, {44, R.raw.vintage_black_white},
                {45, R.raw.mono_black_white}, {46, R.raw.single_color_pink},
                {48, R.raw.filter_rosy3}, {49, R.raw.filter_glossy}, {51, R.raw.filter_light},
                {52, R.raw.rose_gold_contrast},
                {57, R.raw.berry}, {58, R.raw.peach}, {59, R.raw.coral_blush}, {60, R.raw.sweet_taffy},
                {61, R.raw.pastel_pink}, {62, R.raw.dusty_rose},
        };
        for (int[] curve : curves) {
            CURVES.put(curve[0], curve[1]);
        }
    }

    /**
     * The beauty filters (ids 47 to 56) smooth the skin.
     */
    private static final int FIRST_BEAUTY_ID = 47;
    private static final int LAST_BEAUTY_ID = 56;

    private final Context context;
    private int category;
    private IFilterInfo filterInfo;
    private boolean cameraMode;
    private boolean autoAdjust;
    private boolean faceDetection;
    private boolean realtime;
    private boolean recording;
    private boolean captureMode;
    private boolean darkCorner;
    private ColorAdjustParams colorAdjustParams = new ColorAdjustParams();
    private int faceShapeMode = FACE_SHAPE_NONE;
    private int rotation;
    private boolean flipX;
    private boolean flipY;
    private float bigEyeScale;
    private float thinFaceScale;
    private List<FaceLiquify> faceLiquifyList;
    private int mix = 100;
    /**
     * Blend filters of the chain last built, whose pictures are let go when the next one is built.
     */
    private final List<GPUImageTwoInputFilter> blendFilters = new ArrayList<GPUImageTwoInputFilter>();

    public FilterManager(Context context) {
        this.context = context;
    }

    /**
     * Styles of stickers that do more than draw pictures on faces, and so keep their config.
     */
    public static boolean needsStickerConfig(String style) {
        return !TextUtils.isEmpty(style) && !"default".equals(style);
    }

    /**
     * Maps a saturation step (-100..100, 0 unchanged) to the saturation filter's 0..2.
     */
    public static float convertSaturation(int saturation) {
        return Math.max(0f, Math.min(2f, 1f + saturation / 100f));
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setFilterInfo(IFilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public IFilterInfo getFilterInfo() {
        return filterInfo;
    }

    public IFilterInfo getCurrentFilter() {
        return filterInfo;
    }

    /**
     * The id of the filter to build: its category.
     */
    public int getFilterSource() {
        return category;
    }

    public void setCameraMode(boolean cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setAutoAdjust(boolean autoAdjust) {
        this.autoAdjust = autoAdjust;
    }

    public void setFaceDetection(boolean faceDetection) {
        this.faceDetection = faceDetection;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setCaptureMode(boolean captureMode) {
        this.captureMode = captureMode;
    }

    public void setColorAdjustParams(ColorAdjustParams colorAdjustParams) {
        this.colorAdjustParams = colorAdjustParams;
    }

    public void setFaceShapeMode(int faceShapeMode) {
        this.faceShapeMode = faceShapeMode;
    }

    public int getFaceShapeMode() {
        return faceShapeMode;
    }

    /**
     * The camera's rotation in degrees and the flips of its frame; the front camera flips y.
     */
    public void setRotation(int rotation, boolean flipX, boolean flipY) {
        this.rotation = rotation;
        this.flipX = flipX;
        this.flipY = flipY;
    }

    public void setDarkCorner(boolean darkCorner) {
        this.darkCorner = darkCorner;
    }

    public boolean isDarkCorner() {
        return darkCorner;
    }

    /**
     * Whether chains get the face-shaping filters: face detection is on and a shape mode chosen.
     */
    public boolean isExtended() {
        return faceDetection && faceShapeMode != FACE_SHAPE_NONE;
    }

    public void setBigEyeScale(float bigEyeScale) {
        this.bigEyeScale = bigEyeScale;
    }

    public void setThinFaceScale(float thinFaceScale) {
        this.thinFaceScale = thinFaceScale;
    }

    public void setFaceLiquifyList(List<FaceLiquify> faceLiquifyList) {
        this.faceLiquifyList = faceLiquifyList;
    }

    public List<FaceLiquify> getFaceLiquifyList() {
        return faceLiquifyList;
    }

    /**
     * The filter's strength in percent: 100 shows the filtered frame, 0 the original one.
     */
    public void setMix(int mix) {
        this.mix = mix;
    }

    /**
     * No chain built here carries the face-point or face-rectangle marks.
     */
    public boolean needsFacePoints() {
        return false;
    }

    public void addBlendFilter(GPUImageTwoInputFilter filter) {
        blendFilters.add(filter);
    }

    public void addOverlayFilter(GPUImageOverlayBlendFilter filter) {
        blendFilters.add(filter);
    }

    /**
     * The chain of a built-in filter, by its id.
     */
    public CameraFilterGroup createFilter(int filterId, int width, int height, boolean extended, boolean capture) {
        releaseBlendFilters();
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        int curve = CURVES.get(filterId);
        if (curve != 0) {
            GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
            toneCurve.setFromCurveFileInputStream(context.getResources().openRawResource(curve));
            filters.add(toneCurve);
        }
        boolean beauty = filterId >= FIRST_BEAUTY_ID && filterId <= LAST_BEAUTY_ID;
        filters.addAll(new SkinSmoothFilterBuilder(beauty).createFilters(params(width, height, capture)));
        return buildChain(filters, extended);
    }

    /**
     * The chain of a filter from a downloaded pack, by the builder its entries or extras call for.
     */
    public CameraFilterGroup createCloudFilter(CloudFilterInfo info, int width, int height, boolean extended, boolean capture) {
        releaseBlendFilters();
        return buildChain(builderFor(info).createFilters(params(width, height, capture)), extended);
    }

    private FilterBuilder builderFor(CloudFilterInfo info) {
        // A filter of a chain list has its entries and no extras.
        if (info.extras == null || !info.entries.isEmpty()) {
            return new CloudLookupFilterBuilder(this, context, info);
        }
        if (info.extras.containsKey("hue")) {
            return new NormalOverlayFilterBuilder(this, context, info);
        }
        if (info.extras.containsKey("screen")) {
            return info.extras.containsKey("saturation")
                    ? new ScreenNormalFilterBuilder(this, context, info)
                    : new ScreenCurveFilterBuilder(this, context, info);
        }
        return new SkinLookupFilterBuilder(context, info);
    }

    /**
     * Lookups are left out of the live camera preview, but not out of a capture.
     */
    private FilterParams params(int width, int height, boolean capture) {
        FilterParams params = new FilterParams();
        params.setValue(0, width);
        params.setValue(1, height);
        params.setValue(2, cameraMode && !capture && !captureMode);
        return params;
    }

    private CameraFilterGroup buildChain(List<GPUImageFilter> filters, boolean extended) {
        List<GPUImageFilter> chain = new ArrayList<GPUImageFilter>(filters);
        if (colorAdjustParams != null && colorAdjustParams.hasAdjustment()) {
            chain.add(new GPUImageHueFilter(colorAdjustParams.hue));
            chain.add(new GPUImageSaturationFilter(convertSaturation(colorAdjustParams.saturation)));
            chain.add(new GPUImageBrightnessFilter(colorAdjustParams.lightness / 200f));
            GPUImageWhiteBalanceFilter tint = new GPUImageWhiteBalanceFilter();
            tint.setTint(colorAdjustParams.tint);
            chain.add(tint);
        }
        if (chain.isEmpty()) {
            chain.add(new GPUImageFilter());
        } else {
            GPUImageAlphaBlendFilter strength = new GPUImageAlphaBlendFilter(1.0f - mix / 100.0f);
            strength.setRotation(Rotation.fromInt(rotation), flipX, flipY);
            chain.add(strength);
        }
        if (extended) {
            addFaceShaping(chain);
        }
        CameraFilterGroup group = new CameraFilterGroup(chain);
        group.setDarkCorner(darkCorner);
        return group;
    }

    private void addFaceShaping(List<GPUImageFilter> chain) {
        boolean front = flipY;
        if (faceShapeMode == FACE_SHAPE_BIG_EYE_THIN_FACE) {
            GPUImageBigEyeFilter bigEye = new GPUImageBigEyeFilter();
            bigEye.setControlParameter(rotation, front);
            bigEye.setScale(bigEyeScale);
            chain.add(bigEye);
            GPUImageThinFaceFilter thinFace = new GPUImageThinFaceFilter();
            thinFace.setControlParameter(rotation, front);
            thinFace.setScale(true, thinFaceScale);
            chain.add(thinFace);
        } else if (faceShapeMode == FACE_SHAPE_LIQUIFY) {
            GPUImageEffectFaceFilter effectFace = new GPUImageEffectFaceFilter();
            effectFace.setControlParameter(rotation, front);
            chain.add(effectFace);
        }
    }

    private void releaseBlendFilters() {
        for (GPUImageTwoInputFilter filter : blendFilters) {
            filter.recycleBitmap();
        }
        blendFilters.clear();
    }
}
