/*
 * Loads the payload into JsonModel, reads its "language" value and passes it unchanged to the
 * SDK's setLanguage.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import sdk.roundtable.util.JsonModel;

public class SetLanguageFunction implements ICommand {
    @Override
    public void exec(String data) {
        JsonModel.putJson(data);
        String language = JsonModel.getString("language");
        IYCSDK api = YCSDK.getInstance();
        api.setLanguage(language);

    }
}
