/*
 * Builds and fills the header area of an ad wall ListView: a container for one native ad, a
 * "recommend" grid, a "popular" grid and a title row, added as list headers in that order by the
 * constructor. setAds splits the first ten ads between the two grids and picks a layout mode from
 * the ad count, which decides which grids show. bindNativeAd renders one AdItem into the container
 * and registers a HeaderLayoutListener, whose callback runs reportVisibleAds after layout to
 * record impressions for header parts that are mostly on screen. The layout mode and ad lists set
 * by setAds are what reportVisibleAds reads, so setAds is expected before impressions are
 * reported.
 */
package app.appwall;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.facebook.AdItem;
import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.modules.activityad.imageloader.widget.BasicLazyLoadImageView;
import nativesdk.ad.common.utils.ResourceIds;
import nativesdk.ad.common.utils.SdkPreferences;

public final class NativeAdHeaderManager {
    /**
     * Ad last passed to bindNativeAd; its placement id and name label the container's impression.
     */
    private AdItem currentAd;
    private Context context;
    /**
     * Package-visible so HeaderLayoutListener can remove itself from this view's tree observer.
     */
    LinearLayout adContainer = null;
    private ListView listView = null;
    /**
     * 0 until setAds gets a non-null list, then 1 (up to 6 ads), 2 (7 to 10) or 3 (more than 10).
     */
    private int layoutMode;
    private List<AdInfo> allAds = null;
    private BaseAppWallFragment itemSource = null;
    private View recommendHeader = null;
    private TextView recommendTitle = null;
    private GridView recommendGrid = null;
    private View popularHeader = null;
    private TextView popularTitle = null;
    private GridView popularGrid = null;
    private NativeAdAdapter recommendAdapter = null;
    private NativeAdAdapter popularAdapter = null;
    /**
     * The adapters keep these list objects, so setAds clears and refills them in place instead of
     * replacing them.
     */
    private List<AdInfo> topAds = null;
    private List<AdInfo> moreAds = null;
    private TextView likeTitle = null;

    public NativeAdHeaderManager(Context context, BaseAppWallFragment appWallFragment, ListView listView) {
        this.context = context;
        this.itemSource = appWallFragment;
        this.listView = listView;
        this.topAds = new ArrayList();
        this.moreAds = new ArrayList();
        this.adContainer = new LinearLayout(this.context);
        this.adContainer.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        // Text size in pixels from a style dimension, applied with unit 0 (pixels) to all three
        // titles.
        float dimension = this.context.getResources().getDimension(SdkPreferences.getMarketStyle(this.context, "category_text_size"));
        LayoutInflater from = LayoutInflater.from(this.context);
        this.recommendHeader = from.inflate(ResourceIds.getLayoutId(this.context, "anative_header_recommend", "nativesdk.ad.aw"), (ViewGroup) null);
        this.recommendTitle = (TextView) this.recommendHeader.findViewById(ResourceIds.getViewId(this.context, "anative_tv_item_title", "nativesdk.ad.aw"));
        this.recommendTitle.setText(SdkPreferences.getMarketStyle(this.context, "category_of_recommend"));
        this.recommendTitle.setMaxLines(1);
        this.recommendTitle.setTextSize(0, dimension);
        this.recommendTitle.setTextColor(SdkPreferences.getMarketStyle(this.context, "category_text_color"));
        // Both grids share one view id but are looked up inside their own inflated header, so they
        // are distinct views.
        this.recommendGrid = (GridView) this.recommendHeader.findViewById(ResourceIds.getViewId(this.context, "anative_recycler_view", "nativesdk.ad.aw"));
        this.popularHeader = from.inflate(ResourceIds.getLayoutId(this.context, "anative_header_popular", "nativesdk.ad.aw"), (ViewGroup) null);
        this.popularTitle = (TextView) this.popularHeader.findViewById(ResourceIds.getViewId(this.context, "anative_tv_item_title", "nativesdk.ad.aw"));
        this.popularTitle.setText(SdkPreferences.getMarketStyle(this.context, "category_of_popular"));
        this.popularTitle.setMaxLines(1);
        this.popularTitle.setTextSize(0, dimension);
        this.popularTitle.setTextColor(SdkPreferences.getMarketStyle(this.context, "category_text_color"));
        this.popularGrid = (GridView) this.popularHeader.findViewById(ResourceIds.getViewId(this.context, "anative_recycler_view", "nativesdk.ad.aw"));
        this.recommendAdapter = new NativeAdAdapter(this.context, this.itemSource, this.topAds, 0);
        this.popularAdapter = new NativeAdAdapter(this.context, this.itemSource, this.moreAds, 1);
        this.recommendGrid.setAdapter(this.recommendAdapter);
        this.popularGrid.setAdapter(this.popularAdapter);
        this.likeTitle = (TextView) LayoutInflater.from(this.context).inflate(ResourceIds.getLayoutId(this.context, "anative_item_title", "nativesdk.ad.aw"), (ViewGroup) null);
        this.likeTitle.setText(SdkPreferences.getMarketStyle(this.context, "category_of_like"));
        this.likeTitle.setMaxLines(1);
        this.likeTitle.setTextSize(0, dimension);
        this.likeTitle.setTextColor(SdkPreferences.getMarketStyle(this.context, "category_text_color"));
        // The four headers are added in a fixed order; the title row is added with isSelectable
        // false so it cannot be selected.
        this.listView.addHeaderView(this.adContainer);
        this.listView.addHeaderView(this.recommendHeader);
        this.listView.addHeaderView(this.popularHeader);
        this.listView.addHeaderView(this.likeTitle, null, false);
        // layoutMode is still 0 here, matching no case, so only the title row is hidden until
        // setAds runs.
        updateVisibility();
    }

