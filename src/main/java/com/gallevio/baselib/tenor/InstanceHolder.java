/*
 * Holds the one shared TenorClient that TenorClient.getInstance returns, created when this holder
 * class is first loaded.
 */
package com.gallevio.baselib.tenor;

final class InstanceHolder {
    static final TenorClient instance = new TenorClient();
}
