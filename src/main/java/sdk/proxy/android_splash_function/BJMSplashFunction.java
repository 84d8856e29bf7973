/*
 * Singleton that shows a timed slideshow of drawable images on top of the current Activity's
 * content view and reports start, completion and dismissal to a Listener. showSplash stores the
 * listener, init resolves image names to ids and prepares the view, and show attaches the view and
 * starts a Handler loop that advances one image per interval. The public dissmissSplash removes
 * the view directly, whatever type it is given.
 */
package sdk.proxy.android_splash_function;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratetor.proxy.utils.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

import sdk.protocol.base.RTGlobal;

public class BJMSplashFunction {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BJMSplashFunction instance = null;

    private List<Integer> listImageId = new ArrayList<>();
    private int imageIndex = 0;

    private ViewGroup rootViewGroup = null;
    private SplashView splashView = null;
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

    private float mSecond = 0;
    private Handler handler = null;

    /**
     * Shows listImageId[imageIndex] and reposts itself after mSecond seconds, truncated to
     * milliseconds. Once the index passes the last image, it sets isComplete, calls splashComplete
     * and stops posting. With two images at 1 second, the images appear at 0 and 1 s and
     * completion follows at about 2 s.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (handler != null) {

                if (imageIndex > listImageId.size() - 1) {
                    if (mListener != null) {
                        isComplete = true;
                        mListener.splashComplete();
                        handler.removeCallbacks(runnable);
                    }
                } else {

                    if (splashView != null) {
                        splashView.setSplashDrawable(listImageId.get(imageIndex));
                        imageIndex++;
                    }
                    handler.postDelayed(this, (int) (mSecond * 1000));
                }
            }
        }
    };

    private boolean isComplete = false;
    private boolean isGameCall = false;

    public static BJMSplashFunction getInstance() {
        if (instance == null) {
            synchronized (BJMSplashFunction.class) {
                if (instance == null) {
                    instance = new BJMSplashFunction();
                }
            }
        }
        return instance;
    }

    private Listener mListener;

    public void showSplash(float second, List<String> imageList, Listener listener) {
        try {
            // The listener must be set before init, because an empty image list calls
            // splashComplete on it from inside init.
            mListener = listener;
            if (init(RTGlobal.getInstance().getContext(), imageList, second)) {
                //成功初始化	
                show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The type argument is ignored, and the splash is removed immediately.
     */
    public void dissmissSplash(String type) {
        dissmissSplash();
    }

    private boolean init(Context context, List<String> value, float second) {


        int bjmSplashImage = ReflectUtil.getDrawableId(context, "bjm_splash");

        // If "bjm_splash" exists, it is appended along with bjm_splash_0, bjm_splash_1 and so on,
        // up to the first missing number; the given list itself is modified.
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

        // With nothing to show, completion is reported at once and false stops showSplash from
        // calling show.
        if (value == null || value.size() == 0) {
            mListener.splashComplete();
            return false;
        }

        handler = new Handler();
        mSecond = second;
        splashView = new SplashView(context);
        rootViewGroup = (ViewGroup) RTGlobal.getInstance().getActivity().findViewById(android.R.id.content);

        for (int i = 0; i < value.size(); i++) {

            ImageView iv = new ImageView(context);
            iv.setBackgroundColor(0);

            String imgName = value.get(i);
            // Names with no matching drawable are skipped, so the list of ids can be shorter than
            // the list of names.
            int imageId = ReflectUtil.getDrawableId(context, imgName);
            if (imageId > 0) {
                listImageId.add(imageId);
            }
        }
        return true;
    }

    private void show() {
        try {

            if (mListener != null) {
                mListener.splashStart();
            }
            // The timer is tied to attaching the view; with no content view, no image is ever
            // shown and the listener only hears splashStart.
            if (rootViewGroup != null) {
                rootViewGroup.addView(splashView, layoutParams);
                handler.post(runnable);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void dismiss() {
        dissmissSplash();
    }

    /**
     * Closes only after both a request with type "1" and completion of the slideshow, then resets
     * both flags.
     */
    private void dismiss(String type) {
        if ("1".equals(type)) {
            isGameCall = true;
        }
        if (isGameCall && isComplete) {
            isComplete = false;
            isGameCall = false;
            dissmissSplash();
        }

    }

    private void dissmissSplash() {
        try {
            // Nulling splashView after removal makes repeated calls do nothing and limits
            // mListener.dismiss to one call per attached view.
            if (rootViewGroup != null && splashView != null) {
                rootViewGroup.removeView(splashView);
                splashView = null;
                if (mListener != null) {
                    mListener.dismiss();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface Listener {
        void splashStart();

        void splashComplete();

        void dismiss();
    }


}