    /**
     * Holds the full list, picks the mode by size and copies indices 0-5 into topAds and 6-9 into
     * moreAds. Example: 8 ads give mode 2, topAds of 6 and moreAds of 2; 12 ads give mode 3 with
     * ads 10 and 11 left out of the grids. A null list empties both grids but keeps the previous
     * mode.
     */
    public final void setAds(List<AdInfo> allAds) {
        this.allAds = allAds;
        this.topAds.clear();
        this.moreAds.clear();
        if (this.allAds != null) {
            if (this.allAds.size() > 10) {
                this.layoutMode = 3;
            } else if (this.allAds.size() > 6) {
                this.layoutMode = 2;
            } else {
                this.layoutMode = 1;
            }
            for (int i = 0; i < this.allAds.size() && i < 10; i++) {
                if (i < 6) {
                    this.topAds.add(this.allAds.get(i));
                }
                if (i >= 6 && i < 10) {
                    this.moreAds.add(this.allAds.get(i));
                }
            }
        }
        // Visibility is updated before the adapters are notified so the grids shown match the
        // refilled lists.
        updateVisibility();
        this.recommendAdapter.notifyDataSetChanged();
        this.popularAdapter.notifyDataSetChanged();
    }

    /**
     * Branches on the ad's name: "facebook" and "vk" use a plain inflated view, "admob_install"
     * and "admob_content" wrap the same layout in the matching Google native ad view with each
     * asset view registered; other names add no view. Each call adds a child to adContainer
     * without removing earlier ones, and any non-null ad becomes currentAd and gets a fresh layout
     * listener.
     */
    public final void bindNativeAd(AdItem adItem) {
        if (adItem != null && this.adContainer != null) {
            if (!adItem.getName().equals("facebook") && !adItem.getName().equals("vk")) {
                if (adItem.getName().equals("admob_install")) {
                    NativeAppInstallAdView nativeAppInstallAdView = new NativeAppInstallAdView(this.context);
                    // Inflating against the ad view as parent without attaching gives the root
                    // layout params, whose width and height are then copied onto the ad view.
                    View inflate = LayoutInflater.from(this.context).inflate(ResourceIds.getLayoutId(this.context, "anative_header_native_ad", "nativesdk.ad.aw"), (ViewGroup) nativeAppInstallAdView, false);
                    if (inflate != null) {
                        BasicLazyLoadImageView basicLazyLoadImageView = (BasicLazyLoadImageView) inflate.findViewById(ResourceIds.getViewId(this.context, "anative_ad_cover_image", "nativesdk.ad.aw"));
                        basicLazyLoadImageView.setDefaultResource(0);
                        basicLazyLoadImageView.loadImage(adItem.getAdCoverImageUrl());
                        nativeAppInstallAdView.setImageView(basicLazyLoadImageView);
                        BasicLazyLoadImageView basicLazyLoadImageView2 = (BasicLazyLoadImageView) inflate.findViewById(ResourceIds.getViewId(this.context, "anative_ad_icon_image", "nativesdk.ad.aw"));
                        basicLazyLoadImageView2.setDefaultResource(0);
                        basicLazyLoadImageView2.loadImage(adItem.getAdIconUrl());
                        nativeAppInstallAdView.setIconView(basicLazyLoadImageView2);
                        TextView textView = (TextView) inflate.findViewById(ResourceIds.getViewId(this.context, "anative_ad_title", "nativesdk.ad.aw"));
                        textView.setText(adItem.getAdTitle());
                        nativeAppInstallAdView.setHeadlineView(textView);
                        TextView textView2 = (TextView) inflate.findViewById(ResourceIds.getViewId(this.context, "anative_ad_subtitle_text", "nativesdk.ad.aw"));
                        textView2.setText(adItem.getAdBody());
                        nativeAppInstallAdView.setBodyView(textView2);
                        TextView textView3 = (TextView) inflate.findViewById(ResourceIds.getViewId(this.context, "anative_ad_cta_text", "nativesdk.ad.aw"));
                        ((GradientDrawable) textView3.getBackground()).setColor(SdkPreferences.getMarketStyle(this.context, "dk_button_background_color"));
                        textView3.setTextColor(SdkPreferences.getMarketStyle(this.context, "dk_button_text_color"));
                        textView3.setText(adItem.getAdCallToAction());
                        nativeAppInstallAdView.setCallToActionView(textView3);
                    }
                    nativeAppInstallAdView.setLayoutParams(new FrameLayout.LayoutParams(inflate.getLayoutParams().width, inflate.getLayoutParams().height));
                    nativeAppInstallAdView.addView(inflate);
                    nativeAppInstallAdView.setNativeAd((NativeAd) adItem.getNativeAd());
                    this.adContainer.addView(nativeAppInstallAdView);
                    adItem.registerView(this.adContainer);
                } else if (adItem.getName().equals("admob_content")) {
                    NativeContentAdView nativeContentAdView = new NativeContentAdView(this.context);
                    View inflate2 = LayoutInflater.from(this.context).inflate(ResourceIds.getLayoutId(this.context, "anative_header_native_ad", "nativesdk.ad.aw"), (ViewGroup) nativeContentAdView, false);
                    if (inflate2 != null) {
                        BasicLazyLoadImageView basicLazyLoadImageView3 = (BasicLazyLoadImageView) inflate2.findViewById(ResourceIds.getViewId(this.context, "anative_ad_cover_image", "nativesdk.ad.aw"));
                        basicLazyLoadImageView3.setDefaultResource(0);
                        basicLazyLoadImageView3.loadImage(adItem.getAdCoverImageUrl());
                        nativeContentAdView.setImageView(basicLazyLoadImageView3);
                        BasicLazyLoadImageView basicLazyLoadImageView4 = (BasicLazyLoadImageView) inflate2.findViewById(ResourceIds.getViewId(this.context, "anative_ad_icon_image", "nativesdk.ad.aw"));
                        basicLazyLoadImageView4.setDefaultResource(0);
                        basicLazyLoadImageView4.loadImage(adItem.getAdIconUrl());
                        // Content ads register the icon image as the logo view, where install ads
                        // register it as the icon view.
                        nativeContentAdView.setLogoView(basicLazyLoadImageView4);
                        TextView textView4 = (TextView) inflate2.findViewById(ResourceIds.getViewId(this.context, "anative_ad_title", "nativesdk.ad.aw"));
                        textView4.setText(adItem.getAdTitle());
                        nativeContentAdView.setHeadlineView(textView4);
                        TextView textView5 = (TextView) inflate2.findViewById(ResourceIds.getViewId(this.context, "anative_ad_subtitle_text", "nativesdk.ad.aw"));
                        textView5.setText(adItem.getAdBody());
                        nativeContentAdView.setBodyView(textView5);
                        TextView textView6 = (TextView) inflate2.findViewById(ResourceIds.getViewId(this.context, "anative_ad_cta_text", "nativesdk.ad.aw"));
                        ((GradientDrawable) textView6.getBackground()).setColor(SdkPreferences.getMarketStyle(this.context, "dk_button_background_color"));
                        textView6.setTextColor(SdkPreferences.getMarketStyle(this.context, "dk_button_text_color"));
                        textView6.setText(adItem.getAdCallToAction());
                        nativeContentAdView.setCallToActionView(textView6);
                    }
                    nativeContentAdView.setLayoutParams(new FrameLayout.LayoutParams(inflate2.getLayoutParams().width, inflate2.getLayoutParams().height));
                    nativeContentAdView.addView(inflate2);
                    nativeContentAdView.setNativeAd((NativeAd) adItem.getNativeAd());
                    this.adContainer.addView(nativeContentAdView);
                    adItem.registerView(this.adContainer);
                }
            } else {
                View inflate3 = LayoutInflater.from(this.context).inflate(ResourceIds.getLayoutId(this.context, "anative_header_native_ad", "nativesdk.ad.aw"), (ViewGroup) null);
                // Full width and content height, since this root has no parent to supply layout
                // params.
                inflate3.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                if (adItem != null && inflate3 != null) {
                    BasicLazyLoadImageView basicLazyLoadImageView5 = (BasicLazyLoadImageView) inflate3.findViewById(ResourceIds.getViewId(this.context, "anative_ad_cover_image", "nativesdk.ad.aw"));
                    basicLazyLoadImageView5.setDefaultResource(0);
                    basicLazyLoadImageView5.loadImage(adItem.getAdCoverImageUrl());
                    BasicLazyLoadImageView basicLazyLoadImageView6 = (BasicLazyLoadImageView) inflate3.findViewById(ResourceIds.getViewId(this.context, "anative_ad_icon_image", "nativesdk.ad.aw"));
                    basicLazyLoadImageView6.setDefaultResource(0);
                    basicLazyLoadImageView6.loadImage(adItem.getAdIconUrl());
                    ((TextView) inflate3.findViewById(ResourceIds.getViewId(this.context, "anative_ad_title", "nativesdk.ad.aw"))).setText(adItem.getAdTitle());
                    ((TextView) inflate3.findViewById(ResourceIds.getViewId(this.context, "anative_ad_subtitle_text", "nativesdk.ad.aw"))).setText(adItem.getAdBody());
                    TextView textView7 = (TextView) inflate3.findViewById(ResourceIds.getViewId(this.context, "anative_ad_cta_text", "nativesdk.ad.aw"));
                    ((GradientDrawable) textView7.getBackground()).setColor(SdkPreferences.getMarketStyle(this.context, "dk_button_background_color"));
                    textView7.setTextColor(SdkPreferences.getMarketStyle(this.context, "dk_button_text_color"));
                    textView7.setText(adItem.getAdCallToAction());
                    this.adContainer.addView(inflate3);
                    adItem.registerView(this.adContainer);
                    // The AdChoices image is loaded and handed to the ad only when the ad supplies
                    // a URL for it.
                    if (adItem.getAdChoicesImageUrl() != null) {
                        BasicLazyLoadImageView basicLazyLoadImageView7 = (BasicLazyLoadImageView) inflate3.findViewById(ResourceIds.getViewId(this.context, "anative_ad_choices_image", "nativesdk.ad.aw"));
                        basicLazyLoadImageView7.setDefaultResource(0);
                        basicLazyLoadImageView7.loadImage(adItem.getAdChoicesImageUrl());
                        adItem.setAdChoicesView(basicLazyLoadImageView7);
                    }
                }
            }
            this.currentAd = adItem;
            // Reporting waits for the next layout, when the container and headers have real
            // positions and heights.
            this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
        }
    }

