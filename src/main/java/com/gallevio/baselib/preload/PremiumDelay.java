/*
 * getDelayMillis returns a delay chosen by premium status: 60000 ms for premium users and
 * 60/2*1000 = 30000 ms otherwise. getInstance creates one shared instance on its first call.
 */
package com.gallevio.baselib.preload;

import com.gallevio.photogrid.iab.IabUtils;

public final class PremiumDelay {
    private static PremiumDelay premiumDelay;

    public static PremiumDelay getInstance() {
        if(premiumDelay ==null){
            premiumDelay =new PremiumDelay();
        }
        return premiumDelay;
    }

    public static long getDelayMillis() {
        return IabUtils.isPremiumUser()? 60 * 1000 : 60/2 * 1000;
    }

    private boolean loaded =false;

}
