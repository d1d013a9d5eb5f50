/*
 * Describes a filter bundled with the app. Its preview comes from a drawable resource id, and its
 * label comes either from a plain name string or from a string resource id. An instance is filled
 * by one of the constructors and crosses processes through writeToParcel and CREATOR, which share
 * one field order.
 */
package com.gallevio.imagelib.filter.filterinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.TextUtils;

import comroidapp.baselib.util.DebugLog;

public class LocalFilterInfo implements IFilterInfo {
    public int category;
    public int nameResId;
    public int resId;
    public int code;

    public String name;

    public LocalFilterInfo(){
        
    }

    /**
     * Sets only the category; code and both resource ids stay 0, and name stays null.
     */
    public LocalFilterInfo(int category) {
        this.category = category;
    }

    // Uses backupname as the display name instead of a name resource.
    public LocalFilterInfo(int categoary, int resid, String backupname, int code) {
        this.code = code;
        category = categoary;
        resId = resid;
        name = backupname;
    }

    /**
     * Leaves name null, so getName falls back to looking up nametextid in the given Context.
     */
    public LocalFilterInfo(int categoary, int resid, int nametextid, int code) {
        this.code = code;
        category = categoary;
        resId = resid;
        nameResId = nametextid;
    }

    @Override
    public final int getCode() {
        return code;
    }

    @Override
    public final int getCategory() {
        return category;
    }

    @Override
    public final String getName(Context context) {
        // A non-empty name takes precedence over nameResId; TextUtils.isEmpty treats both null and
        // an empty string as empty.
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        // Returns null instead of throwing when nameResId is not found or the context is null;
        // both cases are only logged.
        String s = null;
        try {
            s = context.getString(nameResId);
        } catch (Resources.NotFoundException ex) {
            DebugLog.log(" Resources.NotFoundException ");
        } catch (NullPointerException ne) {
            DebugLog.log(" context NullPointerException ");
        }

        return s;
    }

    @Override
    public final Drawable getDrawable2(Context context) {
        Drawable drawable = null;
        drawable = context.getResources().getDrawable(resId);
        return drawable;
    }

    @Override
    public final Bitmap getBitmap(Context context) {
        // Decodes a new bitmap from resId on each call; nothing is cached.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel.
        dest.writeInt(category);
        dest.writeInt(resId);
        dest.writeString(name);
        dest.writeInt(code);
        dest.writeInt(nameResId);
    }

    public static final Creator<IFilterInfo> CREATOR = new Creator<IFilterInfo>() {

        @Override
        public LocalFilterInfo createFromParcel(Parcel source) {
            // Starts from the empty constructor and sets each field in the written order. Both
            // name and nameResId survive, so getName keeps the same precedence after unparcelling.
            LocalFilterInfo info = new LocalFilterInfo();
            info.category = source.readInt();
            info.resId = source.readInt();
            info.name = source.readString();
            info.code = source.readInt();
            info.nameResId = source.readInt();
            return info;
        }

        @Override
        public LocalFilterInfo[] newArray(int size) {
            return new LocalFilterInfo[size];
        }

    };

}
