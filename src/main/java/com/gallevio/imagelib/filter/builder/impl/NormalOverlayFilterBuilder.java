/*
 * Builds a five-stage chain from the filter info's extras: normal blend, overlay blend, tone
 * curve, hue and saturation, with blend bitmaps decoded at the requested width and height. The two
 * blend filters are registered with the FilterManager only when their image path resolves, yet
 * both are always placed in the result. The returned order is the reverse of construction,
 * saturation first and normal blend last.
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
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

public final class NormalOverlayFilterBuilder implements FilterBuilder {
    private final Context context;
    private final CloudFilterInfo filterInfo;
    private FilterManager filterHelper;

    public NormalOverlayFilterBuilder(FilterManager filterHelper, Context context, CloudFilterInfo filterInfo) {
        this.context = context;
        this.filterInfo = filterInfo;
        this.filterHelper = filterHelper;
    }

    @Override
    public final List<GPUImageFilter> createFilters(FilterParams params) {

        List<GPUImageFilter> list = new ArrayList<GPUImageFilter>();

        GPUImageNormalBlendFilter filter0 = new GPUImageNormalBlendFilter();

        // Keys 0 and 1 must hold Integer values; a missing one throws on unboxing.
        int width = (Integer) params.getValue(0);
        int height = (Integer) params.getValue(1);

        Bundle extras = filterInfo.extras;
        String path = filterInfo.resolvePath(extras.getString("normal"));
        if (path != null) {
            Bitmap bitmap = BitmapDecoder.decodeFileWithRetry(path, width, height);
            filter0.setBitmap(bitmap);
            // Registration happens only here, after the bitmap is set, so an unresolved normal
            // path leaves filter0 unregistered and without a bitmap.
            filterHelper.addBlendFilter(filter0);
        }

        GPUImageOverlayBlendFilter filter1 = new GPUImageOverlayBlendFilter();
        path = filterInfo.resolvePath(extras.getString("overlay"));
        if (path != null) {
            Bitmap bitmap = BitmapDecoder.decodeFileWithRetry(path, width, height);
            filter1.setBitmap(bitmap);
            filterHelper.addOverlayFilter(filter1);
        }

        GPUImageToneCurveFilter filter2 = new GPUImageToneCurveFilter();
        String acvName = extras.getString("acv");
        path = filterInfo.resolvePath(acvName);
        if (path != null) {
            try {
                // A missing curve file is only logged; filter2 stays in the chain without a loaded
                // curve.
                filter2.setFromCurveFileInputStream(new FileInputStream(path));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        GPUImageHueFilter filter3 = new GPUImageHueFilter();
        String strHue = extras.getString("hue");
        // The hue extra must be present and numeric; Float.parseFloat throws on null or malformed
        // text, which ends the whole build.
        float hue = Float.parseFloat(strHue);
        filter3.setHue(hue);

        GPUImageSaturationFilter filter4 = new GPUImageSaturationFilter();
        // Saturation is read as an integer and mapped through FilterManager.convertSaturation
        // before it reaches the filter; a non-integer string throws NumberFormatException.
        int saturation = Integer.parseInt(extras.getString("saturation"));
        filter4.setSaturation(FilterManager.convertSaturation(saturation));

        list.add(filter4);
        list.add(filter3);
        list.add(filter2);
        list.add(filter1);
        list.add(filter0);

        return list;
    }
}
