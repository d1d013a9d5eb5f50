package com.gallevio.photogrid.iab;

/**
 * A product's details from the billing service: its id and its price in the user's currency.
 */
public class ProductInfo {
    private final String productId;
    private final String price;

    public ProductInfo(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }
}
