package com.gallevio.photogrid.iab;

/**
 * One purchase of a billing product; state 0 is purchased.
 */
public class Purchase {

    private int purchaseState;

    public int getPurchaseState() {
        return purchaseState;
    }
}
