/*
 * Reports a download statistic: each DownloadModel reaching the observer from getObserver triggers
 * RTEvent.INSTANCE.statisticsDownload(...).exec() with a newly built DownloadInfo, only while
 * YCUtil.isExec() is true.
 */
package com.garlatra.ycsdk.observer.statistics;

import com.garlatra.ycsdk.model.statistics.DownloadModel;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.statistics.DownloadInfo;

/**
 * Holds no state, and a fresh DownloadInfo is created for every emission, so nothing is shared
 * between reports.
 */
public class DownloadStatisticsObserver implements IObserver<DownloadModel> {
    @Override
    public Observer<DownloadModel> getObserver() {
        return new Observer<DownloadModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DownloadModel model) {
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.statisticsDownload(new DownloadInfo()).exec();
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
