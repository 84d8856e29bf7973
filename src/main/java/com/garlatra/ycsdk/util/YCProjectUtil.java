/*
 * Passes the events that RTGlobal reports on to the game-facing listeners held in YCSDKUserInfo.
 * init() registers two anonymous callbacks with RTGlobal. The first handles init, login, payment,
 * share, real-name, certification and visitor events. The second handles keyboard height changes.
 * Most handlers check YCUtil.isExec(), write a log line and call the matching method on the user
 * listener. Login success and the extra events instead start RxJava pipelines that hand a JSON
 * string or a server request to observer classes. The static observable field holds the request
 * started by the latest extra event.
 */
package com.garlatra.ycsdk.util;

import com.alibaba.fastjson.JSON;

import com.garlatra.ycsdk.observable.LoginRequestObservable;
import com.garlatra.ycsdk.observable.PayRequestObservable;
import com.garlatra.ycsdk.observable.XgRequestObserable;
import com.garlatra.ycsdk.observable.base.IObservable;
import com.garlatra.ycsdk.observer.game.LoginRequestObserver;
import com.garlatra.ycsdk.observer.game.LoginSuccessObserver;
import com.garlatra.ycsdk.observer.game.OmitOrderObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;

import io.reactivex.Observable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.entity.LoginInfo;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.listener.IFunctionCallback;
import sdk.roundtable.listener.StatusCallback;
import sdk.roundtable.util.Params;

public class YCProjectUtil {
    /**
     * These shared singletons are read each time a callback fires. The user listener, pay info,
     * share callback and other targets are looked up from userInfo when an event arrives, so a
     * target set after init() still takes effect.
     */
    private static YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    private static RTGlobal rtGlobal = RTGlobal.INSTANCE;
    /**
     * Each omitRecharge, omitOrder, gcm, fcm or default extra event overwrites this field with the
     * request it builds. A "bind" event leaves it unchanged.
     */
    private static IObservable observable = null;

    /**
     * Static fields are initialised in order when the class loads, so iCallback and
     * functionCallback below are already non-null when this registers them.
     */
    public static void init() {
        rtGlobal.setListener(iCallback);
        rtGlobal.setFunctionCallback(functionCallback);
    }

