/*
 * When the game reports login, this plugin finds the FCM push token and passes it to the game's
 * listener. init stores the current activity in FcmManager and reports that init is done.
 * gameLoginFinish tries the token held in FcmManager first, then asks Firebase directly. A token
 * it finds is saved in shared preferences; if it finds none, it reuses the last saved token.
 */
package sdk.proxy.android_android_push_fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalvivel.foundation.utils.SpUtil;
import com.dratetor.proxy.utils.StringUtil;

import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * sdk的入口类
 *
 */

public class BJMProxyAndroid_Push_FcmSdkLibMediator extends RTPlugin {

    @Override
    public void init(Params p) {
        LogProxy.d("fcm init sdk");

        // The notification service opens this activity's class when a notification is tapped.
        FcmManager.getInstance().setActivity(getActivity());

        rtManageEvent.initFinish(this,new Params(),true);

    }

    @Override
    public void gameLoginFinish(Params p) {
        super.gameLoginFinish(p);
        //该方法是拿到fcm token 用于推送
        LogProxy.d("registerFCMPush()");

        String token = FcmManager.getInstance().getToken();

        // The refresh service stores tokens in FcmManager; when that value is empty, Firebase is
        // asked directly.
        if(StringUtil.isEmpty(token)){
            LogProxy.i("aaaaaa" + FirebaseInstanceId.getInstance().getToken());
            token = FirebaseInstanceId.getInstance().getToken();
        }

        LogProxy.d("token is "+token);

        if(!StringUtil.isEmpty(token)){
            // A later login where neither source yields a token can still report this saved value.
            SpUtil.setStringValue(getActivity(),"fcmToken",token);

            Params map = new Params();
            map.put("fcmtoken",token);
            map.put("refreshed_token",token);
            map.put("type","fcm");

            // A token of only whitespace passes the empty check but is not sent to the listener.
            if(token.trim().length() > 0){
                    rtGlobal.getListener().extra(map);
            }

            LogProxy.d("BJMProxyJniMethod.nativeOnEventToGame ");
        }else{
            String  fcmtoken =SpUtil.getStringValue(getActivity(),"fcmToken","");
            LogProxy.d("fcmtoken  = " +fcmtoken);

            // The empty default means no token was ever saved, so nothing is sent.
            if(fcmtoken.equals("")){
                LogProxy.d("fcmtoken is null ");
            }else{

                Params map = new Params();
                map.put("fcmtoken",fcmtoken);
                map.put("refreshed_token",fcmtoken);
                map.put("type","fcm");

                if(fcmtoken.trim().length() > 0){
                    rtGlobal.getListener().extra(map);
                }

            }

        }
    }

}
