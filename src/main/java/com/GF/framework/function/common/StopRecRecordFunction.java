/*
 * Calls stopRecRecord on YCSDK's recording interface without reading data, so the payload's
 * content does not matter.
 */
package com.GF.framework.function.common;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRec;

public class StopRecRecordFunction implements ICommand {
    @Override
    public void exec(String data) {
        IYCSDKRec yCsdkRec = YCSDK.getInstance();
        yCsdkRec.stopRecRecord();
    }
}
