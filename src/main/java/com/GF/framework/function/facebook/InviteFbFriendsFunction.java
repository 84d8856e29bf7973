/*
 * Parses the JSON args and opens a Facebook friend invite with the "appLink" and "strImageUrl"
 * values. The results arrive at the listener that FBLoginFunction installs.
 */
package com.GF.framework.function.facebook;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebook;

import sdk.roundtable.util.JsonModel;

public class InviteFbFriendsFunction implements ICommand {
    @Override
    public void exec(String args) {
        IYCSDKFacebook api = YCSDK.getInstance();
        JsonModel.putJson(args);
        api.inviteFbFriends(JsonModel.getString("appLink"), JsonModel.getString("strImageUrl"));
    }
}
