/*
 * Overrides exec to ignore data and call doInit with null, a GameSplashInfo of 2 and an empty
 * list, and the inherited listener. It registers no JP or foreign callback.
 */
package com.GF.framework.function.event;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import java.util.ArrayList;

public class DoInitWithSplashFunction extends DoInitFunction {
    @Override
    public void exec(String data) {
        IYCSDK api = YCSDK.getInstance();
        api.doInit(null, new GameSplashInfo(2, new ArrayList<String>()), listener);
    }
}
