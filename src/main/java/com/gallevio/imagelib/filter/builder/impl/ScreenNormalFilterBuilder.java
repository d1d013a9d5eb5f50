/*
 * Builds a seven-stage chain from extras: screen blend, tone curve, saturation, overlay blend and
 * normal blend, with two pass-through filters interleaved at fixed positions. Image extras are
 * resolved to paths and decoded at the requested width and height, while the curve arrives as a
 * stream from openAsset. Only the screen and normal blends are registered with the FilterManager,
 * and only when their paths resolve; the overlay blend just receives its bitmap. Every stage is
 * added to the list even when its input is absent.
 */
package com.gallevio.imagelib.filter.builder.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallevio.imagelib.filter.FilterManager;
import com.gallevio.imagelib.filter.builder.FilterBuilder;
import com.gallevio.imagelib.filter.builder.FilterParams;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.util.BitmapDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

public final class ScreenNormalFilterBuilder implements FilterBuilder {
    private final Context context;
    private final CloudFilterInfo filterInfo;
    private FilterManager filterHelper;

    public ScreenNormalFilterBuilder(FilterManager filterHelper, Context context, CloudFilterInfo filterInfo) {
        this.context = context;
        this.filterInfo = filterInfo;
        this.filterHelper = filterHelper;
    }

    @Override
    public final List<GPUImageFilter> createFilters(FilterParams params) {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();

        // Keys 0 and 1 must hold Integer width and height; missing keys throw on unboxing.
        int width = (Integer) params.getValue(0);
        int height = (Integer) params.getValue(1);

        Bundle extras = filterInfo.extras;

        GPUImageScreenBlendFilter screenBlendFilter = new GPUImageScreenBlendFilter();
        String path = filterInfo.resolvePath(extras.getString("screen"));
        // Screen uses an emptiness test, so both a null and an empty resolved path skip decoding
        // and registration.
        if (!TextUtils.isEmpty(path)) {
            screenBlendFilter.setBitmap(BitmapDecoder.decodeFileWithRetry(path, width, height));
            filterHelper.addBlendFilter(screenBlendFilter);
        }

        GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
        InputStream is = filterInfo.openAsset(extras.getString("acv"));
        // A null stream leaves the tone curve filter in the chain with no curve loaded.
        if (is != null) {
            toneCurveFilter.setFromCurveFileInputStream(is);
        }

        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
        // The saturation extra must be an integer string; it is mapped through
        // FilterManager.convertSaturation, and Integer.parseInt throws on null or malformed text.
        saturationFilter.setSaturation(FilterManager.convertSaturation(Integer.parseInt(extras.getString("saturation"))));

        GPUImageOverlayBlendFilter overlayFilter = new GPUImageOverlayBlendFilter();
        path = filterInfo.resolvePath(extras.getString("overlay"));
        if (path != null) {
            overlayFilter.setBitmap(BitmapDecoder.decodeFileWithRetry(path, width, height));
        }

        GPUImageNormalBlendFilter normalBlendFilter = new GPUImageNormalBlendFilter();
        path = filterInfo.resolvePath(extras.getString("normal"));
        if (path != null) {
            normalBlendFilter.setBitmap(BitmapDecoder.decodeFileWithRetry(path, width, height));
            filterHelper.addBlendFilter(normalBlendFilter);
        }

        // GPUImageFilter chain ID 0
        filters.add(new GPUImageFilter());
        // GPUImageFilter chain ID 1
        filters.add(screenBlendFilter);
        // GPUImageFilter chain ID 2
        filters.add(new GPUImageFilter());
        // GPUImageFilter chain ID 3
        filters.add(normalBlendFilter);
        // GPUImageFilter chain ID 4
        filters.add(overlayFilter);
        // GPUImageFilter chain ID 5
        filters.add(toneCurveFilter);
        // GPUImageFilter chain ID 6
        filters.add(saturationFilter);

        return filters;
    }
}
