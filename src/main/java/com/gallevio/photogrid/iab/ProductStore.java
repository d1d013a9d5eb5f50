package com.gallevio.photogrid.iab;

/**
 * The billing products that a store query found: what CloudService.querySkuDetailSync hands back.
 * Its members come with the billing code that reads them.
 */
public class ProductStore {
}
