/*
 * Handles the server reply to a login request. The raw reply first goes to the plugin
 * afterLoginRequest hook, then loginPackageData parses it, fills the shared user singleton and
 * game info, and returns whether the login succeeded. onNext turns that result into
 * ycsdkLoginSuccess or ycsdkLoginError on the user listener. A reply counts as a success only when
 * its code equals the success code and nothing throws while it is unpacked. Because the state is
 * written into the YCSDKUserInfo and RTGlobal singletons, code that later reads uid, token or
 * access token sees the values stored here.
 */
package com.garlatra.ycsdk.observer.game;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;

public class LoginRequestObserver implements IObserver<String>
{

    /**
     * These hold references to shared singletons, so every write made through them lands in the
     * same instances the other observers read.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    private RTEvent rtEvent=RTEvent.INSTANCE;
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
            public void onNext(String response)
            {
                // The hook runs before parsing, so it receives the reply even when
                // loginPackageData later fails.
                rtEvent.afterLoginRequest(response).exec();
                // False covers three cases: a non-success code, the invalid code that triggers a
                // plugin logout, and any exception while unpacking.
                boolean loginOk=loginPackageData(response);
                if(!loginOk)
                {
                    //登陆失败
                    YCLog.i("YC","login request data error");
                    // The message is empty here because loginPackageData has already shown a toast
                    // on the generic-failure and exception paths. No toast is shown when the code
                    // is the invalid code.
                    userInfo.getUserListener().ycsdkLoginError("");
                }else
                {
                    YCLog.i("YC","yc login success");
                    // The listener receives the same singleton that loginPackageData has just
                    // filled.
                    userInfo.getUserListener().ycsdkLoginSuccess(userInfo);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // Transport errors and a failure to build the request reach this branch. Their
                // message is appended to the error text.
                userInfo.getUserListener().ycsdkLoginError("登录失败:"+e.getMessage());
            }

            @Override
            public void onComplete()
            {

            }
        };
    }

    /**
     * Returns true only after the user fields are copied, the tokens are stored and the finish
     * event has fired. A missing code key, or an obj that is not a map, throws. That exception
     * lands in the catch and the method returns false.
     */
    private boolean loginPackageData(String response)
    {
        boolean isSuccess=false;
        try
        {
            Map<String,Object> kv= JSONObject.parseObject(response,Map.class);
            if(kv.get("code").equals(YCode.HttpCode.SUCCESS))
            {
                //成功
                Map<String,String> obj=(Map<String,String>)kv.get("obj");
                userInfo.setUid(obj.get("uid"));
                userInfo.setPassport(obj.get("passport"));
                userInfo.setToken(obj.get("token"));
                userInfo.setRzType(obj.get("rzType"));
                // The whole obj map is also kept as params, so fields not copied above can still
                // be reached.
                userInfo.setParams((Map) kv.get("obj"));
                if(YCUtil.isExec())
                {
                    // The check passes only when the trimmed text has at least three characters,
                    // so an empty string or "{}" is skipped. The ext text is parsed again for each
                    // token read.
                    if(String.valueOf(obj.get("ext")).trim().length()>2)
                    {
                        // access_token must be present. If it is missing, toString throws and the
                        // catch shows the network error toast. The method then returns false even
                        // though the user fields above were already set.
                        rtGlobal.getGameInfo().setAccessToken(JSONObject.parseObject(String.valueOf(obj.get("ext")),Map.class).get("access_token").toString());
                        // refresh_token is optional: when it is absent, an empty string is stored
                        // instead of null.
                        if(JSONObject.parseObject(String.valueOf(obj.get("ext")),Map.class).get("refresh_token")==null)
                        {
                            rtGlobal.getGameInfo().setRefreshToken("");
                        }else
                        {
                            rtGlobal.getGameInfo().setRefreshToken(JSONObject.parseObject(String.valueOf(obj.get("ext")),Map.class).get("refresh_token").toString());
                        }
                    }
                }
                // The finish event fires only on the success path, after both the user info and
                // the tokens are stored.
                rtEvent.gameLoginFinish(response).exec();
                isSuccess=true;
            }else if(kv.get("code").equals(YCode.HttpCode.ERROR_INVALID))
            {
                // For the invalid code, the plugin logout event runs and no toast is shown.
                // isSuccess stays false, so onNext still reports a login error.
                rtEvent.logout().exec();
            }else
            {
                //登录失败
                String msg=(String) kv.get("msg");
                Toast.makeText(rtGlobal.getContext(),msg,Toast.LENGTH_LONG).show();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            // Any exception in the steps above is shown to the user as the generic network error
            // string resource.
            YCUtil.toast(rtGlobal.getContext(), YCUtil.getString(rtGlobal.getContext(),"ycsdk_network_error"));
        }
        return isSuccess;
    }
}
