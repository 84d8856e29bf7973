/*
 * Starts a Facebook login through the YCSDK singleton and forwards each result of the SDK's
 * Facebook listener to Unity with GameUtil.callUnity, passing a method name and a status code.
 * exec installs this object's listener before calling fbLogin. That same listener then also
 * receives the invite and friend-list results from InviteFbFriendsFunction and
 * RequestFbFriendListFunction. The codes are "100" for success, "101" for failure and "102" for
 * cancel.
 */
package com.GF.framework.function.facebook;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebook;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKFacebookListener;

import sdk.roundtable.util.GameUtil;

public class FBLoginFunction implements ICommand {

    /**
     * Each command instance holds its own listener, and these callbacks reach Unity only while
     * this listener is the one installed by exec.
     */
    private IYCSDKFacebookListener listener = new IYCSDKFacebookListener() {

        @Override
        public void fbLoginSuccess(String data) {
            YCLog.i("fb login success");
            GameUtil.callUnity("doFbLoginSuccess", "100", new JSONObject(),data);
        }

        @Override
        public void fbLoginFail(String data) {
            YCLog.i("fb login fail");
            GameUtil.callUnity("doFbLoginFail", "101", new JSONObject(),data);
        }

        @Override
        public void inviteFbFriendsSuccess(String obj) {
            YCLog.i("fb invite friends success");
            GameUtil.callUnity("doFbInviteFriendsSuccess", "100", new JSONObject(),obj);
        }

        @Override
        public void inviteFbFriendsCancel() {
            YCLog.i("fb invite friends cancel");
            // A cancel has no payload, so an empty string fills the data argument.
            GameUtil.callUnity("doFbInviteFriendsCancel", "102", new JSONObject(),"");
        }

        @Override
        public void inviteFbFirendsFail(String obj) {
            YCLog.i("fb invite friends fail");
            GameUtil.callUnity("doFbInviteFriendsFail", "101", new JSONObject(),obj);
        }

        @Override
        public void requestFbFriendListCompleted(String obj) {
            YCLog.i("fb request firend list completed");
            // Unlike the other callbacks, the friend-list string fills both the object and data
            // arguments instead of an empty JSONObject.
            GameUtil.callUnity("requestFbFriendList", "100",obj,obj);
        }
    };

    @Override
    public void exec(String args) {
        IYCSDKFacebook api = YCSDK.getInstance();
        // The listener is set before fbLogin so the login result is delivered to it.
        api.setFacebookListener(listener);
        api.fbLogin();
    }

}
