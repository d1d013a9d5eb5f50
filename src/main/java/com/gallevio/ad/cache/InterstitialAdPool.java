package com.gallevio.ad.cache;

import com.cmcm.adsdk.config.PosBean;
import com.gallevio.ad.config.AdConfigEntry;
import com.gallevio.ad.config.AdPlacementUtils;
import com.gallevio.ad.manager.AdCacheUtils;
import com.gallevio.cloudlib.ads.LocalConfigBeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds loaded interstitial wrappers for one placement name. Hands out the wrapper whose cached ad
 * type has the highest configured weight.
 */
public final class InterstitialAdPool {
    List<PosBean> posBeans;
    private List<InterstitialAdWrapper> wrappers;
    private String posName;
    private int capacity = 2;

    public InterstitialAdPool(String posName) {
        this.posBeans = new ArrayList<>();
        this.wrappers = new ArrayList<>();
        this.posName = posName;
    }

    public final void addWrapper(InterstitialAdWrapper wrapper) {
        this.wrappers.add(wrapper);
    }

    /**
     * Prunes expired wrappers, reloads the weights and removes the heaviest wrapper. Returns null
     * when none is left.
     */
    public final InterstitialAdWrapper nextWrapper() {
        removeExpired();
        if (!wrappers.isEmpty()) {
            AdPlacementUtils placementUtils = AdPlacementUtils.parse(
                    AdCacheUtils.getCachedConfig(""));
            if (placementUtils != null) {
                AdConfigEntry entry = (AdConfigEntry) placementUtils.getEntries().get(posName);
                if (entry != null) {
                    posBeans = entry.posBeans;
                }
            }
            // Reached only when a config entry supplied a null list, since posBeans starts as an
            // empty list.
            if (posBeans == null) {
                LocalConfigBeans.getInstance();
                posBeans = LocalConfigBeans.getPosBeans(posName);
            }
            if (posBeans != null && !posBeans.isEmpty()) {
                Collections.sort(posBeans);
            }
            Collections.sort(wrappers, new InterstitialAdPool$1(this));
        }
        return wrappers.size() > 0 ? wrappers.remove(0) : null;
    }

    public final boolean hasWrapper() {
        removeExpired();
        return wrappers.size() > 0;
    }

    private void removeExpired() {
        Iterator<InterstitialAdWrapper> iterator = this.wrappers.iterator();
        while (iterator.hasNext()) {
            InterstitialAdWrapper wrapper = iterator.next();
            if (wrapper != null) {
                // Expired wrappers are destroyed before removal so their manager is released. Null
                // entries are left in place.
                if (wrapper.isExpired()) {
                    wrapper.destroy();
                    wrapper = null;
                }
                if (wrapper == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Counts only unexpired wrappers, because the prune runs first.
     */
    public final int getWrapperCount() {
        removeExpired();
        return wrappers.size();
    }

    /**
     * Capacity becomes 1 whatever count is passed.
     */
    public final void setSingleLoad(int count) {
        capacity = 1;
    }

    /**
     * Reports only the limit and does not prune or look at the held wrappers.
     */
    public final int getCapacity() {
        return capacity;
    }
}
