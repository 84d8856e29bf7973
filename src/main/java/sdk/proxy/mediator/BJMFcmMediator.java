/*
 * Registers the device for push when the player enters the game, using a current token when one is
 * found and otherwise one cached earlier. init must run first so FcmManager holds the activity. A
 * token from FcmManager takes precedence over FirebaseInstanceId, and any found token is cached
 * under "fcmToken" before registration.
 */
package sdk.proxy.mediator;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.manage.EventManage;

import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;
import sdk.proxy.android_android_push_fcm.FcmManager;
import sdk.proxy.android_android_push_fcm.SpUtil;

public class BJMFcmMediator extends RTPlugin {

    @Override
    public void init(Params params) {
        FcmManager.getInstance().setActivity(this.getActivity());
    }


    @Override
    public void enterGame() {
        LogUtil.d("registerFCMPush()");
        String token = FcmManager.getInstance().getToken();
        // FirebaseInstanceId is asked only when FcmManager has no token.
        if (StringUtil.isEmpty(token)) {
            LogUtil.i("token : " + FirebaseInstanceId.getInstance().getToken());
            token = FirebaseInstanceId.getInstance().getToken();
        }

        LogUtil.d("token is " + token);
        if (!StringUtil.isEmpty(token)) {
            SpUtil.setStringValue(getActivity(), "fcmToken", token);
            // A whitespace-only token is still cached but is not registered.
            if (token.trim().length() > 0) {
                EventManage.getInstance().registerPush(token);
            }
            LogUtil.d("BJMProxyJniMethod.nativeOnEventToGame ");
        } else {
            // 没有新 token 时使用缓存的 token
            String fcmtoken = SpUtil.getStringValue(getActivity(), "fcmToken", "");
            LogUtil.d("fcmtoken  = " + fcmtoken);
            if (fcmtoken.equals("")) {
                LogUtil.d("fcmtoken is null ");
            } else {
                if (fcmtoken.trim().length() > 0) {
                    EventManage.getInstance().registerPush(fcmtoken);
                }
            }
        }
    }
}
