/*
 * Runs one image request at a time through a single shared instance. openPicker stores the
 * activity, options and promise, then either asks for the read-images permission or opens the
 * gallery. The host forwards results to the static hooks, which act only on this class's request
 * codes and only while a promise waits. A picked Uri is copied into the cache, optionally cropped,
 * then compressed, measured and reported. Every outcome passes through finish, which clears the
 * promise and deletes the temporary copies, so each request is answered once.
 */
package com.jalvivel.framework;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Single image picker: asks for the storage read permission, opens the system gallery
 * (ACTION_PICK, else ACTION_GET_CONTENT), crops through the system crop activity when the options
 * ask "cropping" (and one is installed), then compresses the image (see {@link Compression}) and
 * resolves the promise with {"path", "width", "height", "mime", "size"} of the new JPEG file.
 * The host activity passes its activity and permission results on to the static hooks.
 */
public class ImagePicker {

    private static final String TAG = "ImagePicker";
    /**
     * Three distinct request codes let the static hooks ignore results meant for other callers.
     */
    private static final int PICKER_REQUEST = 61110;
    private static final int CROP_REQUEST = 61111;
    private static final int PERMISSION_REQUEST = 61112;

    private static final ImagePicker instance = new ImagePicker();

    private String language = "";
    //当前请求
    private Activity activity;
    private JSONObject options;
    /**
     * Non-null only while a request waits for its answer; the hooks check it to see whether
     * anything is pending.
     */
    private Promise promise;
    /**
     * Both temporary files live in the cache only until finish deletes them.
     */
    private File pickedFile;
    private File cropFile;

    public static ImagePicker getInstance() {
        return instance;
    }

    /**
     * Language of the picker's texts: strings named "<language>_<name>" win over "<name>".
     */
    public void setLanguage(String language) {
        this.language = language == null ? "" : language;
    }

