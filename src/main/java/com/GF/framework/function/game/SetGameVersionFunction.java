/*
 * Stores the version string from the JSON payload in the shared RTGlobal game info. It parses the
 * payload with fastjson rather than JsonModel.
 */
package com.GF.framework.function.game;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;

import sdk.roundtable.base.RTGlobal;

public class SetGameVersionFunction implements ICommand{

    private RTGlobal rtGlobal=RTGlobal.INSTANCE;


    @Override
    public void exec(String data) {

        JSONObject json=JSON.parseObject(data);

        String version=json.getString("version");

        rtGlobal.getGameInfo().setGameVersion(version);
    }
}
