/*
 * Static checks and list passes over resources for lock state, paid value type and in-app product
 * data. collectProductIds gathers the product ids of paid items, and applyLocalPrices copies the
 * store's localized prices and purchase status back onto the same items.
 */
package com.gallevio.baselib.resources;

import android.text.TextUtils;

import com.gallevio.photogrid.iab.ProductInfo;
import com.gallevio.photogrid.iab.ProductStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResourceUtils {

    public static boolean isLocked(BaseResourcesInfo item) {
        return item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_WITH_AD ||
                item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_WITH_EVENT ||
                item.lockState == BaseResourcesInfo.RESOURCE_LOCKED_WITH_MONEY;
    }

    public static boolean isPaid(BaseResourcesInfo item) {
        return item.valueType == BaseResourcesInfo.VALUETYPE_PAID;
    }

    public static <T extends BaseResourcesInfo> List<String> collectProductIds(List<T> items) {
        final List<String> ids = new ArrayList<>();
        // Also removes from the given list every paid item with an empty product_id, so the list
        // must be mutable; duplicate ids are kept as found.
        final Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            BaseResourcesInfo info = iterator.next();
            if (info.valueType == BaseResourcesInfo.VALUETYPE_PAID) {
                if (TextUtils.isEmpty(info.product_id)) {
                    iterator.remove();
                } else {
                    ids.add(info.product_id);
                }
            }
        }
        return ids;
    }

    public static <T extends BaseResourcesInfo> List<T> applyLocalPrices(ProductStore store, List<T> items) {
        if (null == items || null == store) {
            return items;
        }
        for (T item : items) {
            if (item.valueType == BaseResourcesInfo.VALUETYPE_PAID) {
                ProductInfo productInfo = store.getProductInfo(item.product_id);
                if (null != productInfo) {
                    item.localPrice = productInfo.getPrice();
                }
                // A paid item whose product has a purchase with state 0 becomes MONEY_UNLOCKED;
                // items change in place and the same list is returned.
                if (store.hasPurchase(item.product_id)
                    && store.getPurchase(item.product_id).getPurchaseState() == 0) {
                    item.lockState = BaseResourcesInfo.RESOURCE_LOCKED_MONEY_UNLOCKED;
                }
            }
        }
        return items;
    }
}
