/*
 * Supplies an RxJava observer that reads each emitted string as a token-check JSON response and
 * acts on its code field. A code equal to TOKEN_INVALID logs the user out through YCSDK. Every
 * other code, including unknown ones, is reported to the game through checkSuccess together with
 * the msg field.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKTokenCheck;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

/**
 * 校验token
 *
 * Description:token失效时登出，否则回调校验结果
 */

public class CheckTokenObserver implements IObserver<String> {
    private IYCSDKTokenCheck checkCallBack;
    final String TOKEN_INVALID = "200001";

    public CheckTokenObserver(IYCSDKTokenCheck checkCallBack) {
        this.checkCallBack = checkCallBack;
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (YCUtil.isExec()) {
                    LogProxy.i(s);
                    // The response is loaded into JsonModel before the getString lookups by field
                    // name, so these calls must stay in this order.
                    JsonModel.putJson(s);
                    String code = JsonModel.getString("code");
                    // A switch on a String compares with equals. For example, code "200001" leads
                    // to doLogout, while "0" falls to default and calls checkSuccess.
                    switch (code){
                        case TOKEN_INVALID:
                            YCSDK.getInstance().doLogout();
                            break;
                        default:
                            checkCallBack.checkSuccess(JsonModel.getString("msg"));
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
