/*
 * Shows the YCSDK floating control by passing YCSDKFloatStep.show to doShowFloat. The param string
 * is ignored.
 */
package com.GF.framework.function.foreign;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkstep.YCSDKFloatStep;

/**
 * 功能：外服浮标控制
 */
public class ShowAccountManagerFunction implements ICommand{
    @Override
    public void exec(String param) {
        YCSDK.getInstance().doShowFloat(YCSDKFloatStep.show);
    }
}
