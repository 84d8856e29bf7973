/*
 * Forwards a request to open the certification view to the plugin layer. The context and force
 * flag given to the constructor are held until the observable emits, and the emitted value itself
 * is never read. Nothing happens when YCUtil.isExec() is false, and errors and completion are
 * ignored.
 */
package com.garlatra.ycsdk.observer.game;

import android.content.Context;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class OpenCertificationViewObserver implements IObserver
{
    private Context context=null;
    /**
     * Passed through unchanged as text; which values it accepts is decided by the event handler,
     * not here.
     */
    private String isForce="";

    public OpenCertificationViewObserver(Context context,String isForce)
    {
        this.context=context;
        this.isForce=isForce;
    }

    @Override
    public Observer getObserver()
    {
        return new Observer()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(Object o)
            {
                if(YCUtil.isExec()){
                    YCLog.i("YC","openCertificationView start");
                    RTEvent.INSTANCE.openCertificationView(context,isForce).exec();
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
