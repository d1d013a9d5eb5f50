package com.gallevio.photogrid.resources.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallevio.photogrid.resources.MaterialInfo;

/**
 * A sticker pack of the collage editor: a downloaded one shows its logo in the sticker side list;
 * a bundled one (state 3) its native icon.
 */
public class StickerInfo extends MaterialInfo {

    public StickerInfo() {
        super(RESOURCE_KIND_STICKER);
    }

    public static final Parcelable.Creator<StickerInfo> CREATOR = new Parcelable.Creator<StickerInfo>() {
        @Override
        public StickerInfo createFromParcel(Parcel source) {
            return new StickerInfo().readFrom(source);
        }

        @Override
        public StickerInfo[] newArray(int size) {
            return new StickerInfo[size];
        }
    };
}
