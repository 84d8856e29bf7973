/*
 * Tells the SDK to close its splash screen. The incoming data is ignored and no event is sent
 * back.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

/**
 * @description: 关闭拉起界面
 */
public class DoCloseSplashFunction implements ICommand {
    @Override
    public void exec(String data) {
        IYCSDK yaoyin = YCSDK.getInstance();
        yaoyin.doCloseSplash();
    }
}
