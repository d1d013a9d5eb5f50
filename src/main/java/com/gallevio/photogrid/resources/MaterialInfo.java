package com.gallevio.photogrid.resources;

import android.os.Parcel;
import android.text.TextUtils;

import com.gallevio.baselib.resources.BaseResourcesInfo;

import org.json.JSONObject;

/**
 * A collage material of the store (a sticker or a background pack): a name and a banner beside
 * the resource fields, read from one entry of its catalogue.
 */
public abstract class MaterialInfo extends BaseResourcesInfo {

    public String name;
    public String bannerUrl;

    protected MaterialInfo(int kind) {
        super(kind);
    }

    /**
     * Fills the fields from a catalogue entry. A paid pack (type 1) comes locked until bought and
     * a common one (type 0) until its video is watched; a free one (type 4) is open.
     */
    public void parse(JSONObject entry) {
        id = entry.optString("id");
        name = entry.optString("name");
        packageName = entry.optString("pkgName");
        versionCode = entry.optInt("version");
        valueType = entry.optInt("type");
        price = entry.optString("price");
        localPrice = TextUtils.isEmpty(price) || "0".equals(price) ? "" : String.format("USD $ %s", price);
        product_id = entry.optString("product_id");
        type = entry.optInt("is_new") > 0 ? RESOURCE_TYPE_NEW : RESOURCE_TYPE_COMMON;
        logoUrl = entry.optString("icon", null);
        bannerUrl = entry.optString("banner", null);
        archivesUrl = entry.optString("path", null);
        archivesSize = entry.optInt("pkg_size");
        archieveState = RESOURCE_STATE_NEED_DOWNLOAD;
        if (valueType == VALUETYPE_COMMON) {
            lockState = RESOURCE_LOCKED_WITH_AD;
        } else if (valueType == VALUETYPE_PAID) {
            lockState = RESOURCE_LOCKED_WITH_MONEY;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(bannerUrl);
        dest.writeString(logoUrl);
        dest.writeInt(lockState);
        dest.writeInt(archivesSize);
    }

    /** Reads what writeToParcel wrote. */
    protected final <T extends MaterialInfo> T readFrom(Parcel in) {
        baseCreateFromParcel(in);
        name = in.readString();
        bannerUrl = in.readString();
        logoUrl = in.readString();
        lockState = in.readInt();
        archivesSize = in.readInt();
        @SuppressWarnings("unchecked")
        T self = (T) this;
        return self;
    }
}
