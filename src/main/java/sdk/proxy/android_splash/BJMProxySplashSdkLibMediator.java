/*
 * Plugin that plays a splash slideshow over the current Activity's content view. showSplash
 * gathers drawable names, init resolves them to resource ids, and show attaches a SplashView and
 * starts a Handler loop that swaps one image per interval and reports splashComplete after the
 * last one. Closing goes through dissmissSplash, which either removes the view at once or waits
 * until the game has asked with type "1" and the slideshow has also finished. Callbacks report
 * start, completion and dismissal.
 */
package sdk.proxy.android_splash;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import sdk.proxy.android_splash_function.SplashView;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTSplashFunctionPort;
import sdk.roundtable.listener.ISplashCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.ReflectUtil;

public class BJMProxySplashSdkLibMediator extends RTPlugin implements IRTSplashFunctionPort {

    private ISplashCallback mCallback = null;

    /**
     * Resource ids in display order; imageIndex points at the next one to show.
     */
    private List<Integer> listImageId = new ArrayList<>();
    private int imageIndex = 0;

    private ViewGroup rootViewGroup = null;
    private SplashView splashView = null;
    /**
     * A size of -1 in both directions is MATCH_PARENT, so the splash covers the whole content
     * area.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

    private float mSecond = 0;
    private Handler handler = null;

    /**
     * Each tick shows the next image and schedules itself again after mSecond seconds; the tick
     * after the last image sets isComplete and reports completion. Example: three images at 2.0
     * seconds appear at 0, 2 and 4 s, and completion comes at about 6 s.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (handler != null) {

                if (imageIndex > listImageId.size() - 1) {
                    if (mCallback != null) {
                        isComplete = true;
                        mCallback.splashComplete();
                        handler.removeCallbacks(runnable);
                    }
                } else {

                    if (splashView != null) {
                        splashView.setSplashDrawable(listImageId.get(imageIndex));
                        imageIndex++;
                    }
                    // The float seconds value becomes whole milliseconds by truncation, so 1.5
                    // gives 1500.
                    handler.postDelayed(this, (int) (mSecond * 1000));
                }
            }
        }
    };

    private boolean isComplete = false;
    private boolean isGameCall = false;
    private boolean isShow = false;

    @Override
    public void init(Params params) {
        // The plugin does no setup of its own and reports itself ready right away.
        initSuccess(params);
    }

    @Override
    public void showSplash(ArrayList<String> arrayList, float second, ISplashCallback callback) {
        try {
            if (init(getContext(), arrayList, second, callback)) {
                //成功初始化	
                isShow = true;
                show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dissmissSplash(String type) {
        // A blank type closes immediately; any other value goes through the two-condition gate in
        // dismiss(String).
        if (type.trim().length() == 0) {
            dismiss();
        } else {
            dismiss(type);
        }
    }

    private boolean init(Context context, ArrayList<String> value, float second, ISplashCallback callback) {


        int bjmSplashImage = ReflectUtil.getDrawableId(context, "bjm_splash");

        // When a drawable named "bjm_splash" exists, it and a numbered run bjm_splash_0,
        // bjm_splash_1, ... are appended to the caller's list. The run stops at the first missing
        // number, so with _0 and _1 present and _2 absent, three names are added.
        if (bjmSplashImage > 0) {
            if (value == null) {
                value = new ArrayList<String>();
            }

            value.add("bjm_splash");

            int index = 0;
            while (true) {
                int id2 = ReflectUtil.getDrawableId(context, "bjm_splash_" + index);
                if (id2 > 0) {
                    value.add("bjm_splash_" + index);
                    index++;
                } else {
                    break;
                }
            }
        }

        // With no images, the callback gets splashComplete straight away, and returning false
        // keeps showSplash from attaching a view.
        if (value == null || value.size() == 0) {
            LogProxy.i("Roundtable", "The splash imageList length is zero");
            callback.splashComplete();
            return false;
        }

        for (int i = 0; i < value.size(); i++) {
            LogProxy.i("Roundtable", "splash collection : " + value.get(i));
        }

        handler = new Handler();
        mSecond = second;
        mCallback = callback;
        splashView = new SplashView(context);
        rootViewGroup = (ViewGroup) RTGlobal.INSTANCE.getActivity().findViewById(android.R.id.content);

        for (int i = 0; i < value.size(); i++) {

            ImageView iv = new ImageView(context);
            iv.setBackgroundColor(0);

            String imgName = value.get(i);
            // Names that do not resolve to a drawable are dropped, so the slideshow may have fewer
            // images than names listed.
            int imageId = ReflectUtil.getDrawableId(context, imgName);
            if (imageId > 0) {
                listImageId.add(imageId);
            }
        }
        return true;
    }

    private void show() {

        try {
            if (mCallback != null) {
                mCallback.splashStart();
            }

            if (rootViewGroup != null) {
                rootViewGroup.addView(splashView, layoutParams);
                // The loop starts only once the view is attached. Without a content view, neither
                // the view nor the timer starts, though splashStart has already been reported.
                handler.post(runnable);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void dismiss() {
        dissmissSplash();
    }

    /**
     * Type "1" records that the game asked to close; the splash is removed only when the slideshow
     * has also completed. Completion alone does not close it, so a call that arrives before the
     * end only sets the flag, and a later call is needed.
     */
    public void dismiss(String type) {
        if ("1".equals(type)) {
            isGameCall = true;
        }
        if (isGameCall && isComplete) {
            LogProxy.i("Roundtable", "2个条件同时满足, 闪屏关闭");
            isComplete = false;
            isGameCall = false;
            dissmissSplash();
        } else {
            LogProxy.i("Roundtable", "关闭闪屏条件不满足,暂不关闭闪屏 -- 游戏是否调用:" + isGameCall + " 闪屏是否播放完:" + isComplete);
        }

    }

    /**
     * Clearing splashView makes a second call a no-op, so dismiss reaches the callback at most
     * once per shown splash.
     */
    private void dissmissSplash() {
        try {
            if (rootViewGroup != null && splashView != null) {
                rootViewGroup.removeView(splashView);
                splashView = null;
                isShow = false;
                if (mCallback != null) {
                    mCallback.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
