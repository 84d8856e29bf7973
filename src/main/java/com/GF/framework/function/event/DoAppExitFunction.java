/*
 * Ends the game through YCUtil.exitGame and ignores the incoming data string.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.util.YCUtil;

public class DoAppExitFunction implements ICommand {
    @Override
    public void exec(String data) {
        YCUtil.exitGame();
    }
}
