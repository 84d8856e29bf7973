/*
 * Reports a game start-up event by reading six fields from the JSON payload through JsonModel and
 * passing them to YCSDK's collectGameStart.
 */
package com.GF.framework.function.collection;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKCollection;

import sdk.roundtable.util.JsonModel;

public class CollectGameStartFunction implements ICommand {
    @Override
    public void exec(String data) {

        JsonModel.putJson(data);
        // This command reads eventId, whereas the behaviour and download commands read eventType,
        // so the payload key must be eventId.
        String eventId = JsonModel.getString("eventId");
        String startUpType = JsonModel.getString("startUpType");
        String errorCode = JsonModel.getString("errorCode");
        String errorInfo = JsonModel.getString("errorInfo");
        String url = JsonModel.getString("url");
        String extraParams = JsonModel.getString("extraParams");
        IYCSDKCollection api = YCSDK.getInstance();
        api.collectGameStart(eventId, startUpType, errorCode, errorInfo, url, extraParams);
    }
}
