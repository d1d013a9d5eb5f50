package com.gallevio.photogrid.iab;

/**
 * The app's premium check. The billing service (Google Play) can't be had here: no purchase is
 * ever known, so nobody is premium and every premium check stays in force.
 */
public final class IabUtils {

    private IabUtils() {
    }

    public static boolean isPremiumUser() {
        return false;
    }
}
