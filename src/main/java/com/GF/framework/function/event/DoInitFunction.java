/*
 * Turns YCSDK callbacks into JSON events for the game. exec starts SDK initialization with the
 * listener field, choosing one of three doInit overloads from the input string, and then registers
 * jpCallback and foreignCallback. Every handler with a body builds a data object holding a string
 * code, an obj and a msg. It wraps that object with GameUtil.createEvent under an event name and
 * sends it through GameUtil.callUnity, GameUtil.onProxyToGame, or both. Codes run "100" success,
 * "101" error, "102" cancel, and "200" to "202" for the real-name results, while project info,
 * game info and the activity come from the RTGlobal singleton.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKForeignCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKJPCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKUserListener;

import java.util.Map;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class DoInitFunction implements ICommand {

    /**
     * Holds the RTGlobal singleton. The error handlers that read RTGlobal.INSTANCE directly reach
     * this same object, so both paths see the same project and game info.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    /**
     * Protected so that DoInitWithSplashFunction can pass this same listener to its own doInit
     * call. It is the only listener exec hands to the SDK, and each handler turns one SDK outcome
     * into a doInit, doLogin, doLogout, doPay or other named event.
     */
    protected IYCSDKUserListener listener = new IYCSDKUserListener() {

        // Sends code "100" with an empty obj to both sides. The proxy receives the whole event
        // object under v2_sdk_init_finish, not only the data part.
        @Override
        public void ycsdkInitSuccess() {
            LogProxy.i("BJMProxy", "init success");

            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", "initSdk_Success");

            JSONObject json = GameUtil.createEvent("doInit", data);
            GameUtil.callUnity(json.toString());
            GameUtil.onProxyToGame("v2_sdk_init_finish",json);
        }

        @Override
        public void ycsdkInitError(String str) {
            // Code "101" carries the SDK's error text as msg. For an extraSign such as "game_ja",
            // split("_")[1] is "ja" and msg becomes a parsed JSON object; for "game_cn" it stays
            // the raw text, so consumers may see either type.
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", str);

            // This parse happens before createEvent, so both Unity and the proxy see the parsed
            // msg. extraSign must contain "_", or split(...)[1] throws.
            if (RTGlobal.INSTANCE.getProjectInfo().getExtraSign().split("_")[1].equals("ja")) {
                data.put("msg", JSON.parseObject(str));
            }

            JSONObject json = GameUtil.createEvent("doInit", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("v2_sdk_init_fail",json);
        }

        @Override
        public void ycsdkLoginSuccess(YCSDKUserInfo userInfo) {
            // Builds the login payload from three sources: fixed project info from RTGlobal,
            // per-login values from userInfo, and sdkToken, uuId and sdkUid taken from RTGlobal
            // game info as they stand when this callback runs.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            JSONObject obj = new JSONObject();
            obj.put("appCode", rtGlobal.getProjectInfo().getAppTitle());
            obj.put("appKey", rtGlobal.getProjectInfo().getAppKey());
            obj.put("channelCode", YCUtil.getChannelCode(rtGlobal.getActivity()));
            obj.put("serverVersion", rtGlobal.getProjectInfo().getServerVersion());
            obj.put("adCode", rtGlobal.getProjectInfo().getAdCode());

            obj.put("userId", userInfo.getUid());
            obj.put("token", userInfo.getToken());
            obj.put("sdkToken", rtGlobal.getGameInfo().getSdkToken());

            obj.put("rzType", userInfo.getRzType());
            // channelUid is filled from the same getChannelCode call as channelCode, so both keys
            // carry the channel code.
            obj.put("channelUid", YCUtil.getChannelCode(rtGlobal.getActivity()));
            obj.put("channelPPort", userInfo.getPassport());
            obj.put("serverId", userInfo.getServerId());
            obj.put("uuId", rtGlobal.getGameInfo().getUuid());
            obj.put("sdkUid", rtGlobal.getGameInfo().getSdkUid());

            data.put("obj", obj);
            data.put("msg", "");
            // On success msg is empty. As with init, the proxy gets the full event object, here
            // under v2_sdk_login_finish.
            JSONObject json = GameUtil.createEvent("doLogin", data);
            GameUtil.callUnity(json.toString());
            GameUtil.onProxyToGame("v2_sdk_login_finish",json);
        }

        @Override
        public void ycsdkLoginError(String str) {
            // Mirrors ycsdkInitError, using the doLogin event name and the v2_sdk_login_fail proxy
            // event.
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", str);

            // As in the init error handler, this parse happens before createEvent, so both Unity
            // and the proxy see the parsed msg. It needs extraSign to contain "_" and str to be
            // JSON object text.
            if (RTGlobal.INSTANCE.getProjectInfo().getExtraSign().split("_")[1].equals("ja")) {
                data.put("msg", JSON.parseObject(str));
            }

            JSONObject json = GameUtil.createEvent("doLogin", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("v2_sdk_login_fail",json);
        }

        @Override
        public void ycsdkLoginCancel() {
            // Cancel uses code "102" and reaches only callUnity. Unlike login success and failure,
            // no proxy event is sent.
            JSONObject data = new JSONObject();
            data.put("code", "102");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doLogin", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void ycsdkLogout() {
            // Logout notifies the proxy with an empty string rather than the event object, so
            // event_logout_finish carries no code or msg on that side.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doLogout", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("event_logout_finish","");
        }

        @Override
        public void ycsdkPaySuccess() {
            // The three ycsdkPaySuccess overloads differ only in obj: empty here, contentType and
            // contentId in the next, and time added in the third. All three tell the proxy
            // event_cash_finish with an empty string.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doPay", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("event_cash_finish", "");
        }

        @Override
        public void ycsdkPaySuccess(String contentType, String contentId) {
            JSONObject data = new JSONObject();
            JSONObject obj = new JSONObject();
            obj.put("contentType", contentType);
            obj.put("contentId", contentId);
            data.put("code", "100");
            data.put("obj", obj);
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doPay", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("event_cash_finish", "");
        }

        @Override
        public void ycsdkPaySuccess(String contentType, String contentId, String time) {
            JSONObject data = new JSONObject();
            JSONObject obj = new JSONObject();
            obj.put("contentType", contentType);
            obj.put("contentId", contentId);
            obj.put("time", time);

            data.put("code", "100");
            data.put("obj", obj);
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doPay", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("event_cash_finish","");
        }

        @Override
        public void ycsdkPayError(String msg) {
            // Failure sends the proxy the same empty event_cash_finish as success does, so only
            // code "101" in the callUnity payload tells the two apart.
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", msg);
            JSONObject json = GameUtil.createEvent("doPay", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("event_cash_finish","");
        }

        @Override
        public void ycsdkPayCancel() {
            // Like login cancel, pay cancel reaches only callUnity, and the proxy gets no
            // event_cash_finish.
            JSONObject data = new JSONObject();
            data.put("code", "102");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doPay", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void ycsdkRegisterSuccess() {
            // Registration success reports to callUnity only, under doRegister.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doRegister", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void sdkLoginSuccess() {
            // sdkLoginSuccess uses its own doSdkLogin event, separate from the doLogin event of
            // ycsdkLoginSuccess. It forwards the event object to the proxy as
            // event_do_login_result.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doSdkLogin", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("event_do_login_result", json);
        }

        @Override
        public void sendServerInfo(String serverId) {
            LogProxy.i("BJMProxy", "sendServerInfo serverId : " + serverId);

            // serverId is passed through unchanged as a string inside obj and sent to both sides,
            // with server_id_from_ast as the proxy event name.
            JSONObject obj = new JSONObject();
            obj.put("serverId", serverId);

            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", obj);
            data.put("msg", "");

            JSONObject json = GameUtil.createEvent("doSendServerInfo", data);
            GameUtil.callUnity(json.toString());

            GameUtil.onProxyToGame("server_id_from_ast", json);
        }

        @Override
        public void isOk() {
            // The three real-name handlers share the doShowRealNameRegister event and differ only
            // in code: "200" for isOk, "201" for isNonage and "202" for isError. None of them
            // notify the proxy.
            LogProxy.i("BJMProxy", "doShowRealNameRegister isOk");
            JSONObject data = new JSONObject();
            data.put("code", "200");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doShowRealNameRegister", data);
            GameUtil.callUnity(json.toString());

        }

        @Override
        public void isNonage() {
            LogProxy.i("BJMProxy", "doShowRealNameRegister isNonage");
            JSONObject data = new JSONObject();
            data.put("code", "201");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doShowRealNameRegister", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void isError() {
            LogProxy.i("BJMProxy", "doShowRealNameRegister isError");
            JSONObject data = new JSONObject();
            data.put("code", "202");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doShowRealNameRegister", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void pushCallback(String token) {

        }

    };

    // 日本使用
    private IYCSDKJPCallback jpCallback = new IYCSDKJPCallback() {

        // Handlers in jpCallback send only to onProxyToGame and never to callUnity. The lead-code
        // handlers share the doLeadCode event name, and on success the account goes under uid and
        // the password under pwd.
        @Override
        public void findLeadCodeSuccess(String account, String password) {
            JSONObject data = new JSONObject();
            JSONObject obj = new JSONObject();
            obj.put("uid", account);
            obj.put("pwd", password);

            data.put("code", "100");
            data.put("obj", obj);
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doLeadCode", data);
            GameUtil.onProxyToGame("jp_leadcode_find_success",json);
        }

        @Override
        public void findLeadCodeFail(String reason) {
            // reason must be JSON object text. JSON.parseObject runs here with no region check,
            // and a parse failure throws out of the callback before any event is sent.
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", JSON.parseObject(reason));

            JSONObject json = GameUtil.createEvent("doLeadCode", data);
            GameUtil.onProxyToGame("jp_leadcode_find_fail",json);
        }

        @Override
        public void bindLeadCodeSuccess(String reward) {
            // Unlike the other success handlers, this one parses the reward text into msg, so it
            // must also be JSON object text; obj stays empty.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", JSON.parseObject(reward));
            JSONObject json = GameUtil.createEvent("doLeadCode", data);
            GameUtil.onProxyToGame("jp_leadcode_bind_success",json);
        }

        @Override
        public void bindLeadCodeFail(String reason) {
            // Follows the same parse rule as findLeadCodeFail and sends the proxy event
            // jp_leadcode_bind_fail.
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", JSON.parseObject(reason));
            JSONObject json = GameUtil.createEvent("doLeadCode", data);
            GameUtil.onProxyToGame("jp_leadcode_bind_fail",json);

        }

        @Override
        public void errorInfoToGame(String info) {

        }

        @Override
        public void getMailTempFail(String reason) {
            // Mail events use doGetEmail. This failure parses reason as JSON object text, as the
            // lead-code failures do.
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", JSON.parseObject(reason));
            JSONObject json = GameUtil.createEvent("doGetEmail", data);
            GameUtil.onProxyToGame("get_mail_fail",json);

        }

        @Override
        public void sendMailResult(String reason) {
            // Always uses code "100" and passes reason as raw text, so the outcome is carried only
            // in msg.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", reason);
            JSONObject json = GameUtil.createEvent("doGetEmail", data);
            GameUtil.onProxyToGame("send_mail_result",json);
        }
    };

    // 海外使用
    private IYCSDKForeignCallback foreignCallback = new IYCSDKForeignCallback() {

        @Override
        public void onNaverScreenshots(String url) {
            // Foreign handlers with a body send only to callUnity. Here the screenshot url travels
            // in msg with an empty obj.
            LogProxy.i("onNaverScreenshots", "onNaverScreenshots");
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", url);
            JSONObject json = GameUtil.createEvent("doNaverScreenshots", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void bind(boolean isBindSuccess, String msg) {
        }

        @Override
        public void unbind(boolean isUnBindSuccess, String msg) {
        }

        @Override
        public void onJoined() {
        }

        @Override
        public void onPostedArticle(int result) {
        }

        @Override
        public void onPostedComment(int result) {
        }

        @Override
        public void onInviteInfo(boolean result, String info) {
        }

        @Override
        public void onInviteActive(boolean result, String info) {

        }

        @Override
        public void onInviteCheck(boolean result, String info) {

        }

        @Override
        public void onInvitePrize(boolean result, String info) {

        }

        @Override
        public void onReplaceBind(boolean isReplaceBindSuccess, String msg) {
        }

        @Override
        public void showBind(String checkShowBindInfo) {
        }

        @Override
        public void showReplaceBindMessage(String msg) {
        }

        @Override
        public void onCleanAllBind(boolean isCleanAllBindSuccess, String msg) {

        }

        @Override
        public void sendGameAreaData(String pd) {
            // When JSON.parse accepts pd, it goes into areaInfo as parsed JSON, so array or object
            // text arrives structured. If parsing throws, the raw string is stored instead, so
            // areaInfo may hold either type.
            JSONObject data = new JSONObject();
            JSONObject obj = new JSONObject();
            try {
                obj.put("areaInfo", JSON.parse(pd));
            } catch (Exception e) {
                obj.put("areaInfo", pd);
            }

            data.put("code", "100");
            data.put("obj", obj);
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doForeignGameAreaInfo", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void fbLoginSuccess(String token) {
            // The token travels in msg, not in obj. fbLoginFail shares the same
            // doForeignFBLoginCallBack event but uses code "101".
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", token);
            JSONObject json = GameUtil.createEvent("doForeignFBLoginCallBack", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void fbLoginFail(String message) {
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", message);
            JSONObject json = GameUtil.createEvent("doForeignFBLoginCallBack", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void inviteFbFriendsSuccess(String result) {
            // The inviteFbFriends event covers success "100", cancel "102" and failure "101", with
            // any detail text in msg.
            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", new JSONObject());
            data.put("msg", result);
            JSONObject json = GameUtil.createEvent("inviteFbFriends", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void inviteFbFriendsCancel() {
            JSONObject data = new JSONObject();
            data.put("code", "102");
            data.put("obj", new JSONObject());
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("inviteFbFriends", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void inviteFbFirendsFail(String message) {
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", new JSONObject());
            data.put("msg", message);
            JSONObject json = GameUtil.createEvent("inviteFbFriends", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void requestFbFriendListSuccess(String result) {
            // The friend list text is stored unparsed under info_list.
            JSONObject obj = new JSONObject();
            obj.put("info_list", result);

            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", obj);
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("requestFbFriendList", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void requestFbFriendListFail(String message) {
            // obj is an empty string here rather than an empty JSON object, so a consumer of
            // requestFbFriendList must accept both types in obj.
            JSONObject data = new JSONObject();
            data.put("code", "101");
            data.put("obj", "");
            data.put("msg", message);
            JSONObject json = GameUtil.createEvent("requestFbFriendList", data);
            GameUtil.callUnity(json.toString());
        }

        @Override
        public void queryNaverBindStatus(String result) {

            // result is stored as given under isBind, not converted to a boolean.
            JSONObject obj = new JSONObject();
            obj.put("isBind", result);

            JSONObject data = new JSONObject();
            data.put("code", "100");
            data.put("obj", obj);
            data.put("msg", "");
            JSONObject json = GameUtil.createEvent("doQueryNaverBindStatus", data);
            GameUtil.callUnity(json.toString());
        }

    };

    @Override
    public void exec(String data) {
        // Whitespace-only data selects the two-argument doInit with no parameters. Otherwise data
        // is loaded into JsonModel and also parsed whole into a Map for the SDK. A null data
        // throws NullPointerException at trim.
        YCSDK api = YCSDK.getInstance();
        if (data.trim().length() > 0) {
            JsonModel.putJson(data);
            String pluginName = JsonModel.getString("PluginName");
            // A blank PluginName keeps the default doInit, and any other value selects the
            // plugin-specific overload. For input {"PluginName":"x"} the second call runs with
            // "x".
            if (pluginName.trim().length() == 0) {
                api.doInit(rtGlobal.getActivity(), listener, JSON.parseObject(data, Map.class));
            } else {
                api.doInit(pluginName, rtGlobal.getActivity(), listener, JSON.parseObject(data, Map.class));
            }
        } else {
            api.doInit(rtGlobal.getActivity(), listener);
        }
        // In every branch both callbacks are registered after doInit, on the same YCSDK instance.
        api.setJPCallback(jpCallback);
        api.setForeignCallback(foreignCallback);
    }
}
