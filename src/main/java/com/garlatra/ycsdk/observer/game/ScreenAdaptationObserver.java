/*
 * Puts an activity's decor view into fullscreen when the observer receives any item. onNext
 * measures the default display, divides height by width, and picks system UI flags from that ratio
 * and the Android API level. A null activity makes it a no-op.
 */
package com.garlatra.ycsdk.observer.game;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.garlatra.ycsdk.observer.base.IObserver;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ScreenAdaptationObserver implements IObserver {
    private Activity activity;

    public ScreenAdaptationObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                if (activity == null)    return;

                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The ratio uses pixel counts at the moment of the call, so orientation matters: a
                // 2160x1080 portrait screen gives 2.0, but the same screen in landscape gives 0.5.
                float deviceRate = ((float) dm.heightPixels) / dm.widthPixels;

                View v = activity.getWindow().getDecorView();
                // Screens taller than 1.8 only hide the status bar. A 1920x1080 portrait screen
                // (about 1.78) falls to the else branch and also hides navigation.
                if (deviceRate > 1.8) {
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } else {

                    // API levels 12 to 18 get hide-navigation plus fullscreen. Level 19 and above
                    // add immersive sticky, so the bars hide again after a swipe reveals them.
                    // Level 11 and below get no change.
                    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    } else if (Build.VERSION.SDK_INT >= 19) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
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
