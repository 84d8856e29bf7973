/*
 * Reads money, contentType, contentId and currency from the JSON data and passes all four as
 * strings to appflyerTrackPurchaseEvent.
 */
package com.GF.framework.function.foreign.appflyer;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAppFlyer;

import sdk.roundtable.util.JsonModel;

public class DoAppflyerTrackPurchaseEventFunction implements ICommand {

    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String money = JsonModel.getString("money");
        String contentType = JsonModel.getString("contentType");
        String contentId = JsonModel.getString("contentId");
        String currency = JsonModel.getString("currency");
        IYCSDKAppFlyer api = YCSDK.getInstance();
        // The argument order is amount, content type, content id, currency; swapping any two would
        // send wrong values without an error.
        api.appflyerTrackPurchaseEvent(money, contentType, contentId, currency);

    }


}
