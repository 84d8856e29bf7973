/*
 * Reports a network failure by reading errorCode, errorInfo and errorUrl from the JSON payload and
 * passing them to YCSDK's networkError.
 */
package com.GF.framework.function.collection;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKCollection;

import sdk.roundtable.util.JsonModel;

public class NetworkErrorFunction implements ICommand {
    @Override
    public void exec(String data) {

        JsonModel.putJson(data);
        String errorCode = JsonModel.getString("errorCode");
        String errorInfo = JsonModel.getString("errorInfo");
        // The key is errorUrl, not url as in the other collection commands.
        String errorUrl = JsonModel.getString("errorUrl");

        IYCSDKCollection api = YCSDK.getInstance();
        api.networkError(errorCode, errorInfo, errorUrl);
    }
}
