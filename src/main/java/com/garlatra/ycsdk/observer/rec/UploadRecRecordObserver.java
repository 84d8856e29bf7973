/*
 * Uploads a recorded file and relays the result. On each emitted item, while YCUtil.isExec() is
 * true, the observer from getObserver first registers an IRecCallback on RTGlobal.INSTANCE and
 * then runs RTEvent.INSTANCE.uploadRecRecord(uploadUrl, nativePath).exec(). The registered
 * callback forwards code, handle and vid unchanged to the IYCSDKRecCallback given to the
 * constructor.
 */
package com.garlatra.ycsdk.observer.rec;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKRecCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IRecCallback;

public class UploadRecRecordObserver implements IObserver {

    /**
     * 上传录制文件观察者
     */

    private String uploadUrl;
    private String nativePath;
    /**
     * Receives the upload result; it must be non-null, because the forwarding call dereferences it
     * with no check.
     */
    private IYCSDKRecCallback callback;
    public UploadRecRecordObserver(String uploadUrl, String nativePath, IYCSDKRecCallback callback) {
        this.uploadUrl = uploadUrl;
        this.nativePath = nativePath;
        this.callback = callback;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    // Registered before exec() so that a result reported during or after the
                    // upload reaches this callback.
                    RTGlobal.INSTANCE.setRecCallback(new IRecCallback() {
                        @Override
                        public void uploadCallback(int code, String handle, String vid) {
                            UploadRecRecordObserver.this.callback.uploadCallback(code,handle,vid);
                        }
                    });
                    RTEvent.INSTANCE.uploadRecRecord(uploadUrl,nativePath).exec();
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
