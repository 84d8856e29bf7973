/*
 * Forwards the lifecycle create step to the SDK with the current activity from RTGlobal; the data
 * string is ignored.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

import sdk.roundtable.base.RTGlobal;

public class OnCreateFunction implements ICommand {
    @Override
    public void exec(String data) {
        YCSDK api = YCSDK.getInstance();
        api.onCreate(RTGlobal.INSTANCE.getActivity());
    }
}
