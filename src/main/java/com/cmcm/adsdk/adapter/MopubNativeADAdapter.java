/*
 * Adapts MoPub native ads to the loader framework. loadNativeAd reads the placement id and starts
 * a new MoPubNativeAd for each request, which sends a MoPubNative request and listens for the
 * result. On load, the static ad's fields are copied into the base ad and the adapter reports
 * success or failure. Registering a view then prepares the MoPub ad and records an impression, and
 * unregisterView destroys the three SDK objects. The report id, package name, key type and cache
 * time are constants that ignore the placement id.
 */
package com.cmcm.adsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.adsdk.base.CMBaseNativeAd;
import com.gallevio.ad.log.AdLog;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubNative.MoPubNativeNetworkListener;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeAd.MoPubNativeEventListener;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.RequestParameters.Builder;
import com.mopub.nativeads.StaticNativeAd;

import java.util.Map;

public class MopubNativeADAdapter extends NativeloaderAdapter {
    String TAG = MopubNativeADAdapter.class.getSimpleName();

    @Override
    public void loadNativeAd(final Context context,
            final Map<String, Object> localExtras) {
        // The placementid extra carries the MoPub ad unit id that is handed to the request
        // unchanged.
        String placementId = (String) localExtras.get("placementid");
        MoPubNativeAd moPubNativeAd = new MoPubNativeAd(this, context, placementId);
        moPubNativeAd.loadAd();
    }
    
	@Override
    public int getReportRes(String placementId) {
		return 3003;
	}
	
	@Override
    public String getReportPkgName(String placementId) {
        return "com.mopub.ad";
    }
	
	@Override
	public String getAdKeyType() {
        return "mp";
	}
	
	@Override
	public long getDefaultCacheTime() {
		// Cache time in milliseconds: 3600000 is one hour.
		return 3600000L;
	}

    /**
     * One instance serves one request and implements both listeners, so the load result and the
     * later click and impression callbacks all arrive on the same object.
     */
    static class MoPubNativeAd extends CMBaseNativeAd implements MoPubNativeNetworkListener, MoPubNativeEventListener {
        final MopubNativeADAdapter mAdapter;
        Context mContext;
        MoPubNative mMopubAd;
        NativeAd mNativeAd;
        String mPosId;
        StaticNativeAd mStaticNativeAd;

        public MoPubNativeAd(MopubNativeADAdapter adapter, Context context, String placementId) {
            super();
            this.mAdapter = adapter;
            this.mContext = context;
            this.mPosId = placementId;
        }

        public void loadAd() {
            // Any Throwable from building the request, registering the renderer or sending it is
            // reported to the adapter as a failure using its toString text instead of propagating.
            try {
                this.mMopubAd = new MoPubNative(this.mContext, this.mPosId, this);
                RequestParameters requestParameters = new Builder().build();
                // The renderer is registered before makeRequest so its supports check applies to
                // this request; it accepts only StaticNativeAd.
                this.mMopubAd.registerAdRenderer(new StaticAdRenderer(this));
                this.mMopubAd.makeRequest(requestParameters);
            } catch (Throwable e) {
                this.mAdapter.notifyNativeAdFailed(e.toString());
            }
        }

        @Override
        public String getAdTypeName() {
            return "mp";
        }

        @Override
        public boolean registerViewForInteraction(View view) {
            // mNativeAd is set only in onNativeLoad and cleared by unregisterView, so calling this
            // before a load or after unregistering returns false.
            if (this.mNativeAd == null) {
                AdLog.logDebug(this.mAdapter.TAG, "Err: failed to register view for ad, invalid status");
                return false;
            }
            // The listener is attached here rather than at load, so onClick and onImpression can
            // only fire for a view that has been prepared.
            this.mNativeAd.setMoPubNativeEventListener(this);
            this.mNativeAd.prepare(view);
            if (this.mStaticNativeAd != null) {
                this.mStaticNativeAd.recordImpression(view);
            }
            return true;
        }

        @Override
        public void unregisterView() {
            // Each SDK object is destroyed and then nulled, so a second call does nothing and
            // registerViewForInteraction then reports an invalid status.
            if (this.mMopubAd != null) {
                this.mMopubAd.destroy();
                this.mMopubAd = null;
            }
            if (this.mNativeAd != null) {
                this.mNativeAd.destroy();
                this.mNativeAd = null;
            }
            if (this.mStaticNativeAd != null) {
                this.mStaticNativeAd.destroy();
                this.mStaticNativeAd = null;
            }
        }

        @Override
        public Object getAdObject() {
            return this.mNativeAd;
        }

        @Override
        public void onNativeLoad(NativeAd nativeAd) {
            // Stored first because setNativeData reads the field.
            this.mNativeAd = nativeAd;
            if (setNativeData()) {
                this.mAdapter.notifyNativeAdLoaded(this);
            } else {
                this.mAdapter.notifyNativeAdFailed("onNativeLoad but set data fail");
            }
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            this.mAdapter.notifyNativeAdFailed(errorCode.toString());
        }

        @Override
        public void onImpression(View view) {
            // The impression listener comes from the base class and may be unset, in which case
            // impressions are dropped silently.
            if (this.mImpressionListener != null) {
                this.mImpressionListener.onLoggingImpression();
            }
        }

        @Override
        public void onClick(View view) {
            notifyNativeAdClick(this);
        }

        /**
         * Succeeds only when the MoPub ad wraps a StaticNativeAd. Each field is copied only when
         * it is non-null, so an ad with a title but no star rating sets the title and leaves the
         * rating at the base default.
         */
        private boolean setNativeData() {
            if (this.mNativeAd == null) {
                return false;
            }
            BaseNativeAd adObject = this.mNativeAd.getBaseNativeAd();
            if (adObject instanceof StaticNativeAd) {
                this.mStaticNativeAd = (StaticNativeAd) adObject;
            }
            if (this.mStaticNativeAd == null) {
                return false;
            }
            if (this.mStaticNativeAd.getTitle() != null) {
                setTitle(this.mStaticNativeAd.getTitle());
            }
            if (this.mStaticNativeAd.getText() != null) {
                setAdBody(this.mStaticNativeAd.getText());
            }
            if (this.mStaticNativeAd.getMainImageUrl() != null) {
                setAdCoverImageUrl(this.mStaticNativeAd.getMainImageUrl());
            }
            if (this.mStaticNativeAd.getIconImageUrl() != null) {
                setAdIconUrl(this.mStaticNativeAd.getIconImageUrl());
            }
            if (this.mStaticNativeAd.getCallToAction() != null) {
                setAdCallToAction(this.mStaticNativeAd.getCallToAction());
            }
            if (this.mStaticNativeAd.getStarRating() != null) {
                setAdStarRate(this.mStaticNativeAd.getStarRating());
            }
            return true;
        }

        /**
         * Returns no view and renders nothing, because the caller supplies its own view through
         * registerViewForInteraction; here the renderer only decides which ad types are accepted.
         */
        static class StaticAdRenderer implements MoPubAdRenderer {
            final MoPubNativeAd mMoPubNativeAd;

            StaticAdRenderer(MoPubNativeAd moPubNativeAd) {
                this.mMoPubNativeAd = moPubNativeAd;
            }

            @Override
            public View createAdView(Context context, ViewGroup parent) {
                return null;
            }

            @Override
            public void renderAdView(View view, BaseNativeAd nativeAd) {
            }

            @Override
            public boolean supports(BaseNativeAd nativeAd) {
                return nativeAd instanceof StaticNativeAd;
            }
        }
    }

}
