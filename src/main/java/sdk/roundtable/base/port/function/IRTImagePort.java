package sdk.roundtable.base.port.function;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import sdk.roundtable.listener.ICommonCallBack;

/**
 * Picking (and cropping) photos from the gallery or camera.
 */
public interface IRTImagePort {
    void openPicker(Activity activity, JSONObject options, ICommonCallBack callBack);

    void openMultiPicker(Activity activity, String maxCount, String quality, boolean camera, String value, ICommonCallBack callBack);
}
