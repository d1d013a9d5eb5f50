/*
 * Describes one downloadable resource with integer codes for its archive state, listing type,
 * kind, lock state and value type, plus its archive location, content list and pricing fields.
 * Equality and hashing use only id, versionCode and packageName, and ResourceCache relies on that
 * to find duplicates. Parceling writes a fixed subset of fields, and subclasses read them back in
 * the same order through baseCreateFromParcel. The static helpers decide which items count as free
 * and prune every other item from a list in place.
 */
package com.gallevio.baselib.resources;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public abstract class BaseResourcesInfo implements Parcelable {

    /**
     * archieveState stays RESOURCE_STATE_NULL until set; ResourceFileUtils.checkVersion and
     * checkFiles return NEED_DOWNLOAD, OK, OUT_OF_DATE or BROKEN, never NATIVE_EXISTS.
     */
    public static final int RESOURCE_STATE_NULL = -1;
    public static final int RESOURCE_STATE_NEED_DOWNLOAD = 1; //待下载
    public static final int RESOURCE_STATE_OK = 2; //已下载、已解压、检查完成
    public static final int RESOURCE_STATE_NATIVE_EXISTS = 3;
    public static final int RESOURCE_STATE_OUT_OF_DATE = 4;
    public static final int RESOURCE_STATE_BROKEN = 5;

    public static final int RESOURCE_TYPE_COMMON = 1;
    public static final int RESOURCE_TYPE_NEW = 2;
    public static final int RESOURCE_TYPE_HOT = 3;
    public static final int RESOURCE_TYPE_DISCOUNT = 4;

    public static final int RESOURCE_KIND_STICKER = 1;
    public static final int RESOURCE_KIND_BACKGROUND = 2;
    public static final int RESOURCE_KIND_FACESTICKER = 3;
    public static final int RESOURCE_KIND_FILTER = 4;
    public static final int RESOURCE_KIND_MUSIC = 5;
    public static final int RESOURCE_KIND_POSTER = 6;

    /**
     * ResourceUtils.isLocked treats WITH_AD, WITH_EVENT and WITH_MONEY as locked, and
     * ResourceUtils.applyLocalPrices moves a purchased paid item to MONEY_UNLOCKED.
     */
    public static final int RESOURCE_LOCKED_NULL = 1;
    public static final int RESOURCE_LOCKED_WITH_AD = 2;
    public static final int RESOURCE_LOCKED_WITH_MONEY = 3;
    public static final int RESOURCE_LOCKED_AD_UNLOCKED = 4;
    public static final int RESOURCE_LOCKED_MONEY_UNLOCKED = 5;
    public static final int RESOURCE_LOCKED_WITH_EVENT = 6;
    public static final int RESOURCE_LOCKED_EVENT_UNLOCKED = 7;

    public static final boolean RESOURCE_FOR_LITE_ONLY_FREE = true;

    /**
     * 商品种类免费类型
     */
    public static final int VALUETYPE_COMMON = 0;
    public static final int VALUETYPE_PAID = 1; //付费类型
    public static final int VALUETYPE_PREMIUM = 2; //独家类型
    public static final int VALUETYPE_SECRET = 3; //隐藏类型
    public static final int VALUETYPE_FREE = 4; //免费类型

    public int archieveState = RESOURCE_STATE_NULL;
    public int type = RESOURCE_TYPE_COMMON;
    public int resourceKind;
    public int lockState = RESOURCE_LOCKED_NULL;
    public String id;
    public int versionCode;
    public String packageName;
    public String archivesPath;
    public String archivesUrl;
    public int archivesSize;
    public String[] archivesContent;
    public String logoUrl;
    public String author;
    public int nativeIconId;
    public boolean isMaterial;
    /**
     * The -1 default matches no VALUETYPE constant, so an item whose value type is never set is
     * neither free nor free-unlocked, and filterResourceItem drops it.
     */
    public int valueType = -1;
    public String product_id;
    public String price;
    public String localPrice;
    public long downLoadTime;

    public BaseResourcesInfo(int kind) {
        resourceKind = kind;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        BaseResourcesInfo info = (BaseResourcesInfo) obj;
        // Only these three fields count, and getClass must match, so items differing in lockState,
        // paths or prices are equal and ResourceCache finds a stored entry even after its state
        // changed.
        return versionCode == info.versionCode &&
                (id != null ? id.equals(info.id) : info.id == null) &&
                (packageName != null ? packageName.equals(info.packageName) : info.packageName == null);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual 31 multiplier; a null id or
        // packageName contributes 0, so equal objects keep equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + versionCode;
        return 31 * result + (packageName != null ? packageName.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match baseCreateFromParcel read for read, or every later field comes
     * from the wrong slot; lockState, archivesSize, logoUrl, author, nativeIconId, isMaterial and
     * downLoadTime are not written, so an unparceled copy keeps whatever its constructor set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resourceKind);
        dest.writeInt(archieveState);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeInt(this.versionCode);
        dest.writeString(this.packageName);
        dest.writeString(this.archivesPath);
        dest.writeString(this.archivesUrl);
        dest.writeStringArray(this.archivesContent);
        dest.writeInt(this.valueType);
        dest.writeString(this.price);
        dest.writeString(this.product_id);
        dest.writeString(this.localPrice);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; because the class is abstract, a
     * subclass creator builds the object and calls this to fill the shared fields.
     */
    public void baseCreateFromParcel(Parcel in) {
        resourceKind = in.readInt();
        archieveState = in.readInt();
        this.type = in.readInt();
        this.id = in.readString();
        this.versionCode = in.readInt();
        this.packageName = in.readString();
        this.archivesPath = in.readString();
        this.archivesUrl = in.readString();
        this.archivesContent = in.createStringArray();
        this.valueType = in.readInt();
        this.price = in.readString();
        this.product_id = in.readString();
        this.localPrice = in.readString();
    }

    @Override
    public String toString() {
        return "BaseResourcesInfo{" +
                "archieveState=" + archieveState +
                ", type=" + type +
                ", lockState=" + lockState +
                ", id='" + id + '\'' +
                ", versionCode=" + versionCode +
                ", packageName='" + packageName + '\'' +
                ", archivesPath='" + archivesPath + '\'' +
                ", archivesUrl='" + archivesUrl + '\'' +
                ", archivesSize=" + archivesSize +
                ", archivesContent=" + Arrays.toString(archivesContent) +
                ", logoUrl='" + logoUrl + '\'' +
                ", author='" + author + '\'' +
                ", nativeIconId=" + nativeIconId +
                ", isMaterial=" + isMaterial +
                ", valueType=" + valueType +
                ", product_id='" + product_id + '\'' +
                ", price='" + price + '\'' +
                ", localPrice='" + localPrice + '\'' +
                ", downLoadTime=" + downLoadTime +
                ", resourceKind=" + resourceKind +
                '}';
    }

    /**
     * True only for a COMMON value type with one of the listed lock states, which leaves out
     * WITH_MONEY: COMMON with WITH_AD is free-unlocked, while COMMON with WITH_MONEY or any PAID
     * item is not.
     */
    public static boolean isFreeUnlockedResource(BaseResourcesInfo item) {
        return item.valueType == BaseResourcesInfo.VALUETYPE_COMMON &&
                (item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_AD_UNLOCKED
                        || item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_EVENT_UNLOCKED
                        || item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_NULL
                        || item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_WITH_AD
                        || item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_WITH_EVENT
                        || item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_MONEY_UNLOCKED);
    }

    public static boolean isFreeResource(BaseResourcesInfo item) {
        return item.valueType == BaseResourcesInfo.VALUETYPE_FREE;
    }

    /**
     * Returns true for items to drop: null, or neither FREE nor free-unlocked. Example: a PAID
     * item gives true, a FREE one false, and a COMMON item locked WITH_MONEY true.
     */
    public static boolean filterResourceItem(BaseResourcesInfo item) {
        if (item == null) {
            return true;
        } else {
            return !isFreeResource(item) && !isFreeUnlockedResource(item);
        }
    }

    public static void applyFilter(List<? extends BaseResourcesInfo> resourceList) {
        if (null != resourceList && resourceList.size() > 0) {
            // Walks from the end so remove(position) shifts only elements already visited; the
            // list must support removal, and afterwards only free and free-unlocked items remain.
            for (int position = resourceList.size() - 1; position >= 0; position--) {
                if (filterResourceItem(resourceList.get(position))) {
                    resourceList.remove(position);
                }
            }
        }
    }
}
