/*
 * Reports a purchase to the YCSDK party tracker by reading item name, price and currency from the
 * JSON payload and passing them on unchanged.
 */
package com.GF.framework.function.foreign.party;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPartyTrack;

import sdk.roundtable.util.JsonModel;

public class DoPartyBuyFunction implements ICommand {
    public void exec(String jsonStr) {
        JsonModel.putJson(jsonStr);
        String itemName = JsonModel.getString("itemName");
        // The price stays a string, and nothing here parses it as a number.
        String itemPrice = JsonModel.getString("itemPrice");
        String currency = JsonModel.getString("currency");

        IYCSDKPartyTrack track = YCSDK.getInstance();
        track.doPartyBuy(itemName,itemPrice,currency);
    }
}
