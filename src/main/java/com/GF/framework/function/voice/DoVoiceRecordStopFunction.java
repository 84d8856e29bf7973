/*
 * Stops voice recording through YCSDK. It ignores the JSON argument and passes no listener.
 */
package com.GF.framework.function.voice;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

public class DoVoiceRecordStopFunction implements ICommand {
    public void exec(String jsonStr) {
        IYCSDK yc = YCSDK.getInstance();
        yc.doVoiceRecordStop();
    }
}
