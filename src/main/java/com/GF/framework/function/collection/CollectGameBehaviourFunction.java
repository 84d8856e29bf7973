/*
 * Forwards a game-behaviour analytics event from a JSON payload to the YCSDK collection interface:
 * exec loads the payload into JsonModel, reads ten named string fields and passes them in one call
 * to collectGameBehaviour.
 */
package com.GF.framework.function.collection;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKCollection;

import sdk.roundtable.util.JsonModel;

public class CollectGameBehaviourFunction implements ICommand {
    @Override
    public void exec(String data) {

        JsonModel.putJson(data);
        String eventType = JsonModel.getString("eventType");
        String moduleId = JsonModel.getString("moduleId");
        String pageId = JsonModel.getString("pageId");
        String buttonId = JsonModel.getString("buttonId");
        String extraParams = JsonModel.getString("extraParams");
        String type = JsonModel.getString("type");
        String errorCode = JsonModel.getString("errorCode");
        String errorInfo = JsonModel.getString("errorInfo");
        String url = JsonModel.getString("url");
        String funnel = JsonModel.getString("funnel");

        IYCSDKCollection api = YCSDK.getInstance();
        // The arguments are all strings passed by position, so their order must match
        // collectGameBehaviour's parameter list exactly, since a swap would not be caught at
        // compile time.
        api.collectGameBehaviour(eventType, moduleId, pageId, buttonId, extraParams, type, errorCode, errorInfo, url, funnel);

    }
}