    /**
     * A handler wrapped in YCUtil.isExec() does nothing when that returns false. The onCert*,
     * sendServerInfo and visitor handlers further down run without that check.
     */
    private static ICallback iCallback = new ICallback() {
        @Override
        public void initSuccess() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","init success");
                userInfo.getUserListener().ycsdkInitSuccess();
            }
        }

        @Override
        public void initError(String msgCode) {
            if(YCUtil.isExec()) {
                YCLog.i("YC","init error : " + msgCode);
                userInfo.getUserListener().ycsdkInitError(msgCode);
            }
        }

        @Override
        public void registerSuccess(String msgCode) {
            // Unlike the other handlers, register success is not logged, and msgCode is not passed
            // on.
            if(YCUtil.isExec()) {
                userInfo.getUserListener().ycsdkRegisterSuccess();
            }
        }

        @Override
        public void loginSuccess(String msgCode) {
            if (YCUtil.isExec()) {
                // Observable.just emits the message once and then completes. No scheduler is set,
                // so LoginSuccessObserver handles it on this thread before the method returns.
                YCLog.i("YC", "login success : " + msgCode);
                //传入json数据
                Observable.just(msgCode).subscribe(new LoginSuccessObserver().getObserver());
            }
        }

        @Override
        public void loginSuccess(LoginInfo loginInfo) {
            //登录成功
            if (YCUtil.isExec()) {
                // fastjson turns the LoginInfo into a JSON string, so this overload feeds
                // LoginSuccessObserver the same kind of input as the String overload.
                YCLog.i("YC","login success");
                //传入json数据
                Observable.just(JSON.toJSONString(loginInfo)).subscribe(new LoginSuccessObserver().getObserver());
            }
        }

        @Override
        public void loginFinish(String authorizeCode, StatusCallback statusCallback) {
            if(YCUtil.isExec()) {
                // authorizeCode appears only in this log line. The request below is built from an
                // empty string, and its result goes to LoginRequestObserver once the subscription
                // runs.
                YCLog.i("YC","login finish : " + authorizeCode);
                //用户登录请求
                new LoginRequestObservable("").getObservable().subscribe(new LoginRequestObserver().getObserver());
            }
        }

        @Override
        public void loginError(String msgCode) {
            if(YCUtil.isExec()) {
                YCLog.i("YC","login error : " + msgCode);
                userInfo.getUserListener().ycsdkLoginError(msgCode);
            }
        }

        @Override
        public void loginCancel() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","login cancel");
                userInfo.getUserListener().ycsdkLoginCancel();
            }
        }

        @Override
        public void extra(Params params) {
            if(YCUtil.isExec()) {
                // A String switch compares with equals, and switching on a null String throws
                // NullPointerException, so params must carry a "type". Any type not listed below
                // falls through to the default case.
                switch (params.getString("type")) {
                    case "omitRecharge":
                        // Both order cases rebuild the request from the pay info current at this
                        // moment. omitRecharge also hands that same pay info to OmitOrderObserver,
                        // which handles the response.
                        observable = new PayRequestObservable(userInfo.getPayInfo());
                        observable.getObservable().subscribe(new OmitOrderObserver(userInfo.getPayInfo()).getObserver());
                        break;
                    case "omitOrder":
                        observable = new PayRequestObservable(userInfo.getPayInfo());
                        // subscribe() with no arguments starts the request and discards whatever
                        // it emits.
                        observable.getObservable().subscribe();
                        break;
                    case "gcm":
                        // gcm and fcm read the token under different keys ("gcmtoken" and
                        // "refreshed_token"), but both send it through the same XgRequestObserable
                        // request.
                        String gcmToken = params.getString("gcmtoken");
                        observable = new XgRequestObserable(gcmToken);
                        observable.getObservable().subscribe();
                        break;
                    case "fcm":
                        String fcmToken = params.getString("refreshed_token");
                        observable = new XgRequestObserable(fcmToken);
                        observable.getObservable().subscribe();
                        break;
                    // No request is made for bind, so observable keeps the request from the
                    // previous event.
                    case "bind":
                        break;
                    default:
                        // Every unlisted type is treated as a push-token report and reads its
                        // token from "xgtoken".
                        String xgtoken = params.getString("xgtoken");
                        observable = new XgRequestObserable(xgtoken);
                        observable.getObservable().subscribe();
                        break;
                }
            }
        }

        @Override
        public void logout() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","logout");
                userInfo.getUserListener().ycsdkLogout();
            }
        }

        @Override
        public void paySuccess() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","pay success");
                userInfo.getUserListener().ycsdkPaySuccess();
            }
        }

        @Override
        public void paySuccess(String contentType, String contentId) {
            if(YCUtil.isExec()) {
                YCLog.i("YC","pay success");
                userInfo.getUserListener().ycsdkPaySuccess(contentType,contentId);
            }
        }

        @Override
        public void paySuccess(String contentType, String contentId, String time) {
            if(YCUtil.isExec()) {
                YCLog.i("YC","pay success");
                userInfo.getUserListener().ycsdkPaySuccess(contentType,contentId,time);
            }
        }

        @Override
        public void payError(String error) {
            if(YCUtil.isExec()) {
                YCLog.i("YC","pay error : " + error);
                userInfo.getUserListener().ycsdkPayError(error);
            }
        }

        @Override
        public void payCancel() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","pay cancel");
                userInfo.getUserListener().ycsdkPayCancel();
            }
        }

        // The realName* results are only logged here. The onCert* handlers below are the ones that
        // notify listeners.
        @Override
        public void realNameSuccess() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","realName success");
            }
        }

        @Override
        public void realNameFail() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","realName fail");
            }
        }

        @Override
        public void realNameNonage() {
            if(YCUtil.isExec()) {
                YCLog.i("YC","realName nonage");
            }
        }

        // The bind and unbind events are accepted here and produce no effect.
        @Override
        public void bindSuccess() {

        }

        @Override
        public void unBindSuccess() {

        }

        @Override
        public void bindInfoUpdate(String msg) {

        }

        @Override
        public void shareSuccess(String msg) {
            if(YCUtil.isExec()) {
                YCLog.i("YC", "ycprojectUtil share success : " + msg);
                // The share callback is optional. With none registered, a share result is only
                // logged.
                if(userInfo.getShareCallback() != null) {
                    userInfo.getShareCallback().shareSuccess();
                }
            }
        }

        @Override
        public void shareError(String msg) {
            if(YCUtil.isExec()) {
                YCLog.i("YC", "ycprojectUtil share error : " + msg);
                if(userInfo.getShareCallback() != null) {
                    userInfo.getShareCallback().shareError(msg);
                }
            }
        }

        @Override
        public void onCertSuccessNonage() {
            // The real-name register is optional and is told first. The user listener is then
            // called without a null check, so it must be set before a certification result
            // arrives.
            YCLog.i("YC", "onCertSuccessNonage");
            if(userInfo.getRealNameRegister()!=null) {
                userInfo.getRealNameRegister().isNonage();
            }
            userInfo.getUserListener().isNonage();
        }

        @Override
        public void onCertSuccessAdult() {
            YCLog.i("YC", "onCertSuccessAdult");
            if(userInfo.getRealNameRegister()!=null) {
                userInfo.getRealNameRegister().isOk();
            }
            userInfo.getUserListener().isOk();
        }

        @Override
        public void onCertFail() {
            YCLog.i("YC", "onCertFail");
            if(userInfo.getRealNameRegister()!=null) {
                userInfo.getRealNameRegister().isError();
            }
            userInfo.getUserListener().isError();
        }

        @Override
        public void sendServerInfo(String msg) {
            // The message goes straight to the user listener, with no isExec() check and no log
            // line.
            userInfo.getUserListener().sendServerInfo(msg);
        }

        /**
         * 提交符合游戏方要求的角色信息绑定
         * 第三方成功登录游戏游戏角色信息
         */
        @Override
        public void sendBindCodeEvent(String msg) {

        }

        /**
         * 说明：解除第三方游戏帐号和游戏帐号绑定
         * 第三方帐号和游戏帐号解绑成功
         */
        @Override
        public void sendUnBindCodeEvent(String msg) {

        }

        /**
         * 说明：通知游戏方游客转正成功
         * 通知游戏游客转换正式用户成功
         */
        @Override
        public void visitorToUserCommon(String msg) {
            // getVisitorToUser() is used without a null check, so a visitor listener must be
            // registered before any of the three visitor events arrives.
            userInfo.getVisitorToUser().visitorToUserCommon(msg);
        }

        /**
         * 说明：通知游戏方游客转正成功
         * 第三方游客转为第三方
         */
        @Override
        public void visitorToUserThirdParty(String msg) {
            userInfo.getVisitorToUser().visitorToUserThirdParty(msg);
        }

        /**
         * 说明：通知游戏方游客转正成功
         * 第三方游客转为非第三方请走绑定流程
         */
        @Override
        public void visitorToUserOtherStatus(String msg) {
            userInfo.getVisitorToUser().visitorToUserOtherStatus(msg);
        }

    };

    private static IFunctionCallback functionCallback = new IFunctionCallback() {
        @Override
        public void onKeyboardHeightChanged(int height, int orientation) {
            // Keyboard changes reach the game only when a keyboard listener is set. Height and
            // orientation are passed on unchanged.
            YCLog.i("keyboard height : " + height + " orientation : " + orientation);
            if(YCSDKUserInfo.INSTANCE.getKeyboardListener() != null) {
                YCSDKUserInfo.INSTANCE.getKeyboardListener().onKeyboardHeightChanged(height,orientation);
            }
        }
    };

}
