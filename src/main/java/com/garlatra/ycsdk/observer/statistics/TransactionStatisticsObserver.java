/*
 * Turns each TransactionModel emitted to the observer from getObserver into a TransactionInfo and
 * reports it through RTEvent.INSTANCE.statisticsTransaction(...).exec(), but only while
 * YCUtil.isExec() is true. After the copy, user id, login platform, time, cash, currency and
 * transaction id are logged, then the report is sent. Desc, name and type are sent but never
 * logged.
 */
package com.garlatra.ycsdk.observer.statistics;

import com.garlatra.ycsdk.model.statistics.TransactionModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.statistics.TransactionInfo;
import sdk.roundtable.util.LogProxy;

/**
 * Stateless: every value comes from the emitted model, so one instance can serve many
 * transactions.
 */
public class TransactionStatisticsObserver implements IObserver<TransactionModel> {
    @Override
    public Observer<TransactionModel> getObserver() {
        return new Observer<TransactionModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TransactionModel model) {
                // When the gate is false the model is not read at all, so neither a log line nor a
                // report appears.
                if (YCUtil.isExec()) {
                    // A fresh TransactionInfo per emission; userId, cash, currency, desc, name,
                    // time, transactionId, type and loginPlatform are copied as is, with no
                    // conversion of cash or currency.
                    TransactionInfo transactionInfo = new TransactionInfo();
                    transactionInfo.setUserId(model.getUserId());
                    transactionInfo.setCash(model.getCash());
                    transactionInfo.setCurrency(model.getCurrency());
                    transactionInfo.setDesc(model.getDesc());
                    transactionInfo.setName(model.getName());
                    transactionInfo.setTime(model.getTime());
                    transactionInfo.setTransactionId(model.getTransactionId());
                    transactionInfo.setType(model.getType());
                    transactionInfo.setLoginPlatform(model.getLoginPlatform());
                    // The log reads its values back from transactionInfo, the object that is sent,
                    // rather than from the model.
                    LogProxy.i("do gms transaction:userId="+transactionInfo.getUserId()+" loginPlatform="+
                            transactionInfo.getLoginPlatform()+" time="+transactionInfo.getTime()+" cash="+transactionInfo.getCash()+
                            " currency="+transactionInfo.getCurrency()+" transId="+transactionInfo.getTransactionId()
                    );
                    // Runs last, after every setter, so the report carries the complete record.
                    RTEvent.INSTANCE.statisticsTransaction(transactionInfo).exec();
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
