/*
 * Calls the SDK's doErrorStorage with no arguments. The data string passed to exec is not read.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

/**
 * @description: 异常退出
 */
public class DoErrorStorageFunction implements ICommand {
    @Override
    public void exec(String data) {
        YCSDK yaoyin = YCSDK.getInstance();
        yaoyin.doErrorStorage();
    }
}
