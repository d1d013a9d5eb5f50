/*
 * Interstitial counterpart of the native ad pool, keyed by placement name. It holds wrappers, each
 * owning an ad manager. Every public read first purges expired wrappers and destroys their
 * managers before dropping them. nextWrapper reloads the weight list from cached config, falling
 * back to local beans only when the list is null. It then sorts the wrappers by the weight of each
 * manager's cached ad type and removes the head. Instead of a canLoad check, the pool exposes its
 * count and capacity for the caller to compare.
 */
package com.gallevio.ad.cache;

import com.cmcm.adsdk.config.PosBean;
import com.gallevio.ad.config.AdConfigEntry;
import com.gallevio.ad.config.AdPlacementUtils;
import com.gallevio.ad.manager.AdCacheUtils;
import com.gallevio.cloudlib.ads.LocalConfigBeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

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

    public final InterstitialAdWrapper nextWrapper() {
        removeExpired();
        if (!wrappers.isEmpty()) {
            AdPlacementUtils placementUtils = AdPlacementUtils.parse(
                    AdCacheUtils.getCachedConfig(""));
            if (placementUtils != null) {
                AdConfigEntry entry = (AdConfigEntry) placementUtils.getEntries().get(posName);
                if (entry != null) {
                    // Uses the entry's list itself. When no entry matches, the list from the
                    // previous call stays.
                    posBeans = entry.posBeans;
                }
            }
            if (posBeans == null) {
                LocalConfigBeans.getInstance();
                posBeans = LocalConfigBeans.getPosBeans(posName);
            }
            if (posBeans != null && !posBeans.isEmpty()) {
                // Sorting in place sets which bean is found first when two beans share an ad name,
                // and so which weight the comparator uses.
                Collections.sort(posBeans);
            }
            // Runs after the purge. Any wrapper with a null manager reports itself expired and is
            // gone by now, so getManager is non-null for the non-null wrappers being compared.
            Collections.sort(wrappers, new WeightComparator(this));
        }
        // Returns null when the purge leaves nothing.
        return wrappers.size() > 0 ? wrappers.remove(0) : null;
    }

    public final boolean hasWrapper() {
        removeExpired();
        return wrappers.size() > 0;
    }

    private void removeExpired() {
        // Iterator.remove lets the list shrink during traversal without a
        // ConcurrentModificationException.
        Iterator<InterstitialAdWrapper> iterator = this.wrappers.iterator();
        while (iterator.hasNext()) {
            InterstitialAdWrapper wrapper = iterator.next();
            if (wrapper != null) {
                if (wrapper.isExpired()) {
                    // The manager is destroyed before the wrapper leaves the list, so expired ads
                    // release their resources. Setting the local to null is what triggers the
                    // removal below. Null list entries are skipped and kept.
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
     * Purges first, so the count never includes expired wrappers.
     */
    public final int getWrapperCount() {
        removeExpired();
        return wrappers.size();
    }

    /**
     * The argument is ignored. Capacity drops from 2 to 1.
     */
    public final void setSingleLoad(int count) {
        capacity = 1;
    }

    /**
     * Returns 2 until setSingleLoad runs, then 1.
     */
    public final int getCapacity() {
        return capacity;
    }

    static final class WeightComparator implements Comparator {
        final InterstitialAdPool pool;

        WeightComparator(InterstitialAdPool pool) {
            this.pool = pool;
        }

        // Orders wrappers by the weight of their cached ad type; higher weight comes first.
        @Override
        public final int compare(Object o, Object o1) {
            InterstitialAdWrapper wrapper1, wrapper2;
            wrapper1 = (InterstitialAdWrapper) o;
            wrapper2 = (InterstitialAdWrapper) o1;

            String adTypeName = wrapper1.getManager().getCacheAdType();
            String adTypeName1 = wrapper2.getManager().getCacheAdType();

            int weight = 0;
            if (pool.posBeans != null) {
                for (int k = 0; k < pool.posBeans.size(); k++) {
                    PosBean bean = pool.posBeans.get(k);
                    if (bean.getAdName().equals(adTypeName)) {
                        weight = bean.weight;
                        break;
                    }
                }
            }
            int weight1 = 0;
            if (pool.posBeans != null) {
                for (int k = 0; k < pool.posBeans.size(); k++) {
                    PosBean bean = pool.posBeans.get(k);
                    if (bean.getAdName().equals(adTypeName1)) {
                        weight1 = bean.weight;
                        break;
                    }
                }
            }
            return weight > weight1 ? -1 : (weight == weight1 ? 0 : 1);
        }
    }
}
