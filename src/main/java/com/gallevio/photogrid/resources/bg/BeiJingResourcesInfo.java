package com.gallevio.photogrid.resources.bg;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallevio.photogrid.resources.MaterialInfo;

/**
 * A background pack of the collage editor.
 */
public class BeiJingResourcesInfo extends MaterialInfo {

    public BeiJingResourcesInfo() {
        super(RESOURCE_KIND_BACKGROUND);
    }

    public static final Parcelable.Creator<BeiJingResourcesInfo> CREATOR =
            new Parcelable.Creator<BeiJingResourcesInfo>() {
        @Override
        public BeiJingResourcesInfo createFromParcel(Parcel source) {
            return new BeiJingResourcesInfo().readFrom(source);
        }

        @Override
        public BeiJingResourcesInfo[] newArray(int size) {
            return new BeiJingResourcesInfo[size];
        }
    };
}
