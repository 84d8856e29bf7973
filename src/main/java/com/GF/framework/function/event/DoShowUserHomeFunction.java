/*
 * Opens the SDK user home view; the incoming data string is not read.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

public class DoShowUserHomeFunction implements ICommand {
    @Override
    public void exec(String data) {
        YCSDK api = YCSDK.getInstance();
        api.doShowUserHome();
    }
}
