package com.gallevio.photogrid.iab;

import java.util.HashMap;
import java.util.Map;

/**
 * The billing products that a store query found, with their details and the user's purchases:
 * what CloudService.querySkuDetailSync hands back. The billing client that fills it is not in
 * this tree, so a store holds no product and no purchase (unpaid).
 */
public class ProductStore {

    private final Map<String, ProductInfo> products = new HashMap<String, ProductInfo>();
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public ProductInfo getProductInfo(String productId) {
        return products.get(productId);
    }

    public boolean hasPurchase(String productId) {
        return purchases.containsKey(productId);
    }

    public Purchase getPurchase(String productId) {
        return purchases.get(productId);
    }
}
