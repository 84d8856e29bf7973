/*
 * Passes an advertising id and a boolean flag to the YCSDK party tracker, both read from the JSON
 * payload.
 */
package com.GF.framework.function.foreign.party;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPartyTrack;

import sdk.roundtable.util.JsonModel;

public class DoPartySetGooglePlayAdIdFunction implements ICommand {
    public void exec(String jsonStr) {
        JsonModel.putJson(jsonStr);
        String adid = JsonModel.getString("adid");
        String flag = JsonModel.getString("flag");
        IYCSDKPartyTrack track= YCSDK.getInstance();
        // The boolean is true only when flag is exactly "0". Any other value, or a missing flag,
        // sends false.
        track.doPartySetGooglePlayAdId(adid,"0".equals(flag));
    }
}
