/*
 * Handles image picking for Unity. openPicker delegates single-image selection to ImagePicker and
 * answers with a doPickImage success or fail event. openMultiPicker stores a quality and a maximum
 * edge in fields and launches ImagesSelectorActivity. onActivityResult then uses those fields to
 * compress, resize and save each pick under pic_cache on external storage, and sends
 * doMultiPickImage with the saved paths. The u3d methods fill in defaults and call these two entry
 * points.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;

import com.jalvivel.framework.Callback;
import com.jalvivel.framework.Compression;
import com.jalvivel.framework.ImagePicker;
import com.jalvivel.framework.Promise;
import com.jalvivel.multiple_images_selector.ImagesSelectorActivity;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import sdk.protocol.IImageProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;

/**
 * 图库接口中介者
 */
public class BJMImageMediator extends RTPlugin implements IImageProtocol {

    /**
     * Lets onActivityResult tell the multi-picker result apart from results that belong to
     * ImagePicker.
     */
    private final int REQUEST_CODE_MULTI_PICKER = 0x340;

    //默认90.
    private int imageQuality = 90;

    /**
     * Target longest edge in pixels. openMultiPicker sets it, 512 when blank, before the selector
     * is started, and onActivityResult divides by it.
     */
    private int maxValue = 0;

