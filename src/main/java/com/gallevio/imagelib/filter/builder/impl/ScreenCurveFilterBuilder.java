/*
 * Builds a three-stage chain: a plain pass-through GPUImageFilter, a screen blend over a decoded
 * image, and a tone curve loaded from a curve file. No resolved path is checked before use, so
 * this builder expects both the screen and acv extras to resolve.
 */
package com.gallevio.imagelib.filter.builder.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.gallevio.imagelib.filter.FilterManager;
import com.gallevio.imagelib.filter.builder.FilterBuilder;
import com.gallevio.imagelib.filter.builder.FilterParams;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.util.BitmapDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

public final class ScreenCurveFilterBuilder implements FilterBuilder {
    private final Context context;
    private final CloudFilterInfo filterInfo;
    private FilterManager filterHelper;

    public ScreenCurveFilterBuilder(FilterManager filterHelper, Context context, CloudFilterInfo filterInfo) {
        this.context = context;
        this.filterInfo = filterInfo;
        this.filterHelper = filterHelper;
    }

    @Override
    public final List<GPUImageFilter> createFilters(FilterParams params) {
        List<GPUImageFilter> list = new ArrayList<GPUImageFilter>();

        // Keys 0 and 1 must hold Integer width and height, used as the decode size for the screen
        // image.
        int width = (Integer) params.getValue(0);
        int height = (Integer) params.getValue(1);

        Bundle extras = filterInfo.extras;

        GPUImageScreenBlendFilter filter = new GPUImageScreenBlendFilter();
        Bitmap bitmap = BitmapDecoder.decodeFileWithRetry(filterInfo.resolvePath(extras.getString("screen")), width, height);
        filter.setBitmap(bitmap);
        // The screen blend is registered with the FilterManager regardless of the decode result.
        filterHelper.addBlendFilter(filter);

        GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
        String path = filterInfo.resolvePath(extras.getString("acv"));
        try {
            InputStream is = new FileInputStream(path);
            toneCurveFilter.setFromCurveFileInputStream(is);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // A pass-through filter leads the chain, ahead of the screen blend and tone curve.
        list.add(new GPUImageFilter());
        list.add(filter);
        list.add(toneCurveFilter);

        return list;
    }
}
