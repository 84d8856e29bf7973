/*
 * Opens image pickers for the host and returns the chosen images through callbacks. openPicker
 * overwrites the caller's options with a fixed size of 512x512 and quality 90, then hands the
 * request to ImagePicker and relays its success or failure JSON. openMultiPicker stores quality,
 * maximum edge and callback in fields and starts a selector activity. onActivityResult later uses
 * those fields for that request code: it compresses, decodes, scales and writes each image as JPEG
 * into the picture cache directory, then returns the list of paths. All other activity results and
 * every permission result are passed to ImagePicker.
 */
package sdk.proxy.android_image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.alibaba.fastjson.JSONObject;

import com.jalvivel.framework.Callback;
import com.jalvivel.framework.Compression;
import com.jalvivel.framework.ImagePicker;
import com.jalvivel.framework.Promise;
import com.jalvivel.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTImagePort;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.Constant;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * 功能：图片选择裁切，旋转，裁剪等处理
 */

public class BJMProxyImageSdkLibMediator extends RTPlugin implements IRTImagePort {
    //多图选择，回调
    private final int REQUEST_CODE_MULTI_PICKER = 832;
    /**
     * JPEG quality from 0 to 100, used both for compression and for the final write.
     * openMultiPicker sets it to the given quality times 10, so "8" gives 80.
     */
    private int imageQuality = 90;
    /**
     * Holds the callback of the latest openMultiPicker call. A second call before the first result
     * arrives replaces it, and only the newer callback is answered.
     */
    private ICommonCallBack mCallback = null;
    //图片最大边
    private int maxValue = 0;

    @Override
    public void init(Params params) {

        initSuccess(params);
    }

    @Override
    public void openPicker(final Activity activity, final JSONObject options, final ICommonCallBack callBack) {
        // These puts change the caller's JSONObject itself, so any width, height, quality or
        // maxEdge the caller set is replaced.
        options.put("width", 512);

        options.put("height", 512);

        options.put("quality", 90);

        options.put("maxEdge", null);


        // The picker language comes from the project info and is set before each open.
        ImagePicker.getInstance().setLanguage(getProjectInfo().getLanguageName());

        ImagePicker.getInstance().openPicker(activity, options, new Promise(new Callback() {
            @Override
            public void invoke(final JSONObject first) {
                LogProxy.i(String.format("image picker success : %s", first.toJSONString()));
                callBack.success(first);
            }
        }, new Callback() {
            @Override
            public void invoke(final JSONObject first) {
                LogProxy.i(String.format("image picker fail : %s", first.toJSONString()));
                callBack.fail(first);
            }
        }));
    }

