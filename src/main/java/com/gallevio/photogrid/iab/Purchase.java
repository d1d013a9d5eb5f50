package com.gallevio.photogrid.iab;

/**
 * A purchase the user owns: the product and its state (0 purchased, as the billing service
 * counts it).
 */
public class Purchase {
    private final String productId;
    private final int purchaseState;

    public Purchase(String productId, int purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    public String getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
