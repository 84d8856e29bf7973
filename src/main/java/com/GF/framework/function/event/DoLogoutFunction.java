/*
 * Ignores data and calls doLogout, with no arguments, on the shared YCSDK instance.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

public class DoLogoutFunction implements ICommand {

    @Override
    public void exec(String data) {
        IYCSDK api = YCSDK.getInstance();
        api.doLogout();
    }
}
