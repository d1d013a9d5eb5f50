/*
 * Builds a filter group holding one screen-blend filter whose second input is a bitmap resource.
 * The filter is created by reflection through its no-argument constructor.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.BitmapFactory;

public class GPUImageDragonFlyEyeFilterGroup extends GPUImageFilterGroup {

    GPUImageFilter toonFilter;
    GPUImageMosaicFilter blurFilter;

    public GPUImageDragonFlyEyeFilterGroup(Context context, int bitmapResourceID) {

        toonFilter = createDragonFlyEyeFilter(context, GPUImageScreenDragonFlyEyeFilter.class, bitmapResourceID);
        addFilter(toonFilter);

    }

    public GPUImageFilter createDragonFlyEyeFilter(Context context, Class<? extends GPUImageTwoInputFilter> clazz, int bitmapResourceID) {

        GPUImageTwoInputFilter filter;
        try {
            // Any failure, such as in construction or decoding, is printed and yields null, which
            // the constructor still adds to the group.
            filter = clazz.newInstance();
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), bitmapResourceID));
        } catch (Exception e) {
            e.printStackTrace();
            filter = null;
        }
        return filter;
    }

}
