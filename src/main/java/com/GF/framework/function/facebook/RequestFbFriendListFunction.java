/*
 * Requests the Facebook friend list from YCSDK. The result arrives at FBLoginFunction's listener,
 * which sends it to Unity as "requestFbFriendList".
 */
package com.GF.framework.function.facebook;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebook;

public class RequestFbFriendListFunction implements ICommand {
    @Override
    public void exec(String args) {
        IYCSDKFacebook api = YCSDK.getInstance();
        api.requestFbFriendList();
    }
}
