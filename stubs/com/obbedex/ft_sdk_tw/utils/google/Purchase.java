// Stand-in for a Google Play purchase (com.obbedex.ft_sdk_tw.utils.google.Purchase).
package com.obbedex.ft_sdk_tw.utils.google;

/**
 * The shape of a purchase as the billing service reports it. The stand-in billing service is
 * unpaid, so it never reports one.
 */
public class Purchase {

    private String itemType;
    private String orderId;
    private String packageName;
    private String sku;
    private long purchaseTime;
    private int purchaseState;
    private String developerPayload;
    private String token;

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + itemType + "): order " + orderId + ", sku " + sku;
    }
}
