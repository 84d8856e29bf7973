/*
 * On subscription this Observable places a purchase order, but only when YCUtil.isExec is true; it
 * then runs the before-recharge hook. If the shared global allows payment, it builds the order
 * form, signs it and, when order creation is enabled, posts it to createOrder.do and emits the
 * response. With order creation disabled it emits an empty string instead. When payment is not
 * allowed, the user listener's ycsdkPayError is called with "" and nothing is emitted. When isExec
 * is false, only a toast is shown. The constructor stores the pay info on the shared user, using
 * an empty GamePayInfo for null, so other code reading the user's pay info sees this order.
 */
package com.garlatra.ycsdk.observable;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.proxy.utils.StringUtil;
import okhttp3.Call;
import okhttp3.Response;
import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.observable.base.BaseRequest;
import com.garlatra.ycsdk.observable.base.IObservable;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.Util;

/**
 * 支付功能逻辑层
 */
public class PayRequestObservable extends BaseRequest implements IObservable {
    private YCSDKUserInfo user;
    private GamePayInfo info = null;

    public PayRequestObservable(GamePayInfo info) {
        user = YCSDKUserInfo.INSTANCE;
        this.info = info == null ? new GamePayInfo() : info;
        user.setPayInfo(this.info);
    }

    @Override
    public Observable getObservable() {

        return Observable.create(new ObservableOnSubscribe<String>() {
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                if (YCUtil.isExec()) {
                    YCLog.i("YC", "pay request start");
                    // 获取支付请求接口
                    RTEvent.INSTANCE.beforeRechargeRequest().exec();

                    // The payment-allowed flag is read at subscription time, so a change made
                    // after construction still takes effect.
                    if (rtGlobal.isContinuePay()) {
                        String cashStr;
                        String extraSign = RTGlobal.INSTANCE.getProjectInfo().getExtraSign();
                        // The second "_"-separated piece of extraSign picks the price. For
                        // example, "abc_cn" gives "cn" and the domestic game cash, while "abc_en"
                        // uses the foreign cash. An extraSign with no "_" throws here, and
                        // Observable.create routes that exception to onError.
                        String lan = extraSign.split("_")[1];
                        if (lan.equals("cn")) {
                            cashStr = String.valueOf(info.getGameCash());
                        } else {
                            cashStr = String.valueOf(info.getForeignGameCash());
                        }

                        Params params1 = new Params();
                        Map<String, Object> extraMap = new HashMap<String, Object>();
                        extraMap.put("productId", info.getGameProductId());
                        extraMap.put("cash", cashStr);
                        extraMap.put("count", String.valueOf(info.getGameCount()));

                        params1.setParams(extraMap);
                        Map<String, String> params = new HashMap<String, String>();

                        // The sign joins channel code, app code, extra, server version, cash,
                        // product id, count, order number and app key. It uses the same cashStr
                        // that is sent as cash, so the signed and posted amounts match. Unlike the
                        // login sign, this string is hashed without URL decoding.
                        String sign = StringUtil.MD5(
                            user.getYcChannelCode() + user.getYcAppcode() + user.getYcExtra() +
                                user.getYcServerVersion() + cashStr + info.getGameProductId() +
                                info.getGameCount() +
                                info.getGameOrderNo() +
                                user.getYcAppkey());
                        params.put("prodNo", info.getGameOrderNo());

                        params.put("uid", user.getUid());
                        params.put("passport", user.getPassport());
                        params.put("shopId", info.getGameProductId());
                        params.put("num", String.valueOf(info.getGameCount()));
                        params.put("cash", cashStr);
                        // The sid here comes from getSid(), while the login and role requests read
                        // getServerID().
                        params.put("sid", rtGlobal.getGameInfo().getSid());
                        params.put("notifyUrl", info.getGameCallbackUrl());
                        // An empty callback info on the order falls back to the game info's
                        // callback info. A null one is sent as null, because "".equals(null) is
                        // false.
                        if ("".equals(info.getGameCallbackInfo())) {
                            params.put("metadata", RTGlobal.INSTANCE.getGameInfo().getCallBackInfo());
                        } else {
                            params.put("metadata", info.getGameCallbackInfo());
                        }
                        params.put("mac", Util.getDeviceImei(rtGlobal.getActivity()));
                        params.put("model", Util.getModel());
                        params.put("ext", rtGlobal.getExt(rtGlobal.getProjectInfo().getChannelCode(), params1));

                        //判断是不是GooglePlay接入渠道
                        if ("mys_googleplay".equals(rtGlobal.getProjectInfo().getChannelCode())) {
                            // This is the same channel rule as login without the jp branch:
                            // mys_googleplay sends the language name as both local and adId, and
                            // every other channel sends only the ad code.
                            params.put("local", YCSDKUserInfo.INSTANCE.getGjLanguageName());
                            params.put("adId", YCSDKUserInfo.INSTANCE.getGjLanguageName());
                        } else {
                            params.put("adId", rtGlobal.getProjectInfo().getAdCode());
                        }
                        params.put("sign", sign);

                        // The logged map includes the sign and the device identifier.
                        YCLog.i(String.format("pay request params : %s", params.toString()));

                        // Only when order creation is enabled does a network call happen; its
                        // response string is emitted unparsed.
                        if (rtGlobal.isRequestCreateOrder()) {
                        /* 创建订单（createOrder.do） */
                            customRequest("createOrder.do", params, new StringCallback() {
                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    e.printStackTrace();
                                    observableEmitter.onError(e);
                                }

                                @Override
                                public void onError(Call call, Exception e) {
                                    e.printStackTrace();
                                    observableEmitter.onError(e);
                                }

                                @Override
                                public void onResponse(String result) {
                                    observableEmitter.onNext(result);
                                }
                            });
                        } else {
                            // With order creation disabled, an empty string is emitted so the
                            // subscriber can still continue without a server order.
                            observableEmitter.onNext("");
                        }

                    } else if (YCUtil.isExec()) {
                        // When payment is not allowed, the failure reaches the listener rather
                        // than the stream, so the subscriber gets no event.
                        YCLog.i("YC", "pay fail because isContinuePay is false");
                        user.getUserListener().ycsdkPayError("");
                    }

                } else {
                    // When isExec is false, a toast shows the string resource named
                    // ycsdk_call_pay_success, and the subscriber receives nothing.
                    YCUtil.toast(rtGlobal.getActivity(), YCUtil.getString(rtGlobal.getContext(), "ycsdk_call_pay_success"));
                }

            }
        });
    }
}