    public String getString(Context context, String name, Object... args) {
        String packageName = context.getPackageName();
        // Example: language "en" and name "cancel" try en_cancel, then cancel; if neither exists,
        // the name itself is returned without formatting.
        int id = context.getResources().getIdentifier(language + "_" + name, "string", packageName);
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "string", packageName);
        }
        return id == 0 ? name : context.getString(id, args);
    }

    /**
     * The permission reading the device's images needs on this Android version.
     */
    public static String readImagesPermission() {
        // From API 33 on, images are read under READ_MEDIA_IMAGES instead of the storage read
        // permission.
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Options: "cropping" (boolean), "width" / "height" (crop size and largest size kept),
     * "quality" (0..100). A new request replaces one still waiting.
     */
    public void openPicker(Activity activity, JSONObject options, Promise promise) {
        this.activity = activity;
        this.options = options;
        this.promise = promise;
        // Runtime permissions start at API 23; below that the install-time grant suffices and the
        // gallery opens at once.
        if (Build.VERSION.SDK_INT >= 23
                && activity.checkSelfPermission(readImagesPermission()) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{readImagesPermission()}, PERMISSION_REQUEST);
        } else {
            startPicker();
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST || instance.promise == null) {
            return;
        }
        // Only the first entry is checked because exactly one permission was asked for; an empty
        // array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            instance.startPicker();
        } else {
            instance.reject("E_PERMISSION_MISSING", "Required permission missing");
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if ((requestCode == PICKER_REQUEST || requestCode == CROP_REQUEST) && instance.promise != null) {
            // A null activity falls back to the one stored by openPicker.
            instance.onResult(activity == null ? instance.activity : activity, requestCode, resultCode, data);
        }
    }

    private void startPicker() {
        // ACTION_PICK on the external images collection is tried first, and GET_CONTENT with
        // CATEGORY_OPENABLE is the fallback, so the returned Uri can be opened as a stream.
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, PICKER_REQUEST);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(content, PICKER_REQUEST);
            } catch (ActivityNotFoundException e2) {
                // With neither kind of app present, the request ends at once with a rejection.
                reject("E_NO_IMAGE_PICKER", "No gallery app found");
            }
        }
    }

    private void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Any non-OK result, from the gallery or from the crop, ends the request as cancelled and
        // deletes a copy already made.
        if (resultCode != Activity.RESULT_OK) {
            reject("E_PICKER_CANCELLED", "User cancelled image selection");
            return;
        }
        try {
            if (requestCode == PICKER_REQUEST) {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    throw new IOException("No image data found");
                }
                // Copying first lets cropping and compression work on a plain file path in the
                // app's cache.
                pickedFile = copy(activity, uri);
                // When the crop starts, the answer waits for CROP_REQUEST; when no crop activity
                // exists, the uncropped copy is used.
                if (options.getBooleanValue("cropping") && startCrop(activity)) {
                    return;
                }
                resolve(activity, pickedFile);
            } else {
                //有的裁剪程序不写输出文件，只返回小图
                Object small = data == null ? null : data.getParcelableExtra("data");
                // A non-empty cropFile means the cropper wrote its output, which is kept.
                // Otherwise the small bitmap is saved as PNG into the .jpg-named file; Compression
                // decodes by content, so the name does not matter.
                if (cropFile.length() == 0 && small instanceof Bitmap) {
                    OutputStream out = new FileOutputStream(cropFile);
                    ((Bitmap) small).compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                }
                resolve(activity, cropFile);
            }
        } catch (Exception e) {
            // Every failure, IO or runtime, becomes one rejection code carrying the exception's
            // message.
            Log.e(TAG, "image picker failed", e);
            reject("E_NO_IMAGE_DATA_FOUND", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Starts the system crop activity on the picked copy, writing to cropFile through this app's
     * FileProvider. False when there is no crop activity (the image is then taken uncropped).
     */
    private boolean startCrop(Activity activity) {
        // Placing the output next to the copy keeps it in the cache folder, where finish deletes
        // both.
        cropFile = new File(pickedFile.getParentFile(), "crop_" + System.currentTimeMillis() + ".jpg");
        int width = options.getIntValue("width");
        int height = options.getIntValue("height");
        try {
            // The authority must name a FileProvider whose paths cover the cache folder;
            // getUriForFile throws IllegalArgumentException for a file outside them, which is
            // caught below.
            String authority = activity.getPackageName() + ".imagepicker.provider";
            Uri input = FileProvider.getUriForFile(activity, authority, pickedFile);
            Uri output = FileProvider.getUriForFile(activity, authority, cropFile);
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(input, "image/*");
            crop.putExtra("crop", "true");
            // Aspect and output size are set only when both are positive; otherwise the user crops
            // freely at the cropper's own size.
            if (width > 0 && height > 0) {
                crop.putExtra("aspectX", width);
                crop.putExtra("aspectY", height);
                crop.putExtra("outputX", width);
                crop.putExtra("outputY", height);
                crop.putExtra("scale", true);
            }
            crop.putExtra(MediaStore.EXTRA_OUTPUT, output);
            crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // The ClipData carries the output Uri so that the grant flags also cover it, not only
            // the data Uri.
            crop.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(crop, CROP_REQUEST);
            return true;
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Log.w(TAG, "no crop : " + e);
            cropFile = null;
            return false;
        }
    }

    private void resolve(Activity activity, File source) throws IOException {
        // Compression writes a new JPEG that is kept for the caller, while finish deletes the
        // source copies.
        File image = new Compression().compressImage(activity, options, source.getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Measuring the written file reports the final size, after scaling and rotation.
        BitmapFactory.decodeFile(image.getPath(), bounds);
        JSONObject result = new JSONObject();
        result.put("path", image.getAbsolutePath());
        result.put("width", bounds.outWidth);
        result.put("height", bounds.outHeight);
        result.put("mime", "image/jpeg");
        result.put("size", image.length());
        // finish runs before resolve, so the request is already cleared even if the promise's
        // handler starts a new one.
        Promise answer = finish();
        answer.resolve(result);
    }

    private void reject(String code, String message) {
        Promise answer = finish();
        answer.reject(code, message);
    }

    /**
     * Ends the request: drops the temporary files and hands back the promise to answer.
     */
    private Promise finish() {
        // Taking the promise and nulling the field first turns any later hook call for this
        // request into a no-op.
        Promise answer = promise;
        promise = null;
        if (pickedFile != null) {
            pickedFile.delete();
            pickedFile = null;
        }
        if (cropFile != null) {
            cropFile.delete();
            cropFile = null;
        }
        return answer;
    }

    private static File copy(Context context, Uri uri) throws IOException {
        File folder = new File(context.getCacheDir(), "image_picker");
        folder.mkdirs();
        File file = File.createTempFile("pick_", ".img", folder);
        InputStream in = context.getContentResolver().openInputStream(uri);
        // A null stream becomes an IOException, which ends the request with a rejection.
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
