package com.GF.framework.function.network;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKNetwork;

import sdk.roundtable.util.JsonModel;

/**
 * Hands the info string from the JSON payload to checkDomain on the YCSDK network interface. This
 * method returns nothing and reports no outcome itself.
 */
public class CheckDomainFunction implements ICommand {

    @Override
    public void exec(String jsonStr) {

        JsonModel.putJson(jsonStr);
        String info = JsonModel.getString("info");

       IYCSDKNetwork network= YCSDK.getInstance();
       network.checkDomain(info);
    }

}
