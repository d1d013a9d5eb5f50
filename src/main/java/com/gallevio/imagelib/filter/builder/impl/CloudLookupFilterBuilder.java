/*
 * Builds a filter chain from a list of entries, each a string map whose className value picks a
 * tone curve, skin smoothing or lookup filter. createFilters reads width, height and the
 * camera-mode flag from FilterParams, then calls createFilter once per entry in order and keeps
 * only non-null results, so the returned list can be shorter than the entry list.
 */
package com.gallevio.imagelib.filter.builder.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.gallevio.imagelib.filter.FilterManager;
import com.gallevio.imagelib.filter.builder.FilterBuilder;
import com.gallevio.imagelib.filter.builder.FilterParams;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.util.BitmapDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighPassSkinSmoothingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSkinBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

public final class CloudLookupFilterBuilder implements FilterBuilder {
    private final Context context;
    private final CloudFilterInfo filterInfo;
    private FilterManager filterHelper;

    public CloudLookupFilterBuilder(FilterManager filterHelper, Context context, CloudFilterInfo filterInfo) {
        this.context = context;
        this.filterInfo = filterInfo;
        this.filterHelper = filterHelper;
    }

    @Override
    public final List<GPUImageFilter> createFilters(FilterParams params) {
        List<GPUImageFilter> list = new ArrayList<GPUImageFilter>();

        // Keys 0 and 1 must hold Integer values and key 2 a Boolean; unboxing a missing value
        // throws NullPointerException.
        int width = (Integer) params.getValue(0);
        int height = (Integer) params.getValue(1);
        boolean isCameraMode = (Boolean) params.getValue(2);

        // Entry order is kept, so entries for a tone curve, an unknown class and a lookup yield
        // two filters in that order outside camera mode.
        for (HashMap<String, String> info : filterInfo.entries) {
            GPUImageFilter filter = createFilter(info, width, height, isCameraMode);
            if (filter != null) {
                list.add(filter);
            }
        }

        return list;
    }

    /**
     * Returns null for an unrecognised className and for a lookup entry in camera mode; the caller
     * drops those nulls.
     */
    private GPUImageFilter createFilter(HashMap<String, String> info, int width, int height, boolean isCameraMode) {
        GPUImageFilter filter = null;
        if (GPUImageToneCurveFilter.class.getSimpleName().equals(info.get("className"))) {
            GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
            String path = filterInfo.resolvePath(info.get("acv"));
            if (path != null) {
                // A missing curve file is only logged; the tone curve filter is still returned
                // without a loaded curve.
                try {
                    toneCurveFilter.setFromCurveFileInputStream(new FileInputStream(path));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            filter = toneCurveFilter;

        } else if (GPUImageSkinBilateralBlurFilter.class.getSimpleName().equals(info.get("className"))) {

            // An entry naming the bilateral-blur class yields a high-pass skin smoothing filter
            // instead.
            filter = new GPUImageHighPassSkinSmoothingFilter();

        } else if (GPUImageLookupFilter.class.getSimpleName().equals(info.get("className"))) {
            // GPUImageLookupFilter not enabled in camera mode
            if (!isCameraMode) {
                GPUImageLookupFilter lookUpFilter = new GPUImageLookupFilter();
                Bitmap bitmap = BitmapDecoder.decodeFileWithRetry(filterInfo.resolvePath(info.get("filePath")), width, height);
                lookUpFilter.setBitmap(bitmap);
                // Intensity is fixed at 0.5 for every lookup entry.
                lookUpFilter.setIntensity(0.5f);

                filter = lookUpFilter;
            }
        }

        return filter;
    }
}
