/*
 * Installs a listener on the roundtable global object that relays platform events to the caller's
 * IYCSDKForeignCallback: bind results, invites, community posts, Facebook login and friends, and
 * Naver screenshots and bind status. When onNext receives a callback and YCUtil.isExec() is true,
 * the callback is first stored on the shared YCSDKUserInfo instance and then wrapped. Most
 * listener methods forward their arguments unchanged. Bind is the exception: it reshapes its
 * message and may switch to a role-info request. The friend-list completion is also split into
 * separate success and failure calls.
 */
package com.garlatra.ycsdk.observer.foreign;

import com.garlatra.ycsdk.observable.RequestRoleInfoObservable;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.observer.game.RequestRoleInfoObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKForeignCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IForeignCallback;
import sdk.roundtable.util.LogProxy;

public class SetForeignCallBackObserver implements IObserver<IYCSDKForeignCallback> {
    /**
     * Both fields hold singletons read once when this observer is built, so every registration
     * writes to the same shared objects.
     */
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    @Override
    public Observer<IYCSDKForeignCallback> getObserver() {
        return new Observer<IYCSDKForeignCallback>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(final IYCSDKForeignCallback callback) {
                // If isExec() is false the emission has no effect: the callback is neither stored
                // nor registered.
                if (YCUtil.isExec()) {
                    // Storing the callback here means code that reads YCSDKUserInfo sees the same
                    // callback that the listener relays to.
                    userInfo.setForeignCallback(callback);
                    rtGlobal.setForeignCallback(new IForeignCallback() {
                        // Each plain relay method below calls the callback method of the same name
                        // with the same arguments and adds no checks or logging.
                        @Override
                        public void onNaverScreenshots(String imagePath) {
                            callback.onNaverScreenshots(imagePath);
                        }

                        @Override
                        public void bind(boolean state, String message) {
                            // A failed bind is reported as false with the message prefixed by
                            // "0`", so msg arrives as 0`msg, and no JSON parsing is attempted.
                            if (!state){
                                LogProxy.d("绑定失败回调");
                                callback.bind(false,"0`" + message);
                            }else {
                                try {
                                    // On success the message must be a JSON object with a string
                                    // code. A missing key or non-JSON text raises JSONException,
                                    // which is only printed, so the callback's bind is never
                                    // called for that event.
                                    JSONObject jsonObject = new JSONObject(message);
                                    String code = jsonObject.getString("code");
                                    // For code 25026 the id at obj.repUid is read. For example,
                                    // {"code":"25026","obj":{"repUid":"u1"}} subscribes a
                                    // role-info request for u1 with a RequestRoleInfoObserver
                                    // holding the same callback, and bind is not called here.
                                    if ("25026".equals(code)){
                                        String repUid = jsonObject.getJSONObject("obj").getString("repUid");
                                        new RequestRoleInfoObservable(repUid).getObservable().subscribe(new RequestRoleInfoObserver(callback).getObserver());
                                    }else {
                                        // Any other code forwards true with the same "0`" prefix
                                        // as the failure path, so {"code":"1"} arrives as
                                        // 0`{"code":"1"}.
                                        callback.bind(state, "0`" + message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void unbind(boolean state, String message) {
                            // Unlike bind, unbind passes state and message through without the
                            // prefix.
                            callback.unbind(state,message);
                        }

                        @Override
                        public void onJoined() {
                            callback.onJoined();
                        }

                        @Override
                        public void onPostedArticle(int state) {
                            callback.onPostedArticle(state);
                        }

                        @Override
                        public void onPostedComment(int state) {
                            callback.onPostedComment(state);
                        }

                        @Override
                        public void onInviteInfo(boolean state, String message) {
                            callback.onInviteInfo(state,message);

                        }

                        @Override
                        public void onInviteActive(boolean state, String message) {
                            callback.onInviteActive(state,message);
                        }

                        @Override
                        public void onInviteCheck(boolean state, String message) {
                            callback.onInviteCheck(state,message);
                        }

                        @Override
                        public void onInvitePrize(boolean state, String message) {
                            callback.onInvitePrize(state,message);
                        }

                        @Override
                        public void onReplaceBind(boolean state, String message) {
                            callback.onReplaceBind(state,message);
                        }

                        @Override
                        public void showBind(String type) {
                            callback.showBind(type);
                        }

                        @Override
                        public void showReplaceBindMessage(String nickname) {
                            callback.showReplaceBindMessage(nickname);
                        }

                        @Override
                        public void onCleanAllBind(boolean state, String message) {
                            callback.onCleanAllBind(state,message);
                        }

                        @Override
                        public void sendGameAreaData(String info) {
                            callback.sendGameAreaData(info);
                        }

                        @Override
                        public void fbLoginSuccess(String info) {
                            callback.fbLoginSuccess(info);
                        }

                        @Override
                        public void fbLoginFail(String info) {
                            callback.fbLoginFail(info);
                        }

                        @Override
                        public void inviteFbFriendsSuccess(String info) {
                            callback.inviteFbFriendsSuccess(info);
                        }

                        @Override
                        public void inviteFbFriendsCancel() {
                            callback.inviteFbFriendsCancel();
                        }

                        @Override
                        public void inviteFbFirendsFail(String info) {
                            callback.inviteFbFirendsFail(info);
                        }

                        @Override
                        public void requestFbFriendListCompleted(String info) {
                            // Only the exact string fail goes to the failure method, which
                            // receives the fixed text error rather than info. Any other value is
                            // passed on as the friend list, and a null info throws
                            // NullPointerException here.
                            if (info.equals("fail")) {
                                callback.requestFbFriendListFail("error");
                            } else {
                                callback.requestFbFriendListSuccess(info);
                            }
                        }

                        @Override
                        public void queryNaverBindStatus(String info) {
                            callback.queryNaverBindStatus(info);
                        }
                    });
                }
            }

            // Errors and completion from the source are ignored, and nothing here removes the
            // registered listener.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
