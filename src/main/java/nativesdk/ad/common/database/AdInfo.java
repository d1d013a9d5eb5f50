/*
 * Holds one ad as a mutable, serializable record. It is either copied field by field from a
 * network FetchAdResult.Ad or left empty by the no-argument constructor so callers can set fields
 * directly. The copying constructor converts a few values on the way: it keeps only the first
 * impression URL, multiplies the cache time by 1000, resets preclickTime to 0 and derives clkId
 * and shareGp from the ad's extra data instead of copying them. The type comes from the caller,
 * not from the ad.
 */
package nativesdk.ad.common.database;

import java.io.Serializable;

import nativesdk.ad.common.common.network.data.FetchAdResult;
import nativesdk.ad.common.modules.activityad.util.ActivityAdUtils;

public final class AdInfo implements Serializable, Cloneable
{
    public String campaignId;
    public String payOut;
    public String packageName;
    public String title;
    public String description;
    public String clickUrl;
    public String icon;
    public String appCategory;
    public String appRating;
    public String appReviewNum;
    public String appInstalls;
    public String loadedClickUrl;
    public long preclickTime;
    public String noticeUrl;
    public int clickMode;
    /**
     * When built from an ad, holds the ad's cacheTime multiplied by 1000.
     */
    public long cacheTime;
    public String appSize;
    public String connectionType;
    public String countries;
    public String deviceType;
    public String clkId;
    public String shareGp;
    public String imageUrl;
    public String videoUrl;
    public String videoSize;
    public String videoLength;
    public String videoResolution;
    public long videoExpire;
    /**
     * Set from the typeStr argument, not from the ad.
     */
    public String type;
    public int isDisplay;
    public String impressionUrl;

    /**
     * Copies the ad's fields one to one except where noted below; ad must not be null, since its
     * fields are read without a check.
     */
    public AdInfo(FetchAdResult.Ad ad, String typeStr)
    {
        campaignId = ad.campaignID;
        payOut = ad.payOut;
        packageName = ad.packageName;
        title = ad.title;
        description = ad.description;
        clickUrl = ad.clickURL;
        icon = ad.icon;
        appCategory = ad.appCategory;
        appRating = ad.appRating;
        appReviewNum = ad.appReviewNum;
        appInstalls = ad.appInstalls;
        // Only the first impression URL is kept: impurls of [a, b] gives a, while a null or empty
        // list leaves impressionUrl null.
        if (ad.impurls != null && ad.impurls.size() > 0)
        {
            impressionUrl = ad.impurls.get(0);
        }
        else
        {
            impressionUrl = null;
        }
        // A freshly built ad always starts at 0; nothing from the ad is used here.
        preclickTime = 0;
        noticeUrl = ad.noticeUrl;
        clickMode = ad.clickMode;
        // The long literal makes the multiplication long, so 3600 becomes 3,600,000 and a value
        // such as 3,000,000 gives 3,000,000,000 without int overflow.
        cacheTime = ad.cacheTime * 1000L;
        appSize = ad.appSize;
        connectionType = ad.connectiontype;
        countries = ad.countries;
        deviceType = ad.devicetype;
        // from extra
        clkId = ActivityAdUtils.getClickId(ad.extra);
        shareGp = ActivityAdUtils.getShareGp(ad.extra);

        imageUrl = ad.imageUrl;
        videoUrl = ad.videoUrl;
        videoSize = ad.videoSize;
        videoLength = ad.videoLength;
        videoResolution = ad.videoResolution;
        type = typeStr;
        isDisplay = ad.isDisplay;
        videoExpire = ad.videoExpire;
    }

    /**
     * Leaves every String null and every number 0 until the caller assigns them.
     */
    public AdInfo()
    {

    }

    @Override
    public String toString()
    {
        return "AdInfo{" +
                 "campaignid='" + campaignId + '\'' +
                ", payout='" + payOut + '\'' +
                ", pkgname='" + packageName + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", clkurl='" + clickUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", appcategory='" + appCategory + '\'' +
                ", apprating='" + appRating + '\'' +
                ", appreviewnum='" + appReviewNum + '\'' +
                ", appinstalls='" + appInstalls + '\'' +
                ", loadedclickurl='" + loadedClickUrl + '\'' +
                ", preclickTime='" + preclickTime + '\'' +
                ", noticeUrl='" + noticeUrl + '\'' +
                ", clickMode='" + clickMode + '\'' +
                ", cacheTime='" + cacheTime + '\'' +
                ", appsize='" + appSize + '\'' +
                ", connectiontype='" + connectionType + '\'' +
                ", countries='" + countries + '\'' +
                ", devicetype='" + deviceType + '\'' +
                ", clkid='" + clkId + '\'' +
                ", sharegp='" + shareGp + '\'' +
                ", imageurl='" + imageUrl + '\'' +
                ", videourl='" + videoUrl + '\'' +
                ", videosize='" + videoSize + '\'' +
                ", videolength='" + videoLength + '\'' +
                ", videoresolution='" + videoResolution + '\'' +
                ", videoreexpire='" + videoExpire + '\'' +
                ", type='" + type + '\'' +
                ", isDisplay='" + isDisplay + '\'' +
                '}';
    }
}
