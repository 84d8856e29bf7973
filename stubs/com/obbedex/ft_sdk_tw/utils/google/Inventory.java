// Stand-in for the Google Play in-app billing helper's inventory (com.obbedex.ft_sdk_tw.utils.google.Inventory).
package com.obbedex.ft_sdk_tw.utils.google;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The purchases the user owns, by sku; with the unpaid stand-in it stays empty. */
public class Inventory {

    private final Map<String, Purchase> purchases = new LinkedHashMap<>();

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchases.values());
    }
}
