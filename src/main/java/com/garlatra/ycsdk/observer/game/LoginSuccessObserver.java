/*
 * Reacts to a successful platform SDK login, but only when YCUtil.isExec() allows it. The login
 * JSON is read, its credentials are copied into the shared user singleton, and then the result is
 * either reported directly or passed on to a server login request. A nonzero type, or type zero
 * with a language other than cn, tw or jp, ends at sdkLoginSuccess. For those three languages the
 * flow continues in LoginRequestObserver, which reports through ycsdkLoginSuccess or
 * ycsdkLoginError instead. Errors and completion are ignored.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observable.LoginRequestObservable;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.JsonModel;

public class LoginSuccessObserver implements IObserver<String>
{

    private YCSDKUserInfo userInfo=YCSDKUserInfo.INSTANCE;

    @Override
    public Observer<String> getObserver()
    {
        return new Observer<String>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(String s)
            {
                if(YCUtil.isExec())
                {
                    YCLog.i("login success response");
                    // putJson loads the reply into JsonModel, and the getString and getInt calls
                    // below read from it, so they must come after this call.
                    JsonModel.putJson(s);
                    String password= JsonModel.getString("password");
                    String passport= JsonModel.getString("passport");
                    String token= JsonModel.getString("token");
                    String loginType=JsonModel.getString("loginType");
                    String serverId= JsonModel.getString("serverId");
                    userInfo.setToken(token);
                    userInfo.setPassport(passport);
                    userInfo.setYcPassword(password);
                    userInfo.setLoginType(loginType);
                    userInfo.setServerId(serverId);
                    // The uuid and the SDK token come from RTGlobal game info, not from the login
                    // reply.
                    userInfo.setUuid(RTGlobal.INSTANCE.getGameInfo().getUuid());
                    userInfo.setSdkToken(RTGlobal.INSTANCE.getGameInfo().getSdkToken());
                    // getInt returns text, so it is parsed before the comparison. For example,
                    // type "1" goes straight to sdkLoginSuccess without any server request.
                    if (Integer.parseInt(JsonModel.getInt("type")) !=0)
                    {
                        YCLog.i("YC","sdk login success type not zero");
                        userInfo.getUserListener().sdkLoginSuccess();
                    }else
                    {
                        // Only these three language names send the server login request; every
                        // other name takes the default branch.
                        switch(userInfo.getLanguageName()){
                            case "cn":
                            case "tw":
                            case "jp":
                                YCLog.i("YC","request login.do");
                                // The request is built with an empty argument. The new
                                // LoginRequestObserver then fills uid, token and access tokens
                                // from the server reply.
                                new LoginRequestObservable("").getObservable().subscribe(new LoginRequestObserver().getObserver());
                                break;
                            default:
                                YCLog.i("YC","sdk login success");
                                // Outside those languages the passport is cleared and the SDK
                                // login token is stored as the YC password.
                                userInfo.setPassport("");
                                userInfo.setYcPassword(token);
                                userInfo.getUserListener().sdkLoginSuccess();
                                break;
                        }

                    }

                }
            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onComplete()
            {

            }
        };
    }
}
