/*
 * Reports a custom key/value event to the YCSDK party tracker. The payload is loaded into
 * JsonModel first, so the key and value lookups read from it.
 */
package com.GF.framework.function.foreign.party;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPartyTrack;

import sdk.roundtable.util.JsonModel;

public class DoPartyCustomEventFunction implements ICommand {
    public void exec(String jsonStr) {
        JsonModel.putJson(jsonStr);
        String key = JsonModel.getString("key");
        String value = JsonModel.getString("value");
        IYCSDKPartyTrack track = YCSDK.getInstance();
        track.doPartyCustomEvent(key,value);
    }
}
