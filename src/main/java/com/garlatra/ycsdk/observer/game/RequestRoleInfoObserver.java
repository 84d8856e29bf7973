/*
 * Turns a JSON response string into a binding result for the caller's IYCSDKForeignCallback.
 * onNext parses the string and calls bind with true and the raw string behind a backtick-ended
 * prefix chosen from the "code" field. Once YCUtil.isExec() passes, exactly one bind call is made
 * per emission.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKForeignCallback;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestRoleInfoObserver implements IObserver<String> {

    private IYCSDKForeignCallback listener;

    public RequestRoleInfoObserver(IYCSDKForeignCallback listener) {
        this.listener = listener;
    }

    @Override
    public Observer<String> getObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // When isExec() is false the listener gets no call at all for this emission.
                if (YCUtil.isExec()) {
                    try {
                        JSONObject result = new JSONObject(s);
                        // The prefix is "1`" only when "code" reads as the string "0"; for input
                        // {"code":"0"} the listener receives 1`{"code":"0"}.
                        if (("0").equals(result.getString("code"))) {
                            //已绑定
                            listener.bind(true, "1`" + s);
                        } else {
                            //未绑定
                            listener.bind(true, "2`" + s);
                        }
                    } catch (JSONException e) {
                        // Unparseable input or a missing "code" key ends up here and is reported
                        // with the same "2`" prefix as any code other than "0".
                        listener.bind(true, "2`" + s);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