    public final int getLayoutMode() {
        return this.layoutMode;
    }

    /**
     * Number of ads the header grids hold in the current mode, 0, 6 or 10, the same offsets
     * reportImpressions uses to skip them in list rows; mode 0 also returns 0.
     */
    public final int getMaxAdCount() {
        switch (this.layoutMode) {
            case 1:
            default:
                return 0;
            case 2:
                return 6;
            case 3:
                return 10;
        }
    }

    /**
     * Only the titles and grids are hidden or shown; their header views stay in the list. Mode 1
     * hides both grids, mode 2 shows the recommend grid and mode 3 shows both.
     */
    private void updateVisibility() {
        switch (this.layoutMode) {
            case 1:
                this.recommendTitle.setVisibility(View.GONE);
                this.recommendGrid.setVisibility(View.GONE);
                this.popularTitle.setVisibility(View.GONE);
                this.popularGrid.setVisibility(View.GONE);
                break;
            case 2:
                this.recommendTitle.setVisibility(View.VISIBLE);
                this.recommendGrid.setVisibility(View.VISIBLE);
                this.popularTitle.setVisibility(View.GONE);
                this.popularGrid.setVisibility(View.GONE);
                break;
            case 3:
                this.recommendTitle.setVisibility(View.VISIBLE);
                this.recommendGrid.setVisibility(View.VISIBLE);
                this.popularTitle.setVisibility(View.VISIBLE);
                this.popularGrid.setVisibility(View.VISIBLE);
                break;
        }
        // The title row is shown whenever any ads exist, whatever the mode.
        if (this.allAds != null && this.allAds.size() > 0) {
            this.likeTitle.setVisibility(View.VISIBLE);
        } else {
            this.likeTitle.setVisibility(View.GONE);
        }
    }

