package com.gallevio.ad.cache;

import com.cmcm.adsdk.config.PosBean;

import java.util.Comparator;

/**
 * Ranks wrappers by the weight of the first PosBean whose name matches the manager's cached ad
 * type.
 */
final class InterstitialAdPool$1 implements Comparator {
    final InterstitialAdPool pool;

    InterstitialAdPool$1(InterstitialAdPool pool) {
        this.pool = pool;
    }

    // Orders wrappers by the weight of their cached ad type; higher weight comes first.
    @Override
    public final int compare(Object o, Object o1) {
        InterstitialAdWrapper wrapper1, wrapper2;
        wrapper1 = (InterstitialAdWrapper) o;
        wrapper2 = (InterstitialAdWrapper) o1;

        // Wrappers reaching the sort have a manager, because removeExpired drops wrappers whose
        // manager is null just before.
        String adTypeName = wrapper1.getManager().getCacheAdType();
        String adTypeName1 = wrapper2.getManager().getCacheAdType();

        // A missing bean list or an unmatched type leaves weight 0, sorting the wrapper after
        // positively weighted ones.
        int weight = 0;
        if (pool.posBeans != null) {
            for (int k = 0; k < pool.posBeans.size(); k++) {
                PosBean bean = (PosBean) pool.posBeans.get(k);
                if (bean.getAdName().equals(adTypeName)) {
                    weight = bean.weight;
                    break;
                }
            }
        }
        int weight1 = 0;
        if (pool.posBeans != null) {
            for (int k = 0; k < pool.posBeans.size(); k++) {
                PosBean bean = (PosBean) pool.posBeans.get(k);
                if (bean.getAdName().equals(adTypeName1)) {
                    weight1 = bean.weight;
                    break;
                }
            }
        }
        // Higher weight sorts first. Ties return 0 and keep insertion order under the stable sort.
        return weight > weight1 ? -1 : (weight == weight1 ? 0 : 1);
    }
}
