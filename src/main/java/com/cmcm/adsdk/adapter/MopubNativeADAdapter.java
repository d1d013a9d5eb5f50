package com.cmcm.adsdk.adapter;

import android.content.Context;

import java.util.Map;

public class MopubNativeADAdapter extends NativeloaderAdapter {
    String TAG = MopubNativeADAdapter.class.getSimpleName();

    @Override
    public void loadNativeAd(final Context context,
            final Map<String, Object> localExtras) {
        // A missing "placementid" passes null on; a non-String value throws ClassCastException
        // here, outside loadAd's catch.
        String placementId = (String) localExtras.get("placementid");
        MopubNativeADAdapter$MoPubNativeAd moPubNativeAd = new MopubNativeADAdapter$MoPubNativeAd(this, context, placementId);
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
		// Milliseconds: 3600000 is one hour.
		return 3600000L;
	}

}
