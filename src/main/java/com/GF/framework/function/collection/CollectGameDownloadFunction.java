/*
 * Reports a download or patch event: the JSON payload is loaded into JsonModel, seven fields are
 * read from it, and they are passed in one call to YCSDK's collectGameDownload.
 */
package com.GF.framework.function.collection;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKCollection;

import sdk.roundtable.util.JsonModel;

public class CollectGameDownloadFunction implements ICommand {
    @Override
    public void exec(String data) {

        // Loading the payload has to come before the getString reads, which take their values from
        // it.
        JsonModel.putJson(data);
        String eventType = JsonModel.getString("eventType");
        String patchId = JsonModel.getString("patchId");
        String processState = JsonModel.getString("processState");
        String errorCode = JsonModel.getString("errorCode");
        String errorInfo = JsonModel.getString("errorInfo");
        String url = JsonModel.getString("url");
        String extraParams = JsonModel.getString("extraParams");
        IYCSDKCollection api = YCSDK.getInstance();
        api.collectGameDownload(eventType, patchId, processState, errorCode, errorInfo, url, extraParams);
    }
}
