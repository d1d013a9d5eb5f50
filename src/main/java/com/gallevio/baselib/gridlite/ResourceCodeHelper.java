/*
 * Derives the two byte codes that MaterialEvent reports from a resource's valueType. Both methods
 * need a non-null resourceItem.
 */
package com.gallevio.baselib.gridlite;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.iab.IabUtils;

public final class ResourceCodeHelper {
    /**
     * The checks are separate ifs, and each valueType matches at most one of them. This gives 4→1,
     * 1→3, 2→4, and 0→2 or 4 depending on IabUtils.isPremiumUser(). Any other valueType, such as
     * 3, stays 99.
     */
    public static byte getMaCategory(BaseResourcesInfo resourceItem) {
        int maCat = 99;
        if (resourceItem.valueType == 4) {
            maCat = 1;
        }
        if (resourceItem.valueType == 0 && IabUtils.isPremiumUser() == false) {
            maCat = 2;
        }
        if (resourceItem.valueType == 1) {
            maCat = 3;
        }
        if (resourceItem.valueType == 0 && IabUtils.isPremiumUser() == true) {
            maCat = 4;
        }
        if (resourceItem.valueType == 2) {
            maCat = 4;
        }

        return (byte) maCat;
    }

    /**
     * Shifts valueType 0..4 up by one, so 3 gives 4. Any other value gives 0.
     */
    public static byte getValueCode(BaseResourcesInfo resourceItem) {
        int ret = 0;
        switch (resourceItem.valueType) {
        case 0:
            ret = 1;
            break;
        case 1:
            ret = 2;
            break;
        case 2:
            ret = 3;
            break;
        case 3:
            ret = 4;
            break;

        case 4:
            ret = 5;
            break;
        }

        return (byte) ret;
    }
}
