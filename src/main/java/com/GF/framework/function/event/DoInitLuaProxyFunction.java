/*
 * Reads data as a JSON array of strings, such as ["a","b"], and hands the resulting String[] to
 * YCSDK's doInitLuaProxy.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSON;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

public class DoInitLuaProxyFunction implements ICommand {
    @Override
    public void exec(String data) {
        IYCSDK api = YCSDK.getInstance();
        String[] array = JSON.parseObject(data, String[].class);
        api.doInitLuaProxy(array);
    }
}
