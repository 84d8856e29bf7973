/*
 * Shows or hides the SDK floating widget according to the "type" field of the payload.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkstep.YCSDKFloatStep;

import sdk.roundtable.util.JsonModel;

public class DoShowFloatFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String type = JsonModel.getString("type");
        YCSDK api = YCSDK.getInstance();
        // "0" shows the widget and "1" hides it; any other value, such as "2", makes no SDK call
        // at all.
        if (type.equals("0")) {
            api.doShowFloat(YCSDKFloatStep.show);
        } else if (type.equals("1")) {
            api.doShowFloat(YCSDKFloatStep.hide);
        }
    }
}
