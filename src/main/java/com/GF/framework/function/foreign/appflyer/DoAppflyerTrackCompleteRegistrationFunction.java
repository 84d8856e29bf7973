/*
 * Records a complete-registration event through YCSDK's appflyerTrackCompleteRegistration. The
 * data argument is ignored, and nothing is reported to Unity.
 */
package com.GF.framework.function.foreign.appflyer;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAppFlyer;

public class DoAppflyerTrackCompleteRegistrationFunction implements ICommand {

    @Override
    public void exec(String data) {
        IYCSDKAppFlyer api = YCSDK.getInstance();
        api.appflyerTrackCompleteRegistration();

    }

}