    /**
     * 打开多图片选择器
     *
     * @param activity activity
     * @param maxCount 最大选择数
     * @param quality  压缩质量（乘以10）
     * @param camera   是否需要拍照
     * @param value    最大边
     * @param callback 回调列表
     */
    @Override
    public void openMultiPicker(final Activity activity, String maxCount,
                                final String quality, boolean camera,
                                String value, ICommonCallBack callback) {
        //最大图片数
        LogProxy.i(String.format("maxCount : %s quality : %s value : %s", maxCount, quality, value));
        // A blank count means 9 images; otherwise the text is parsed and throws on non-numeric
        // input. The same rule gives a default of 90 for quality and 512 for the maximum edge.
        int selectCount = maxCount.trim().length() == 0 ? 9 : Integer.valueOf(maxCount);
        //压缩后的质量
        imageQuality = quality.trim().length() == 0 ? 90 : Integer.parseInt(quality) * 10;
        //回调列表
        mCallback = callback;
        //图片最大长度
        maxValue = value.trim().length() == 0 ? 512 : Integer.parseInt(value);
        Intent intent = new Intent(activity, ImagesSelectorActivity.class);

        // These extras configure ImagesSelectorActivity: the maximum number of picks, a minimum
        // image size of 100000, and whether to show the camera.
        intent.putExtra("selector_max_image_number", selectCount);
        // Min image size
        intent.putExtra("selector_min_image_size", 100000);
        // Show camera or not
        intent.putExtra("selector_show_camera", camera);

        ImagePicker.getInstance().setLanguage(getProjectInfo().getLanguageName());
        // The result returns through onActivityResult with REQUEST_CODE_MULTI_PICKER, where the
        // stored quality, maxValue and mCallback are read.
        activity.startActivityForResult(intent, REQUEST_CODE_MULTI_PICKER);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled here. Every other code goes to ImagePicker. A
        // cancelled selection reports a failure.
        if (requestCode == REQUEST_CODE_MULTI_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // If any image fails, the catch prints the error and reports a failure, even
                    // for images already written.
                    List<String> listPics = new ArrayList<String>();
                    //返回图片路径
                    List<String> results = data.getStringArrayListExtra("selector_results");
                    for (String result : results) {
                        //压缩到指定质量
                        Compression comp = new Compression();

                        JSONObject optCompression = new JSONObject();

                        optCompression.put("quality", imageQuality);

                        // The first pass only compresses to imageQuality; resizing happens on the
                        // compressed file below.
                        File compressFile = comp.compressImage(getActivity(), optCompression, result);
                        String afterImagePath = compressFile.getPath();

                        //重新解析文件，降低比例到最大边长
                        BitmapFactory.Options displayOption = validateImage(afterImagePath);
                        // validateImage already read the bounds. inSampleSize reduces the decoded
                        // bitmap before scaling, rounded down so its longer side stays at least
                        // maxValue.
                        displayOption.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(afterImagePath, displayOption);
                        displayOption.inDither = false;
                        displayOption.inPurgeable = true;
                        displayOption.inInputShareable = true;
                        displayOption.inTempStorage = new byte[12 * 1024];
                        displayOption.inJustDecodeBounds = false;
                        // For a 3000x2000 image and maxValue 512 this gives 3000 / 512 = 5, so the
                        // decode is about 600x400. An image whose longer side is under maxValue
                        // gives 0, which the decoder treats as 1. A maxValue of 0 makes this
                        // division throw.
                        displayOption.inSampleSize = Math.max(displayOption.outWidth, displayOption.outHeight) / maxValue;
                        Bitmap bmp = BitmapFactory.decodeFile(afterImagePath,
                                displayOption);
                        // 取得图片
                        //计算按比例进行缩放
                        //图片自适应, 以宽或高为基准
                        //图宽度
                        int width = bmp.getWidth();
                        //图高度
                        int height = bmp.getHeight();
                        float scaleWidth;
                        float scaleHeight;
                        // The longer side is scaled to exactly maxValue and the shorter side keeps
                        // the aspect ratio; with equal sides the height is used. For 600x400 and
                        // 512 the factor is 0.853, giving 512x341. A smaller image is scaled up,
                        // so 300 wide becomes 512.
                        if (width > height) {
                            scaleWidth = ((float) maxValue) / width;
                            scaleHeight = scaleWidth;
                        } else {
                            scaleWidth = ((float) maxValue) / height;
                            scaleHeight = scaleWidth;
                        }
                        // 取得想要缩放的matrix参数
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);
                        bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
                        // mkdir creates only the last directory of PIC_CACHE_PATH, so its parent
                        // must already exist or the write below fails.
                        if (!new File(Constant.PIC_CACHE_PATH).exists()) {
                            new File(Constant.PIC_CACHE_PATH).mkdir();
                        }
                        //结果文件名
                        // The suffix is copied from the compressed file, but the content is always
                        // JPEG. A path with no dot makes substring throw.
                        String suffix = afterImagePath
                                .substring(afterImagePath.lastIndexOf("."), afterImagePath.length());
                        // File names are built from the current time in milliseconds plus the
                        // source suffix.
                        String outputPath = "hwy_pic_" + System.currentTimeMillis()
                                + suffix;

                        File out = new File(Constant.PIC_CACHE_PATH, outputPath);
                        FileOutputStream fos = new FileOutputStream(out);
                        // The scaled bitmap is written at the same imageQuality used in the
                        // compression step.
                        bmp.compress(Bitmap.CompressFormat.JPEG, imageQuality, fos);
                        fos.flush();
                        fos.close();
                        //清空
                        if (!bmp.isRecycled()) {
                            // The bitmap is recycled only after it has been written and the stream
                            // closed.
                            bmp.recycle();
                        }
                        // Each entry is the full cache path, in the same order as the selector
                        // results.
                        listPics.add(Constant.PIC_CACHE_PATH + File.separator
                                + outputPath);
                    }
                    //回调
                    if (mCallback != null) {
                        mCallback.success(listPics);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mCallback != null) {
                        JSONObject error = new JSONObject();
                        // The failure JSON carries only the exception message, which can be null.
                        error.put("message", e.getMessage());
                        mCallback.fail(error);
                    }
                }
            } else if (mCallback != null) {
                // A cancelled or failed selection calls fail() with no argument, unlike the catch
                // above, which passes an error object.
                mCallback.fail();
            }
        } else
            ImagePicker.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are always forwarded to ImagePicker after the base class has handled
        // them.
        ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*
     * 文件尺寸缩放
     * **/
    private int calculateInSampleSize(BitmapFactory.Options options, int n) {
        // Raw height and width of image
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;
        int inSampleSize = 1;
        // 缩放的比例（缩放是很难按准备的比例进行缩放的，目前我只发现只能缩放原来的1/n）
        if (realWidth > realHeight) {// 当实际宽度大于实际高度时，按实际宽度计算比例
            // The longer side divided by n, rounded to the nearest whole number: 3000 / 512 = 5.86
            // gives 6.
            inSampleSize = Math.round((float) realWidth / n);
        } else {// 当实际宽度小于实际高度时，按实际高度计算比例
            inSampleSize = Math.round((float) realHeight / n);
        }
        return inSampleSize;
    }

    /**
     * Reads only the image bounds. It throws when the file cannot be decoded as an image, meaning
     * no MIME type or a zero width or height. The returned options still have inJustDecodeBounds
     * set to true.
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
