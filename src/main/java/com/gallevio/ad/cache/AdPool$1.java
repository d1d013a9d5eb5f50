package com.gallevio.ad.cache;

import com.cmcm.a.a.a_2;
import com.cmcm.adsdk.config.PosBean;

import java.util.Comparator;

/**
 * Ranks each ad by the weight of the first PosBean whose name matches the ad's type name.
 */
final class AdPool$1 implements Comparator {
    final AdPool pool;

    AdPool$1(AdPool pool) {
        this.pool = pool;
    }

    // Orders ads by the weight of their ad type; higher weight comes first.
    @Override
    public final int compare(Object o, Object o1) {
        a_2 ad1, ad2;
        ad1 = (a_2) o;
        ad2 = (a_2) o1;

        String adTypeName = ad1.getAdTypeName();
        String adTypeName1 = ad2.getAdTypeName();

        // A missing bean list or an unmatched type name leaves weight 0, so such ads sort after
        // every positively weighted ad.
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
        // Higher weight sorts first. Equal weights return 0, and Collections.sort is stable, so
        // tied ads keep insertion order.
        return weight > weight1 ? -1 : (weight == weight1 ? 0 : 1);
    }
}
