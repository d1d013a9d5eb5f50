/*
 * Builds a chain of up to four stages from extras, each added only when its extra is non-empty: a
 * tone curve, high-pass skin smoothing, a lookup table and a solid colour blend. The list order is
 * fixed as curve, smoothing, lookup, colour, so an absent stage simply closes the gap. Numeric
 * extras go through parseFloatOrZero, which turns bad text into zero instead of throwing.
 */
package com.gallevio.imagelib.filter.builder.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallevio.imagelib.filter.builder.FilterBuilder;
import com.gallevio.imagelib.filter.builder.FilterParams;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.util.BitmapDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighPassSkinSmoothingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendColorFilter;
import jp.co.cyberagent.android.gpuimage.modify.PgGPUImageToneCurveFilter;

public final class SkinLookupFilterBuilder implements FilterBuilder {
    private final Context context;
    private final CloudFilterInfo filterInfo;

    public SkinLookupFilterBuilder(Context context, CloudFilterInfo filterInfo) {
        this.context = context;
        this.filterInfo = filterInfo;
    }

    @Override
    public final List<GPUImageFilter> createFilters(FilterParams params) {
        List<GPUImageFilter> list = new ArrayList<GPUImageFilter>();

        // Keys 0 and 1 must hold Integer values and key 2 a Boolean; missing keys throw on
        // unboxing.
        int width = (Integer) params.getValue(0);
        int height = (Integer) params.getValue(1);
        boolean isCameraMode = (Boolean) params.getValue(2);

        Bundle extras = filterInfo.extras;
        String acvName = extras.getString("acv");
        if (!TextUtils.isEmpty(acvName)) {
            String path = filterInfo.resolvePath(acvName);
            PgGPUImageToneCurveFilter filter = new PgGPUImageToneCurveFilter();
            try {
                filter.setFromCurveFileInputStream(new FileInputStream(path));
            } catch (FileNotFoundException e) {
                // A missing curve file is only logged and the filter is still added without a
                // loaded curve.
                e.printStackTrace();
            }
            list.add(filter);
        }

        String smooth = extras.getString("skin_smooth");
        if (!TextUtils.isEmpty(smooth)) {
            list.add(new GPUImageHighPassSkinSmoothingFilter(parseFloatOrZero(smooth)));
        }

        // GPUImageLookupFilter not enabled in camera mode
        if (!isCameraMode) {
            String name = extras.getString("lookup");
            if (!TextUtils.isEmpty(name)) {
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                Bitmap bitmap = BitmapDecoder.decodeFileWithRetry(filterInfo.resolvePath(name), width, height);
                // The lookup stage is dropped when decoding gives null or an already recycled
                // bitmap.
                if (bitmap != null && !bitmap.isRecycled()) {
                    lookupFilter.setBitmap(bitmap);
                    list.add(lookupFilter);
                }
            }
        }

        String color = extras.getString("blend_color");
        String strOpacity = extras.getString("blend_color_alpha");
        // Both colour and opacity are required; opacity text such as 0.4 gives 0.4f, while
        // malformed text gives 0.
        if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(strOpacity)) {
            GPUImageNormalBlendColorFilter blendColorFilter = new GPUImageNormalBlendColorFilter();
            blendColorFilter.setColor(color, parseFloatOrZero(strOpacity));
            list.add(blendColorFilter);
        }

        return list;
    }

    /**
     * Returns 0 for null, empty or unparseable input, for example "abc" gives 0 and "0.75" gives
     * 0.75f; catching Exception covers the NumberFormatException from parsing.
     */
    private static float parseFloatOrZero(String str) {
        float flt = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                flt = Float.parseFloat(str);
            } catch (Exception e) {
                flt = 0;
            }
        }

        return flt;
    }
}
