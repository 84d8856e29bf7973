/*
 * Asks the SDK to check for a newer version. The data argument is ignored.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

/**
 * @description: 检测是否有最新的版本
 */
public class DoCheckVersionFunction implements ICommand {
    @Override
    public void exec(String data) {
        YCSDK yaoyin = YCSDK.getInstance();
        yaoyin.doCheckVersion();
    }
}
