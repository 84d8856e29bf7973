/*
 * Turns off ad optimization in the YCSDK party tracker. The JSON argument is never read, so every
 * payload leads to the same call.
 */
package com.GF.framework.function.foreign.party;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKPartyTrack;

public class DoPartyDisableAdOptimizeFunction  implements ICommand{
    public void exec(String jsonStr) {
        IYCSDKPartyTrack track = YCSDK.getInstance();
        track.doPartyDisableAdOptimize();
    }
}
