package com.gallevio.imagelib.filter.filterinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

/**
 * Shared contract for local and cloud filters, both parcelled through a CREATOR.
 */
public interface IFilterInfo extends Parcelable {

    public abstract int getCode();

    public abstract int getCategory();
    
    public abstract String getName(Context context);
    
    public abstract Drawable getDrawable2(Context context);
    
    public abstract Bitmap getBitmap(Context context);

    /**
     * The filter's id, its category: 0 is the original picture. The filter panel, the camera and
     * the renderer name it getFilterId, getIndex, getId and getCategory.
     */
    default int getFilterId() {
        return getCategory();
    }

    default int getIndex() {
        return getCategory();
    }

    default int getId() {
        return getCategory();
    }

    /**
     * 0 when the filter has no strength to adjust (the original picture), else 1.
     */
    default int getAdjustType() {
        return getCategory() == 0 ? 0 : 1;
    }
}
