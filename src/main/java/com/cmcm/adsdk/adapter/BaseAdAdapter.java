/*
 * Holds the state each ad adapter shares (context, placement id, key type, request parameters, a
 * base listener and a load callback), set through the constructor and setters, and gives
 * subclasses a helper that prunes unusable items from an ad list in place.
 */
package com.cmcm.adsdk.adapter;

import android.content.Context;

import com.cmcm.ad.api.AdAdapter;
import com.cmcm.ad.api.AdEventListener;
import com.cmcm.ad.api.AdItem;
import com.cmcm.ad.api.LoadCallback;
import com.cmcm.adsdk.CMRequestParams;
import com.cmcm.adsdk.base.AdListener;

import java.util.Iterator;
import java.util.List;

public abstract class BaseAdAdapter implements AdAdapter {
    public String placementId = null;
    protected AdListener adListener;
    protected Context context;
    protected CMRequestParams requestParams;
    protected LoadCallback loadCallback = null;
    protected String adKeyType;

    protected BaseAdAdapter(Context context, String placementId, String adKeyType) {
        this.context = context;
        this.placementId = placementId;
        this.adKeyType = adKeyType;
    }

    public String getAdKeyType() {
        return adKeyType;
    }

    public void setRequestParams(CMRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public void setBaseListener(AdListener baseListener) {
        this.adListener = baseListener;
    }

    public void setAdListener(AdEventListener adListener) {

    }

    public void setLoadCallback(LoadCallback l) {
        loadCallback = l;
    }

    /**
     * Removes through the iterator so the caller's list is changed in place without a
     * ConcurrentModificationException; a null or empty list is left as is. For example [a, null,
     * expired b, c] becomes [a, c].
     */
    protected void removeExpiredAds(List<AdItem> mAdItems) {
        if (mAdItems != null && mAdItems.size() != 0) {
            Iterator<AdItem> it = mAdItems.iterator();
            while (it.hasNext()) {
                AdItem ai = it.next();
                if (ai == null || ai.hasExpired()) {
                    it.remove();
                }
            }
        }
    }
}
