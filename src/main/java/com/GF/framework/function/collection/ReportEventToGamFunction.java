/*
 * Sends one event id, taken from the JSON payload, to YCSDK's reportEventToGam.
 */
package com.GF.framework.function.collection;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKCollection;

import sdk.roundtable.util.JsonModel;

public class ReportEventToGamFunction implements ICommand {
    @Override
    public void exec(String data) {

        JsonModel.putJson(data);
        // The id is read from the status key, so {"status":"s1"} sends s1 as the event id.
        String eventId= JsonModel.getString("status");
        IYCSDKCollection api = YCSDK.getInstance();
        api.reportEventToGam(eventId);
    }
}
