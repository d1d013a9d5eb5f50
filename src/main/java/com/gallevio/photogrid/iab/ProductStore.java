package com.gallevio.photogrid.iab;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The billing service's answer to a product query: the details of each product asked for and the
 * purchases the user owns, by product id. With no billing service here, no store holds a purchase
 * unless it is handed one.
 */
public class ProductStore {
    private final Map<String, ProductInfo> products = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();

    public ProductStore(List<ProductInfo> productInfos, List<Purchase> ownedPurchases) {
        for (ProductInfo info : productInfos) {
            products.put(info.getProductId(), info);
        }
        for (Purchase purchase : ownedPurchases) {
            purchases.put(purchase.getProductId(), purchase);
        }
    }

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
