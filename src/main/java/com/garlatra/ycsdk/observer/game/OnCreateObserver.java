/*
 * Runs the SDK's part of the host activity's creation, when YCUtil.isExec() allows it. It stores
 * the activity in RTGlobal, starts EmptyActivity, and then fires the plugin onCreate event. The
 * activity is stored before the event fires, so handlers of that event can read it from RTGlobal.
 */
package com.garlatra.ycsdk.observer.game;

import android.app.Activity;
import android.content.Intent;

import com.garlatra.ycsdk.activity.EmptyActivity;
import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;

public class OnCreateObserver implements IObserver<Activity>
{
    @Override
    public Observer<Activity> getObserver()
    {
        return new Observer<Activity>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(Activity activity)
            {
                if(YCUtil.isExec())
                {
                    YCLog.i("YC","do onCreate plugin name");
                    RTGlobal.INSTANCE.setActivity(activity);
                    //创建中途页
                    Intent intent=new Intent(RTGlobal.INSTANCE.getContext(),EmptyActivity.class);
                    RTGlobal.INSTANCE.getContext().startActivity(intent);
                    //通知插件onCreate
                    RTEvent.INSTANCE.onCreate().exec();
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
