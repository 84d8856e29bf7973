/*
 * RelativeLayout that inflates a layout holding two ImageViews, one for a centered image and one
 * for a stretched image, and draws each splash frame into whichever of them is visible. setType
 * switches between the two modes, and setSplashDrawable decodes a drawable resource and hands it
 * to the visible view.
 */
package sdk.proxy.android_splash_function;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dratetor.proxy.utils.ReflectUtil;

public class SplashView extends RelativeLayout {
    private ImageView ivSplash;
    private ImageView ivSplashFill = null;

    private final int SPLASH_CENTER = 0x00;
    private final int SPLASH_FILL_XY = 0x01;

    public SplashView(Context context) {
        super(context);

        init(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {

        // Layout and view ids are looked up by name at runtime, so the layout must define
        // iv_rt_splash and iv_rt_splash_fill, or later calls on the image views fail.
        LayoutInflater.from(context).inflate(ReflectUtil.getLayoutId(context, "layout_ft_splash"), this);
        ivSplash = (ImageView) findViewById(ReflectUtil.getViewId(context, "iv_rt_splash"));
        ivSplashFill = (ImageView) findViewById(ReflectUtil.getViewId(context, "iv_rt_splash_fill"));
    }

    /**
     * Only 0 (centered) and 1 (fill) change anything; other values leave visibility as it was.
     */
    public void setType(int type) {
        if (type == SPLASH_CENTER) {
            ivSplash.setVisibility(VISIBLE);
            ivSplashFill.setVisibility(GONE);
        } else if (type == SPLASH_FILL_XY) {
            ivSplash.setVisibility(GONE);
            ivSplashFill.setVisibility(VISIBLE);
        }
    }

    public void setSplashDrawable(int id) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Setting the source and target densities equal decodes the bitmap at its pixel size with
        // no density scaling, whichever drawable folder it came from.
        options.inDensity = 320;
        options.inTargetDensity = 320;
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), id, options);

        // If neither image view is visible, the decoded bitmap is not shown anywhere.
        if (ivSplash.getVisibility() == VISIBLE) {
            ivSplash.setImageBitmap(bitmap);
        } else if (ivSplashFill.getVisibility() == VISIBLE) {
            ivSplashFill.setImageBitmap(bitmap);
        }

    }
}
