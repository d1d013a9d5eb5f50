/*
 * Holds native ads for one placement name and hands them out highest weight first. Each public
 * read first drops expired ads. On a non-empty pool, nextAd refreshes the posBeans field from the
 * cached placement config, falling back to local beans only when that field is null. It then sorts
 * the ads with WeightComparator, which reads that same field, and removes the head. canLoad
 * compares the ad count with a capacity of 2, or 1 after setSingleLoad.
 */
package com.gallevio.ad.cache;

import com.cmcm.a.a.INativeAd;
import com.cmcm.adsdk.config.PosBean;
import com.gallevio.ad.config.AdConfigEntry;
import com.gallevio.ad.config.AdPlacementUtils;
import com.gallevio.ad.manager.AdCacheUtils;
import com.gallevio.cloudlib.ads.LocalConfigBeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AdPool {
    List<PosBean> posBeans;
    private List<INativeAd> ads;
    private String posName;
    private int capacity = 2;

    public AdPool(String posName) {
        this.posBeans = new ArrayList<>();
        this.ads = new ArrayList<>();
        this.posName = posName;
    }

    public final void addAd(INativeAd ad) {
        this.ads.add(ad);
    }

    public final INativeAd nextAd() {
        removeExpired();
        if (!ads.isEmpty()) {
            AdPlacementUtils placementUtils = AdPlacementUtils.parse(
                    AdCacheUtils.getCachedConfig(""));
            if (placementUtils != null) {
                AdConfigEntry entry = (AdConfigEntry) placementUtils.getEntries().get(posName);
                if (entry != null) {
                    // Assigns the config entry's own list, not a copy. If no entry matches, the
                    // list from the previous call, or the initial empty list, stays in place.
                    posBeans = entry.posBeans;
                }
            }
            if (posBeans == null) {
                LocalConfigBeans.getInstance();
                posBeans = LocalConfigBeans.getPosBeans(posName);
            }
            if (posBeans != null && !posBeans.isEmpty()) {
                // Sorts the shared bean list in place. The comparator takes the first bean whose
                // name matches, so this order decides which weight wins when an ad name appears
                // twice.
                Collections.sort(posBeans);
            }
            // Collections.sort is stable, so ads with equal weight keep their insertion order. For
            // example, ad types weighted 3 and 5 put the weight-5 ad at index 0.
            Collections.sort(ads, new WeightComparator(this));
        }
        // Returns null when nothing survives the expiry purge.
        return ads.size() > 0 ? ads.remove(0) : null;
    }

    public final boolean hasAd() {
        removeExpired();
        return ads.size() > 0;
    }

    public final boolean canLoad() {
        removeExpired();
        return ads.size() < capacity;
    }

    private void removeExpired() {
        synchronized (ads) {
            // Walks backward so that removing index i does not shift the entries still to be
            // visited. Null entries are kept.
            for (int i = ads.size() - 1; i >= 0; i--) {
                INativeAd ad = ads.get(i);
                if (ad != null) {
                    if (ad.hasExpired()) {
                        ads.remove(i);
                    }
                }
            }
            return;
        }
    }

    /**
     * The argument is ignored. A capacity of 1 makes canLoad true only while the pool is empty.
     */
    public final void setSingleLoad(int count) {
        capacity = 1;
    }

    static final class WeightComparator implements Comparator {
        final AdPool pool;

        WeightComparator(AdPool pool) {
            this.pool = pool;
        }

        // Orders ads by the weight of their ad type; higher weight comes first.
        @Override
        public final int compare(Object o, Object o1) {
            INativeAd ad1, ad2;
            ad1 = (INativeAd) o;
            ad2 = (INativeAd) o1;

            String adTypeName = ad1.getAdTypeName();
            String adTypeName1 = ad2.getAdTypeName();

            // An ad type with no matching bean keeps weight 0, so it sorts after every type with a
            // positive weight.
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