    //打开图库
    @Override
    public void openPicker(JSONObject params) {
        //options
        params.put("width",512);
        // Quality and maxEdge fall back to 90 and null only when the caller gives none.
        // Cropping is kept.
        params.put("height",512);
        // Width and height above are always forced to 512, whereas quality is only filled when
        // absent, so u3dOpenPicker's 85 survives.
        if (!params.containsKey("quality")) {
            params.put("quality",90);
        }
        if (!params.containsKey("maxEdge")) {
            params.put("maxEdge",null);
        }
        // The picker language is taken from the project info on every call.
        ImagePicker.getInstance().setLanguage(projectInfo().getLanguageName());
        ImagePicker.getInstance().openPicker(getActivity(),
                params,
                new Promise(new Callback() {
                    @Override
                    public void invoke(JSONObject data) {
                        //返回认为执行成功
                        LogUtil.i(String.format("image picker success : %s",data.toString()));
                        // The success event carries the picker data.
                        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess(
                                "doPickImage",
                                data,
                                ""
                        ).toString());
                    }
                }, new Callback() {
                    @Override
                    public void invoke(JSONObject data) {
                        // The failure data is only logged, and Unity receives a fail event with an
                        // empty message.
                        LogUtil.i(String.format("image picker fail : %s",data.toString()));
                        GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail(
                                "doPickImage",
                                ""
                        ).toString());
                    }
                }));
    }

    @Override
    public void openMultiPicker(String maxCount,String quality, boolean showCameraRequired, String value) {

        LogUtil.i(String.format("maxCount : %s quality : %s value : %s",maxCount,quality,value));

        int number;
        // A blank maxCount allows 9 images, while a non-numeric value throws before the selector
        // starts.
        if (maxCount.trim().length() == 0){
            number = 9;
        } else {
            number = Integer.valueOf(maxCount);
        }

        // Quality arrives on a 0–10 scale and is multiplied by 10, so "8" gives 80 and blank gives
        // 90.
        imageQuality = quality.trim().length() == 0 ? 90 : Integer.parseInt(quality) * 10;
        // A blank value means a 512-pixel longest edge.
        maxValue = value.trim().length() == 0 ? 512 : Integer.parseInt(value);

        Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number",number);
        intent.putExtra("selector_min_image_size",100000);
        intent.putExtra("selector_show_camera",showCameraRequired);
        ImagePicker.getInstance().setLanguage(projectInfo().getLanguageName());
        // The result comes back through onActivityResult with REQUEST_CODE_MULTI_PICKER, and it
        // reads imageQuality and maxValue as they are at that moment.
        getActivity().startActivityForResult(intent,REQUEST_CODE_MULTI_PICKER);
    }

    /**
     * 处理返回回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to ImagePicker. A multi-picker result other than RESULT_OK
        // sends a fail event.
        if (requestCode != REQUEST_CODE_MULTI_PICKER) {
            ImagePicker.onActivityResult(getActivity(),requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK) {
            try {
                List<String> listPics = new ArrayList<>();
                // A null data intent or a missing extra throws here and is caught below, which
                // sends the fail event.
                List<String> results = data.getStringArrayListExtra("selector_results");
                for (String result : results) {
                    Compression comp = new Compression();
                    JSONObject compressOptions = new JSONObject();
                    compressOptions.put("quality",imageQuality);
                    // Each picked file is first compressed at imageQuality, and all later steps
                    // read the compressed copy.
                    File compressorResult = comp.compressImage(getActivity(),compressOptions, result);
                    String tmpImgPath = compressorResult.getPath();
                    // Throws for a file that cannot be decoded. The catch below then drops the
                    // whole batch and sends a fail event to Unity.
                    BitmapFactory.Options opt = validateImage(tmpImgPath);
                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(tmpImgPath, opt);
                    opt.inDither = false;
                    opt.inPurgeable = true;
                    opt.inInputShareable = true;
                    opt.inTempStorage = new byte[12 * 1024];
                    opt.inJustDecodeBounds = false;
                    // Integer division gives a coarse subsample. For a 3000×2000 image with
                    // maxValue 512, 3000/512 = 5, which Android rounds down to a power of two (4),
                    // decoding 750×500. An image smaller than maxValue gives 0, which decodes at
                    // full size.
                    opt.inSampleSize = Math.max(opt.outWidth, opt.outHeight) / maxValue;
                    Bitmap bm = BitmapFactory.decodeFile(tmpImgPath,opt);
                    int oldWidth = bm.getWidth();
                    int oldHeight = bm.getHeight();
                    float scale;
                    // Scales so that the longer edge becomes exactly maxValue. The 750×500 image
                    // gets 512/750 ≈ 0.683, giving 512×341, and a 400×300 image is enlarged by
                    // 1.28 to 512×384.
                    if (oldWidth > oldHeight) {
                        scale = (float) maxValue / oldWidth;
                    } else {
                        scale = (float) maxValue / oldHeight;
                    }

                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    bm = Bitmap.createBitmap(bm, 0, 0, oldWidth, oldHeight, matrix, true);

                    File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache");

                    // pic_cache is created once under the external storage root if it is missing.
                    if (!folder.exists()) {
                        new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache").mkdir();
                    }

                    // The extension, including the dot, is copied from the compressed file's path.
                    // A path with no dot makes substring throw, and the batch then fails.
                    String prefix = tmpImgPath.substring(tmpImgPath.lastIndexOf("."), tmpImgPath.length());

                    // Names are unique per millisecond, using the System.currentTimeMillis value.
                    String fileName = "hwy_pic_" + System.currentTimeMillis() + prefix;

                    File myCaptureFile = new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache", fileName);
                    FileOutputStream fos = new FileOutputStream(myCaptureFile);
                    bm.compress(Bitmap.CompressFormat.JPEG, imageQuality, fos);
                    fos.flush();
                    fos.close();
                    if (!bm.isRecycled()) {
                        bm.recycle();
                    }
                    listPics.add((Environment.getExternalStorageDirectory() + File.separator + "pic_cache" + File.separator + fileName));
                }
                JSONObject data1 = new JSONObject();
                JSONObject obj = new JSONObject();
                StringBuilder sb = new StringBuilder();
                for (String str : listPics) {
                    // Every path, including the last, is followed by "|", so two picks give
                    // "a.jpg|b.jpg|".
                    sb.append(str).append("|");
                }
                obj.put("path", sb.toString());

                // The success payload is built by hand with code "100" and passed to createEvent
                // rather than createEventWithSuccess.
                data1.put("code", "100");
                data1.put("obj", obj);
                data1.put("msg", "");

                GameProxyUtil.callUnity(GameProxyUtil.createEvent("doMultiPickImage", data1).toString());
            } catch (Exception e) {
                e.printStackTrace();
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail(
                        "doMultiPickImage",
                        ""
                ).toString());
            }
        } else {
            // A cancelled or otherwise non-OK selector result also sends the fail event.
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail(
                    "doMultiPickImage",
                    ""
            ).toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed to ImagePicker, which may need them to continue opening
        // the picker or camera.
        ImagePicker.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    //-------------------------------u3d------------------------------------//

    public void u3dOpenPicker(){
        // Opens the single picker without cropping at quality 85 with a 1024 maxEdge. openPicker
        // still forces width and height to 512.
        JSONObject options = new JSONObject();
        options.put("quality",85);
        options.put("cropping",false);
        options.put("maxEdge",1024);
        openPicker(options);
    }

    public void u3dOpenPickerWithCrop(){
        // Same as u3dOpenPicker except that cropping is requested.
        JSONObject options = new JSONObject();
        options.put("quality",85);
        options.put("cropping",true);
        options.put("maxEdge",1024);
        openPicker(options);
    }

    public void u3dOpenMultiPicker(Params params){
        String maxCount = params.getString("maxCount");
        // Quality is given on a 0–100 scale and reduced to tenths with integer division, so 85
        // becomes "8" and later 80. A missing or non-numeric value throws here.
        String quality = String.valueOf(Integer.parseInt(params.getString("quality")) / 10);
        String value = params.getString("value");
        openMultiPicker(maxCount,quality,false,value);
    }


    /**
     * Decodes only the bounds, so no pixels are loaded. It throws when the MIME type is unknown or
     * either dimension is 0, and otherwise returns the options already holding outWidth and
     * outHeight.
     */
    private BitmapFactory.Options validateImage(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        if (options.outMimeType == null || options.outWidth == 0 || options.outHeight == 0) {
            throw new Exception("Invalid image selected");
        }
        return options;
    }
}
