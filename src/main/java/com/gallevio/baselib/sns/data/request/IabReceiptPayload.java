package com.gallevio.baselib.sns.data.request;

import com.google.gson.annotations.SerializedName;

/**
 * The body that reports an in-app purchase to the SNS server: the store's receipt, with the app
 * and device it was bought on and the kind of material bought. Built by IabReceiptPayloadBuilder.
 */
public class IabReceiptPayload {
    @SerializedName("receipt")
    private final Receipt receipt;
    @SerializedName("version")
    private final String version;
    @SerializedName("country")
    private final String country;
    @SerializedName("device_model")
    private final String deviceModel;
    @SerializedName("locale")
    private final String locale;
    @SerializedName("platform")
    private final String platform;
    @SerializedName("platform_version")
    private final String platformVersion;
    @SerializedName("material_type")
    private final int materialType;

    public IabReceiptPayload(Receipt receipt, String version, String country, String deviceModel,
            String locale, String platform, String platformVersion, int materialType) {
        this.receipt = receipt;
        this.version = version;
        this.country = country;
        this.deviceModel = deviceModel;
        this.locale = locale;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.materialType = materialType;
    }

    /**
     * The store's record of one purchase: the product, the signed purchase data and its
     * signature.
     */
    public static class Receipt {
        @SerializedName("product_id")
        private final String productId;
        @SerializedName("purchase_data")
        private final String purchaseData;
        @SerializedName("signature")
        private final String signature;

        public Receipt(String productId, String purchaseData, String signature) {
            this.productId = productId;
            this.purchaseData = purchaseData;
            this.signature = signature;
        }
    }
}