    // Reports impressions for the header ads that are mostly on screen.
    public final void reportVisibleAds() {
        try {
            int height = this.listView.getHeight();
            // A list height of 0 means no layout yet, so nothing is reported.
            if (height > 0) {
                // The container counts while less than 90% of it has scrolled above the top, e.g.
                // height 200 counts while top > -180; mode 0 is excluded.
                if ((this.layoutMode == 1 || this.layoutMode == 2 || this.layoutMode == 3) && this.adContainer.getTop() > (-this.adContainer.getHeight()) * 0.9d) {
                    AnalyticsManager.getInstance().addAdInfo(this.currentAd.getPlacementId(), this.currentAd.getName(), AdUtils.buildPageKey(1, this.layoutMode, 0));
                }
                if (this.layoutMode == 2 || this.layoutMode == 3) {
                    int top2 = this.recommendHeader.getTop();
                    int height2 = this.recommendHeader.getHeight();
                    // A recommend header that has no height yet ends the whole pass, so the
                    // popular grid is skipped too.
                    if (height2 == 0) {
                        return;
                    }
                    // Half the header is taken with integer division first, e.g. height 400 gives
                    // -200 * 0.9 = -180, so ads 0-2 count while top > -180.
                    if (top2 > ((-height2) / 2) * 0.9d) {
                        for (int i = 0; i < 3; i++) {
                            // topAds holds 6 entries in modes 2 and 3, since setAds picks those
                            // modes only for more than 6 ads.
                            AdInfo adInfo = this.topAds.get(i);
                            AnalyticsManager.getInstance().addAdInfo(adInfo.campaignId, "apx", AdUtils.buildPageKey(AdListUtils.getAdType(this.itemSource), this.layoutMode, i + 1));
                        }
                    }
                    // Ads 3-5 count while the header is less than 90% above the top and its top
                    // sits more than 0.9 of half its height above the list bottom, e.g. height 400
                    // in an 800 list needs -360 < top < 620.
                    if (top2 > (-height2) * 0.9d && height - top2 > (height2 / 2) * 0.9d) {
                        for (int i2 = 3; i2 < 6; i2++) {
                            AdInfo adInfo2 = this.topAds.get(i2);
                            AnalyticsManager.getInstance().addAdInfo(adInfo2.campaignId, "apx", AdUtils.buildPageKey(AdListUtils.getAdType(this.itemSource), this.layoutMode, i2 + 1));
                        }
                    }
                }
                if (this.layoutMode == 3) {
                    int top3 = this.popularHeader.getTop();
                    int height3 = this.popularHeader.getHeight();
                    // The popular header counts while less than 90% of it is above the list top
                    // and its top is within the upper 90% of the list.
                    if (height3 != 0 && top3 > (-height3) * 0.9d && top3 < height * 0.9d) {
                        for (int i3 = 0; i3 < 4; i3++) {
                            AdInfo adInfo3 = this.moreAds.get(i3);
                            // Positions 7-10 follow the recommend grid's 1-6, and list rows in
                            // mode 3 continue from 11.
                            AnalyticsManager.getInstance().addAdInfo(adInfo3.campaignId, "apx", AdUtils.buildPageKey(AdListUtils.getAdType(this.itemSource), this.layoutMode, i3 + 1 + 6));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as from currentAd being unset, is logged and ends this pass;
            // reports already made stay recorded.
            AdLog.logError(e);
        }
    }
}
