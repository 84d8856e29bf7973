/*
 * Turns an image file into a new JPEG in the cache's image_picker folder and leaves the input
 * untouched. It reads only the size first and swaps width and height when EXIF says the image is
 * turned 90 or 270 degrees, then picks a scale. It decodes with a power-of-two sample size, and
 * one matrix then does the exact scaling and the rotation.
 */
package com.jalvivel.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes a picked image: upright by its EXIF orientation, shrunk to fit the options'
 * "width" x "height" when both are given (aspect kept, never enlarged), written as a JPEG of
 * the options' "quality" (0..100, default 100).
 */
public class Compression {

    /**
     * @return the new JPEG file, in the app cache's image_picker folder
     * @throws IOException when the file is no decodable image or cannot be written
     */
    public File compressImage(Activity activity, JSONObject options, String originalImagePath) throws IOException {
        int maxWidth = options.getIntValue("width");
        int maxHeight = options.getIntValue("height");
        // A missing quality means 100; a given one is clamped, so 150 becomes 100 and -5 becomes
        // 0.
        int quality = options.get("quality") == null ? 100 : Math.max(0, Math.min(100, options.getIntValue("quality")));

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originalImagePath, bounds);
        // Non-positive bounds mean the header could not be read, so nothing further is tried.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Invalid image : " + originalImagePath);
        }
        int degrees = rotationOf(originalImagePath);
        boolean sideways = degrees % 180 != 0;
        //摆正后的宽高
        int width = sideways ? bounds.outHeight : bounds.outWidth;
        int height = sideways ? bounds.outWidth : bounds.outHeight;
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            // Both limits are needed. Example: an upright 4000x3000 photo with width and height
            // 1000 gives min(0.25, 0.333) = 0.25, and the min with 1 keeps small images from being
            // enlarged.
            scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        }

        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // Doubles the sample size while one more halving still stays at or above the target. With
        // scale 0.25: 1 becomes 2 (2*0.25 = 0.5), 2 becomes 4 (4*0.25 = 1), and 8*0.25 = 2 stops
        // it, so 4000 is decoded as 1000.
        while (decode.inSampleSize * 2 * scale <= 1f) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(originalImagePath, decode);
        if (bitmap == null) {
            throw new IOException("Invalid image : " + originalImagePath);
        }
        int targetWidth = Math.max(1, Math.round(width * scale));
        // The comparison is in upright terms: for a sideways image the decoded height becomes the
        // final width.
        int decodedWidth = sideways ? bitmap.getHeight() : bitmap.getWidth();
        if (degrees != 0 || targetWidth != decodedWidth) {
            Matrix matrix = new Matrix();
            // fit corrects what the power-of-two decode missed; in the example it is 1000/1000 =
            // 1, so only a rotation would need the matrix.
            float fit = (float) targetWidth / decodedWidth;
            matrix.postScale(fit, fit);
            matrix.postRotate(degrees);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may hand back the same bitmap, which must then not be recycled.
            if (upright != bitmap) {
                bitmap.recycle();
                bitmap = upright;
            }
        }

        File folder = new File(activity.getCacheDir(), "image_picker");
        folder.mkdirs();
        File out = File.createTempFile("compressed_", ".jpg", folder);
        FileOutputStream fos = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                throw new IOException("Cannot write " + out);
            }
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }

    private static int rotationOf(String path) {
        try {
            // A failed EXIF read, or mirrored and transposed orientations, fall to 0 and are
            // treated as upright.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
