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
}
