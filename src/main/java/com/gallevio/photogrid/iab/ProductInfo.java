package com.gallevio.photogrid.iab;

/**
 * One billing product's details as the store reports them.
 */
public class ProductInfo {

    private String price;

    public String getPrice() {
        return price;
    }
}
