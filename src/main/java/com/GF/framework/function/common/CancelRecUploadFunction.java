/*
 * Cancels a recording upload through YCSDK's recording interface, using the handle read from the
 * JSON payload.
 */
package com.GF.framework.function.common;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRec;

import sdk.roundtable.util.JsonModel;

public class CancelRecUploadFunction implements ICommand {
    @Override
    public void exec(String data) {

        JsonModel.putJson(data);
        // This key matches the handle field that UploadRecRecordFunction sends back to the game.
        String handle = JsonModel.getString("handle");
        IYCSDKRec yCsdkRec = YCSDK.getInstance();
        yCsdkRec.cancelRecUpload(handle);
    }
}
