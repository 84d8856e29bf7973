/*
 * Callback for multi-image picking: file paths on success, nothing on failure.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import java.util.List;

/**
 * @Description: 多图选择回调
 */
public interface IImagePickCallback {

    void onSuccss(List<String> imagePaths);

    void onFail();

}
