package com.cmcm.orion.picks.loader.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One ad of the picks server, read from its JSON object. Serializable, because clicked ads and
 * parsed video materials are stored on disk with it. Several getters answer under two or three
 * names, as the SDK's callers ask for them.
 */
public final class AdData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String aid = "";
    private String posId = "";
    private String title = "";
    private String description = "";
    private String subtitle = "";
    private String name = "";
    private String buttonText = "";
    private String iconUrl = "";
    private String imageUrl = "";
    private List<String> imageUrls = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private double rating;
    private int adType;
    private int appShowType;
    private int templateType;
    private int displayType;
    private String pkg = "";
    private String pkgUrl = "";
    private String clickUrl = "";
    private String deepLink = "";
    private String landingPage = "";
    private String powerLinkUrl = "";
    private String vastTag = "";
    private String html = "";
    private String extension = "";
    private String timeRange = "";
    private String impressionTrackingUrls = "";
    private String clickTrackingUrls = "";
    private String adsetId = "";
    private String aps = "";
    private String extra = "";
    private int src;
    private int cpt;
    private long expireTime;
    private boolean locked;
    private boolean shown;
    private int status;

    /** An ad known only by its package, as a link names one. */
    public static AdData fromPkg(String pkg) {
        AdData ad = new AdData();
        ad.pkg = pkg == null ? "" : pkg;
        return ad;
    }

    /** Reads one ad of a picks answer; posId is the placement asked for when the ad names none. */
    public static AdData fromJson(JSONObject json, String posId) {
        AdData ad = new AdData();
        ad.aid = json.optString("aid");
        ad.posId = json.optString("posid", posId == null ? "" : posId);
        ad.title = json.optString("title");
        ad.description = json.optString("desc");
        ad.subtitle = json.optString("subtitle");
        ad.name = json.optString("name");
        ad.buttonText = json.optString("button_txt");
        ad.iconUrl = json.optString("icon_url");
        ad.imageUrl = json.optString("pic_url");
        JSONArray images = json.optJSONArray("image_urls");
        for (int i = 0; images != null && i < images.length(); i++) {
            ad.imageUrls.add(images.optString(i));
        }
        ad.imageWidth = json.optInt("pic_width");
        ad.imageHeight = json.optInt("pic_height");
        ad.rating = json.optDouble("rating", 0);
        ad.adType = json.optInt("mt_type");
        ad.appShowType = json.optInt("app_show_type");
        ad.templateType = json.optInt("template_type");
        ad.displayType = json.optInt("display_type");
        ad.pkg = json.optString("pkg");
        ad.pkgUrl = json.optString("pkg_url");
        ad.clickUrl = json.optString("click_url");
        ad.deepLink = json.optString("deep_link");
        ad.landingPage = json.optString("landing_page");
        ad.powerLinkUrl = json.optString("power_link");
        ad.vastTag = json.optString("vast_tag");
        ad.html = json.optString("html");
        ad.extension = json.optString("extension");
        ad.timeRange = json.optString("time_range");
        ad.impressionTrackingUrls = json.optString("impr_tracking_url");
        ad.clickTrackingUrls = json.optString("click_tracking_url");
        ad.adsetId = json.optString("adset_id");
        ad.aps = json.optString("aps");
        ad.extra = json.optString("extra");
        ad.src = json.optInt("src");
        ad.cpt = json.optInt("cpt");
        ad.expireTime = json.optLong("expire_time");
        return ad;
    }

    public String getAid() {
        return aid;
    }

    public String getAdId() {
        return aid;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosid() {
        return posId;
    }

    public String getPlacementId() {
        return posId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The ad's picture; brand cards show it and keep its downloaded file under this url. */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundImageUrl() {
        return imageUrl;
    }

    public String getMediaUrl() {
        return imageUrl;
    }

    public boolean hasMediaUrl() {
        return !TextUtils.isEmpty(imageUrl);
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public double getRating() {
        return rating;
    }

    /** What a click does: 8 installs a package, 256 opens a deep link, 512 opens an app, else a page. */
    public int getAdType() {
        return adType;
    }

    public int getMtType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** How the ad is shown: brand cards 4009/4010 (image) and 50012/50013 (video), banners 700xx. */
    public int getAppShowType() {
        return appShowType;
    }

    public int getShowType() {
        return appShowType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getPkg() {
        return pkg;
    }

    public String getPackageName() {
        return pkg;
    }

    /** The store page of the ad's package; also where a failed app launch goes. */
    public String getPkgUrl() {
        return pkgUrl;
    }

    public String getFallbackUrls() {
        return pkgUrl;
    }

    public void setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getLink() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setLink(String link) {
        this.clickUrl = link;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean isDeepLink() {
        return adType == 256;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getLandingPageUrl() {
        return landingPage;
    }

    public String getLandingUrl() {
        return landingPage;
    }

    public String getPowerLinkUrl() {
        return powerLinkUrl;
    }

    public String getVastTag() {
        return vastTag;
    }

    /** The key under which a video ad's downloaded media path is kept: its VAST tag. */
    public String getMediaKey() {
        return vastTag;
    }

    public boolean isVideo() {
        return !TextUtils.isEmpty(vastTag);
    }

    /** Base64 HTML of a banner ad. */
    public String getHtml() {
        return html;
    }

    public String getExtension() {
        return extension;
    }

    public String getTimeRange() {
        return timeRange;
    }

    /** JSON array of {"url": ...} objects to call when the ad is seen. */
    public String getImpressionTrackingUrls() {
        return impressionTrackingUrls;
    }

    /** JSON array of {"url": ...} objects to call when the ad is clicked. */
    public String getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    public String getAdsetId() {
        return adsetId;
    }

    public String getAps() {
        return aps;
    }

    public String getExtra() {
        return extra;
    }

    public int getSrc() {
        return src;
    }

    /** 1 for an ad bought per time slot: it may be served to every listener. */
    public int getCpt() {
        return cpt;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** The last AdAction value stored on the ad, 0 for none. */
    public int getStatus() {
        return status;
    }

    public void setAction(int action) {
        this.status = action;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /** True once the server's expiry time (ms since 1970; 0 for none) has passed. */
    public boolean isExpired() {
        return expireTime > 0 && System.currentTimeMillis() > expireTime;
    }

    public boolean isAvailable() {
        return !isExpired();
    }

    /** True for the show types that brand cards can show. */
    public boolean isSupported() {
        return appShowType == 4009 || appShowType == 4010 || appShowType == 50012 || appShowType == 50013;
    }
}
