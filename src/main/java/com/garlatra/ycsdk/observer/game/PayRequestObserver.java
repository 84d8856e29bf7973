/*
 * Handles the server reply to a recharge order, only when YCUtil.isExec() is true. The raw reply
 * first goes to the plugin afterRechargeRequest hook. On a success code, the order fields from obj
 * are stored in the shared pay info and the plugin pay event fires. Code 1002 shows the server
 * message as a toast, other codes are only logged, and any exception while handling the reply
 * shows the network error toast. An empty reply skips the server data and pays with the amounts
 * from the stored pay info.
 */
package com.garlatra.ycsdk.observer.game;

import com.alibaba.fastjson.JSONObject;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.StringUtil;

public class PayRequestObserver implements IObserver<String>
{
    /**
     * Source of fallback amounts. It is read when the reply has no cash, when the extra sign's
     * second part is not cn, and on the empty-reply path.
     */
    private GamePayInfo gamePayInfo=null;
    private RTEvent rtEvent=RTEvent.INSTANCE;
    private RTGlobal rtGlobal=RTGlobal.INSTANCE;

    public PayRequestObserver(GamePayInfo gamePayInfo)
    {
        this.gamePayInfo=gamePayInfo;
    }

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
                if(YCUtil.isExec())
                {
                    if(!StringUtil.isEmpty(response))
                    {
                        try
                        {
                            YCLog.i("YC","pay start");
                            // The hook runs before parsing, so it receives the raw reply even if
                            // parsing fails later.
                            rtEvent.afterRechargeRequest(response).exec();
                            Map<String,Object> kv=JSONObject.parseObject(response,Map.class);
                            Map<String,String> kvObj=(Map<String,String>)kv.get("obj");
                            Object status=kv.get("code");
                            // status is the parsed code object. If the code key is missing, the
                            // equals call throws and the catch below handles it.
                            if(status.equals(YCode.HttpCode.SUCCESS))
                            {
                                //下单成功
                                String money=kvObj.get("cash")!=null ? kvObj.get("cash") : gamePayInfo.getGameCash()+"";
                                // The extra sign is split on underscores. For a sign like "abc_cn"
                                // the money above is used; for any other second part, the foreign
                                // game cash is used.
                                String currency=RTGlobal.INSTANCE.getProjectInfo().getExtraSign().split("_")[1].equals("cn") ? money : String.valueOf(gamePayInfo.getForeignGameCash());
                                // Each missing key becomes an empty string, so neither the setters
                                // nor the pay event receive null from obj.
                                String productCount=kvObj.get("num")!=null ? kvObj.get("num") : "";
                                String extraPay=kvObj.get("ext")!=null ? String.valueOf(kvObj.get("ext")) : "";
                                String orderId=kvObj.get("orderNo")!=null ? kvObj.get("orderNo") :"";
                                String payServer=kvObj.get("payUrl")!=null ? kvObj.get("payUrl") : "";
                                String productId=kvObj.get("shopId")!=null ? kvObj.get("shopId") :"";
                                String productName=kvObj.get("shopName")!=null ? kvObj.get("shopName") : "";
                                String cash=kvObj.get("cash")!=null ? kvObj.get("cash") : "";
                                String currencyName=kvObj.get("currency")!=null ? kvObj.get("currency") : "";
                                String virAmount=kvObj.get("virAmount")!=null ? kvObj.get("virAmount") : "";
                                rtGlobal.getPayInfo().setNotifyUrl(payServer);
                                rtGlobal.getPayInfo().setCash(cash);
                                rtGlobal.getPayInfo().setCurrency(currencyName);
                                rtGlobal.getPayInfo().setVirAmount(virAmount);
                                // Unlike the empty-reply path, the second argument here is the
                                // reply's virAmount, and the reply's order id and ext are passed
                                // along.
                                rtEvent.pay(currency,virAmount,productId,productCount,productName,orderId,extraPay).exec();
                            }else if(String.valueOf(kv.get("code")).equals("1002"))
                            {
                                // msg must be present; if it is missing, toString throws and the
                                // catch shows the network error toast instead.
                                YCUtil.toast(rtGlobal.getContext(),kv.get("msg").toString());
                            }else
                            {
                                YCLog.i("YC","pay end fail");
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            // Every exception in the try block ends here, including a missing or
                            // mistyped field.
                            YCUtil.toast(rtGlobal.getContext(), YCUtil.getString(rtGlobal.getContext(),"ycsdk_network_error"));
                        }

                    }else
                    {
                        //如果response为空
                        String money=rtGlobal.getPayInfo().getGameCash()+"";
                        String currency=RTGlobal.INSTANCE.getProjectInfo().getExtraSign().split("_")[1].equals("cn") ? money : String.valueOf(gamePayInfo.getForeignGameCash());
                        rtEvent.pay(currency,currency,rtGlobal.getPayInfo().getGameProductId(),rtGlobal.getPayInfo().getGameCount()+"","","","").exec();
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
