/*
 * Describes one group of filters in one of three forms, told apart by dataType: local groups built
 * from resource IDs, cloud groups parsed from server JSON, and store-entry tiles. Display
 * accessors such as getNameText, getNameBgColor and getIconRes use resource lookups or parsed
 * strings depending on that form. The group also holds its filter array and the currently selected
 * filter, and the selection methods search that array by code. Instances are passed through
 * Parcels, and createFromParcel reads fields in the same order writeToParcel writes them.
 */
package com.gallevio.imagelib.resources.filter;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class FilterGroupInfo extends BaseResourcesInfo {
    /**
     * A group whose dataType matches none of these values, such as one from the no-argument
     * constructor, answers false to all three is* checks.
     */
    private static final int DATA_TYPE_CLOUD = 2;
    private static final int DATA_TYPE_LOCAL = 1;
    private static final int DATA_TYPE_STOREENTRY = 3;
    /**
     * The highest algorithm level isSupport accepts; a group with a larger filter_math is reported
     * unsupported.
     */
    public static final int FILTER_BASE_MATH = 1;
    public int backgroundColor;
    public String bannerUrl;

    public int barBgcolor;

    public int filter_math;
    public String name;

    /**
     * Built by the JSON parser as count numbered PNG URLs; null when the preview is absent or has
     * no images.
     */
    public String[] previewUrl;
    int dataType;

    public int nateiveNameId;

    public int nativeBackgroundId;

    /**
     * Being transient, the filter array and the selection are left out of any Gson JSON, such as
     * the list FilterGroupManager saves; writeToParcel does carry them.
     */
    protected transient IFilterInfo[] mFilterInfoArray;

    transient IFilterInfo selFilterInfo;

    /**
     * 单个过滤效果纯本地构造函数
     */
    public FilterGroupInfo(int nameRes, int iconRes, int backgroundRes,
                           IFilterInfo[] filterInfos/*用于存储效果信息*/, int code/*用于标示该组效果*/) {
        // Local groups reuse the code as both id and package name and get archieveState 3, which
        // isInstall treats as installed.
        super(4);
        this.id = String.valueOf(code);
        this.nateiveNameId = nameRes;
        this.nativeIconId = iconRes;
        this.nativeBackgroundId = backgroundRes;
        this.mFilterInfoArray = filterInfos;
        this.packageName = id;
        this.archieveState = 3;
        this.dataType = DATA_TYPE_LOCAL;
    }

    /**
     * 默认构造函数
     */
    public FilterGroupInfo() {
        super(4);
    }

    /**
     * 商城-top item 使用
     * @param backgroudId 用作ID
     * @param nameId 字符串ID
     */
    public FilterGroupInfo(int backgroudId, int nameId) {
        // Store entries take their id from the first argument; FilterListResult creates one with
        // -1.
        super(4);
        this.id = String.valueOf(backgroudId);
        this.nateiveNameId = nameId;
        this.dataType = DATA_TYPE_STOREENTRY;
    }

    /**
     * 从Json串中解析出FilterGroupInfo.
     *
     * @param json 用于解析FilterGroup的Json串.
     * @param coverBaseInfo 未使用.
     * @param result 输出参数.解析Json中信息到该变量.
     * @return 能够成功解析返回解析结果. 否则返回null.
     */
    public static FilterGroupInfo parseJsonForFilterGroupInfo(final JSONObject json, FilterGroupInfo result, boolean coverBaseInfo) {
        if(null != json) {
            FilterGroupBean filterInfo = null;
            try {
                Gson gson = new Gson();
                filterInfo = gson.fromJson(json.toString(), FilterGroupBean.class);
                if(null == result) {
                    result = new FilterGroupInfo();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // A Gson syntax error leaves filterInfo null, so the method returns null and a
            // caller-supplied result is left untouched.
            if(null != filterInfo && null != result) {
                result.id = String.valueOf(filterInfo.getId());
                result.name = filterInfo.getName();
                result.logoUrl = TextUtils.isEmpty(filterInfo.getIcon()) ? null : filterInfo.getIcon();
                result.bannerUrl = TextUtils.isEmpty(filterInfo.getBanner()) ? null : filterInfo.getBanner();
                result.packageName = filterInfo.getPkgName();
                result.archivesUrl = TextUtils.isEmpty(filterInfo.getPath()) ? null : filterInfo.getPath();
                result.versionCode = filterInfo.getVersion();
                result.archivesSize = filterInfo.getPkg_size();
                result.price = String.valueOf(filterInfo.getPrice());
                // An empty price or "0" gives an empty localPrice; otherwise, for example, "1.99"
                // becomes "USD $ 1.99".
                result.localPrice = TextUtils.isEmpty(result.price) || "0".equals(result.price) ? "" : String.format("USD $ %s", result.price);
                result.product_id = filterInfo.getProduct_id();
                result.valueType = filterInfo.getType();
                // type 2 marks a new group, which isNew reads.
                if(filterInfo.getIs_new() > 0) {
                    result.type = 2;
                } else {
                    result.type = 1;
                }
                // A local package is marked installed. Otherwise lockState follows valueType, with
                // 0 giving 2 and 1 giving 3; any other valueType leaves lockState unchanged.
                if(filterInfo.getIs_local() > 0) {
                    result.archieveState = 3;
                } else {
                    switch (result.valueType) {
                        case 0 :
                            result.lockState = 2;
                            break;
                        case 1 :
                            result.lockState = 3;
                            break;
                    }
                }

                result.filter_math = filterInfo.getAlgorithm();
                result.dataType = DATA_TYPE_CLOUD;
                result.barBgcolor = 0xffffff;
                // An unparseable bar color keeps the 0xffffff default, because the exception
                // thrown by Color.parseColor is caught.
                if(!TextUtils.isEmpty(filterInfo.getBarBgcolor())) {
                    try {
                        result.barBgcolor = Color.parseColor(filterInfo.getBarBgcolor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(null != filterInfo.getPreview()) {
                    try {
                        // A missing or invalid preview bgcolor falls back to 0xffffff through the
                        // catch.
                        result.backgroundColor = Color.parseColor(filterInfo.getPreview().getBgcolor());
                    } catch (Exception e) {
                        result.backgroundColor = 0xffffff;
                    }
                    int count = filterInfo.getPreview().getCount();
                    String url = filterInfo.getPreview().getBase_url();
                    if(count > 0 && !TextUtils.isEmpty(url)) {
                        try {
                            // The base URL is decoded before numbering. An unsupported encoding
                            // abandons the parse and returns null, even though result has already
                            // been filled.
                            url = URLDecoder.decode(url, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            return null;
                        }

                        result.previewUrl = new String[count];
                        for(int i = 0; i < count; i++) {
                            // Numbers are 1-based and padded to two digits. Base "u/" with count
                            // 11 yields u/01.png through u/09.png, then u/10.png and u/11.png.
                            String format = i < 9 ? "%s%02d.png" : "%s%d.png";
                            result.previewUrl[i] = String.format(Locale.US, format, url, i + 1);
                        }
                    }
                }

                return result;
            }
        }
        return null;
    }

    /**
     * Local and store-entry groups resolve their name resource, cloud groups return the parsed
     * name, and any other group gets null.
     */
    public String getNameText(Context context) {
        if(isLocal()) {
            return context.getResources().getString(nateiveNameId);
        } else if(isCloudData()) {
            return name;
        } else if(isStoreEntry()) {
            return context.getResources().getString(nateiveNameId);
        }
        return null;
    }

    public String getPkgName() {
        return packageName;
    }

    /**
     * Local groups read their color resource, cloud groups return the parsed bar color, and
     * everything else gets 0.
     */
    public int getNameBgColor(Context context) {
        if(isLocal()) {
            return context.getResources().getColor(nativeBackgroundId);
        } else if(isCloudData()){
            return barBgcolor;
        } else {
            return 0;
        }
    }

    /**
     * Arrays.asList wraps the array without copying, so the list is fixed-size and writes to it
     * show through in mFilterInfoArray.
     */
    public List<IFilterInfo> getFilterInfoList() {

        return mFilterInfoArray != null ? Arrays.asList(mFilterInfoArray) : null;
    }

    public void setSelFilterInfo(IFilterInfo filterInfo) {
        selFilterInfo = filterInfo;
    }

    public IFilterInfo getSelFilterInfo() {
        return selFilterInfo;
    }

    /**
     * Returns the index of the first filter whose code equals the selected filter's code. 0 is
     * returned both for a match at index 0 and when nothing is selected or matched.
     */
    public int getSelFilterNum() {
        if(null != selFilterInfo && null != mFilterInfoArray) {
            final int size = mFilterInfoArray.length;
            for(int i = 0; i < size ; ++i) {
                if(mFilterInfoArray[i].getCode() == selFilterInfo.getCode()) return i;
            }
        }
        return 0;
    }

    /**
     * The array must be set and index must lie between 0 and getFilterInfoCount() - 1.
     */
    public IFilterInfo getSelFilterByIndex(int index) {
        return mFilterInfoArray[index];
    }

    public void setId(long code) {
        id = String.valueOf(code);
    }

    /**
     * id must hold a decimal number, as setId and the int constructors produce; otherwise
     * Long.valueOf throws NumberFormatException.
     */
    public long getId() {
        return Long.valueOf(id);
    }

    public boolean isStoreEntry(){
        return dataType == DATA_TYPE_STOREENTRY;
    }

    public boolean isLocal() {
        return dataType == DATA_TYPE_LOCAL;
    }

    public boolean isCloudData() {
        return dataType == DATA_TYPE_CLOUD;
    }

    /**
     * Returns an Integer resource ID for local groups and a URL String for cloud groups, so
     * callers must check the type; store entries get null.
     */
    public Object getIconRes() {
        if(isLocal()) {
            return nativeIconId;
        } else if(isCloudData()) {
            return logoUrl;
        }
        return null;
    }

    public void setFilterInfoArray(IFilterInfo[] filterInfoArray) {
        this.mFilterInfoArray = filterInfoArray;
    }

    /**
     * -1 means no array has been set, as opposed to 0 for an empty one.
     */
    public int getFilterInfoCount() {
        return mFilterInfoArray != null ? mFilterInfoArray.length : -1;
    }

    public boolean isNew() {
        return type == 2;
    }

    /**
     * archieveState 2, set when a downloaded archive is ready, and 3, set for local groups, both
     * count as installed.
     */
    public boolean isInstall() {
        return archieveState == 3 || archieveState == 2;
    }

    public boolean isSupport() {
        return filter_math <= FILTER_BASE_MATH;
    }

    public boolean isPreviewAvailable() {
        return previewUrl != null && previewUrl.length > 0;
    }

    public static final Parcelable.Creator<FilterGroupInfo> CREATOR = new Parcelable.Creator<FilterGroupInfo>() {
        @Override
        public FilterGroupInfo createFromParcel(Parcel source) {
            FilterGroupInfo filterGroupInfo = new FilterGroupInfo();
            filterGroupInfo.baseCreateFromParcel(source);
            filterGroupInfo.nateiveNameId = source.readInt();
            filterGroupInfo.nativeIconId = source.readInt();
            filterGroupInfo.nativeBackgroundId = source.readInt();
            filterGroupInfo.name = source.readString();
            filterGroupInfo.logoUrl = source.readString();
            filterGroupInfo.backgroundColor = source.readInt();
            filterGroupInfo.filter_math = source.readInt();
            filterGroupInfo.bannerUrl = source.readString();
            // Fields are read in exactly the order writeToParcel writes them after the base
            // fields. Adding or moving one on either side without the other shifts every later
            // value.
            filterGroupInfo.selFilterInfo = source.readParcelable(IFilterInfo.class.getClassLoader());
            Parcelable[] pp = source.readParcelableArray(IFilterInfo.class.getClassLoader());
            if(null != pp) {
                // The Parcel returns a Parcelable[], so it is copied into a typed IFilterInfo[]; a
                // null array stays null.
                filterGroupInfo.mFilterInfoArray = Arrays.copyOf(pp, pp.length, IFilterInfo[].class);
            }
            filterGroupInfo.previewUrl = source.createStringArray();
            filterGroupInfo.dataType = source.readInt();
            filterGroupInfo.barBgcolor = source.readInt();
            return filterGroupInfo;
        }

        @Override
        public FilterGroupInfo[] newArray(int size) {
            return new FilterGroupInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(nateiveNameId);
        dest.writeInt(nativeIconId);
        dest.writeInt(nativeBackgroundId);
        dest.writeString(name);
        dest.writeString(logoUrl);
        dest.writeInt(backgroundColor);
        dest.writeInt(filter_math);
        dest.writeString(bannerUrl);
        dest.writeParcelable(selFilterInfo, flags);
        dest.writeParcelableArray(mFilterInfoArray, flags);
        dest.writeStringArray(previewUrl);
        dest.writeInt(dataType);
        dest.writeInt(barBgcolor);
    }

}
