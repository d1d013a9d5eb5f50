/*
 * Describes a filter whose preview image is a file in a filter directory on disk rather than an
 * app resource, and carries it across processes as a Parcelable. getDrawable2, openAsset and
 * resolvePath all build paths the same way: the directory FilterResourceResolver.getFilterDir
 * returns for folder and version, with a file name appended and no separator added here. getCode
 * turns filterType into the code used elsewhere, while getCategory and getName return stored
 * fields unchanged.
 */
package com.gallevio.imagelib.filter.filterinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;

import com.gallevio.imagelib.resources.filter.FilterResourceResolver;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public and filled in directly by callers; a new instance has null strings and extras,
 * zero numbers and an empty entries list.
 */
public class CloudFilterInfo implements IFilterInfo {

    public int filterType;
    public int category;
    public int version;
    public String name;
    public String folder;
    public String fileName;

    public Bundle extras;
    public String tag;

    /**
     * Starts as an empty mutable list. Like rank, score and weight, it is not written to the
     * parcel, so an instance rebuilt by CREATOR has an empty list and zeros for these.
     */
    public List<HashMap<String, String>> entries = new ArrayList<HashMap<String, String>>();
    public double rank;
    public double score;
    public double weight;

    // Maps a cloud filter type to its filter code; unknown types are returned unchanged.
    @Override
    public final int getCode() {
        // For example, 10005 returns 805 and 10010 returns 700; 10009 has no case, so it reaches
        // the final return and comes back as 10009.
        switch (filterType) {
            case 10001:
                return 800;
            case 10002:
                return 801;
            case 10003:
                return 802;
            case 10004:
                return 803;
            case 10005:
                return 805;
            case 10006:
                return 806;
            case 10007:
                return 807;
            case 10008:
                return 808;
            case 10010:
                return 700;
            case 10011:
                return 701;
            case 10012:
                return 702;
            case 10013:
                return 703;
            case 10014:
                return 704;
            case 10015:
                return 705;
            case 10016:
                return 706;
            case 10017:
                return 707;
            case 10018:
                return 600;
            case 10019:
                return 601;
            case 10020:
                return 602;
            case 10021:
                return 603;
            case 10022:
                return 604;
            case 10023:
                return 605;
            case 10024:
                return 606;
            case 10025:
                return 1000;
            case 10026:
                return 1001;
            case 10027:
                return 1002;
            case 10028:
                return 1003;
            case 10029:
                return 1004;
            case 10030:
                return 1005;
            case 10031:
                return 1006;
            case 10032:
                return 1007;
            case 10033:
                return 1008;
            case 10034:
                return 1009;
            case 10035:
                return 1100;
            case 10036:
                return 1101;
            case 10037:
                return 1102;
            case 10038:
                return 1103;
            case 10039:
                return 1104;
            case 10040:
                return 1105;
            case 10041:
                return 1106;
            case 10042:
                return 1107;
            case 10043:
                return 1108;
            case 10044:
                return 1109;
        }
        return filterType;
    }

    @Override
    public final int getCategory() {
        return category;
    }

    @Override
    public final String getName(Context context) {
        // The Context is not used; the stored name is returned as is, possibly null.
        return name;
    }

    @Override
    public final Drawable getDrawable2(Context context) {
        // Opens the preview file, decodes it with Drawable.createFromStream and closes the stream
        // in finally, whether or not decoding succeeded. A missing file is only printed, and null
        // is returned.
        final String prefixPath = FilterResourceResolver.getFilterDir(folder, version);
        final String path = prefixPath + fileName;
        Drawable drawable = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            drawable = Drawable.createFromStream(fis, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return drawable;
    }

    @Override
    public final Bitmap getBitmap(Context context) {
        // Always null for this class; the preview is available only through getDrawable2.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes eight fields in a fixed order that createFromParcel reads back in the same order.
        // Adding a field means changing both places together.
        parcel.writeInt(filterType);
        parcel.writeInt(category);
        parcel.writeInt(version);
        parcel.writeString(name);
        parcel.writeString(folder);
        parcel.writeString(fileName);
        parcel.writeBundle(extras);
        parcel.writeString(tag);
    }

    /**
     * Returns an open stream that the caller must close, or null when the file is missing because
     * the exception is only printed. The parameter shadows the fileName field, so any file in the
     * filter directory can be opened, not only the preview.
     */
    public final InputStream openAsset(String fileName) {
        final String prefixPath = FilterResourceResolver.getFilterDir(folder, version);
        final String path = prefixPath + fileName;
        InputStream is = null;
        try {
            is = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Builds the same path as openAsset without touching the file system, so it also works for
     * files that do not exist yet.
     */
    public final String resolvePath(String fileName) {
        return FilterResourceResolver.getFilterDir(folder, version) + fileName;
    }

    /**
     * Typed as Creator<IFilterInfo> so it can be used wherever an IFilterInfo is unparcelled.
     * createFromParcel and newArray return the concrete type, which Java allows as a covariant
     * return.
     */
    public static final Creator<IFilterInfo> CREATOR = new Creator<IFilterInfo>() {

        @Override
        public final CloudFilterInfo createFromParcel(Parcel parcel) {
            CloudFilterInfo cloudFilterInfo = new CloudFilterInfo();
            cloudFilterInfo.filterType = parcel.readInt();
            cloudFilterInfo.category = parcel.readInt();
            cloudFilterInfo.version = parcel.readInt();
            cloudFilterInfo.name = parcel.readString();
            cloudFilterInfo.folder = parcel.readString();
            cloudFilterInfo.fileName = parcel.readString();
            cloudFilterInfo.extras = parcel.readBundle();
            cloudFilterInfo.tag = parcel.readString();
            return cloudFilterInfo;
        }

        @Override
        public final CloudFilterInfo[] newArray(int size) {
            return new CloudFilterInfo[size];
        }

    };
}
