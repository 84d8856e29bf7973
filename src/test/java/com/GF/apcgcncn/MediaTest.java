/*
 * Plays the game's side of photo picking and media scanning on the native graphics mode, so real
 * JPEGs are written and their sizes read back. image() writes a solid-colour JPEG into the app's
 * files directory, pickerReturns() hands paths to the picker the program opened, and size() reads
 * the dimensions of the copies named in the answers that last() parses from the newest event.
 */
package com.GF.apcgcncn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos picked (one, several) and scanned to the gallery; the screen-recording commands' answers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest extends GameTest {

    private JSONObject last(String eventName) {
        List<String> all = events(eventName);
        // Fails with the event name when the game got no such event, rather than with an index
        // error.
        assertTrue("no " + eventName, !all.isEmpty());
        return JSON.parseObject(all.get(all.size() - 1));
    }

    private File image(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static int[] size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight come back without decoding pixels; an
        // unreadable file leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** The picker the program opened gives back those files. */
    private void pickerReturns(String... paths) throws Exception {
        Device.pick(activity, paths);
        settle();
    }

    @Test
    public void pickedPhotosComeBackScaled() throws Exception {
        send("doInit", "\"\"");
        File photo = image("photo.jpg", 2000, 1000);
        send("doPickPhoto", "\"\"");
        pickerReturns(photo.getPath());
        JSONObject single = last("doPickImage");
        assertEquals("100", single.getString("code"));
        String copy = single.getJSONObject("obj").getString("path");
        // The answer points at a new file, not the picked original.
        assertTrue(!copy.equals(photo.getPath()));
        // 2000x1000 comes back as 512x256: the longer side is brought to 512 and the other follows
        // the ratio.
        assertArrayEquals(new int[]{512, 256}, size(copy));

        send("doMultiPickerPhoto", "{\"maxCount\":\"2\",\"quality\":\"80\",\"value\":\"300\"}");
        pickerReturns(image("a.jpg", 800, 600).getPath(), image("b.jpg", 400, 900).getPath());
        JSONObject multi = last("doMultiPickImage");
        assertEquals("100", multi.getString("code"));
        String[] paths = multi.getJSONObject("obj").getString("path").split("\\|");
        // With value 300 the longer side becomes 300: 800x600 scales by 0.375 to 300x225, and
        // 400x900 by one third to 133x300, the 133.3 cut down.
        assertArrayEquals(new int[]{300, 225}, size(paths[0]));
        assertArrayEquals(new int[]{133, 300}, size(paths[1]));

        // the player leaves the selector without picking
        send("doMultiPickerPhoto", "{\"maxCount\":\"2\",\"quality\":\"80\",\"value\":\"300\"}");
        // Returns RESULT_CANCELED with no data to the activity the program started for its result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        settle();
        // Two answers in all: the earlier success and this cancellation's 101.
        assertEquals(2, events("doMultiPickImage").size());
        assertEquals("101", last("doMultiPickImage").getString("code"));
    }

    @Test
    public void scanToGalleryAndRecordingAnswers() throws Exception {
        send("doInit", "\"\"");
        File video = image("clip.jpg", 10, 10);
        // The file's path goes into the command; once settled, the shadow scanner has it among its
        // saved paths.
        send("doScanMediaToPhoto", "{\"path\":\"" + video + "\"}");
        assertEquals("100", last("doSaveRec").getString("code"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));
        // A path with no file behind it is answered with 101.
        send("doScanMediaToPhoto", "{\"path\":\"" + new File(activity.getFilesDir(), "none.mp4") + "\"}");
        assertEquals("101", last("doSaveRec").getString("code"));

        // no recording plugin: start, stop and cancel go unanswered, an upload fails with code -1
        send("startRecRecord", "{\"path\":\"rec\",\"env\":\"test\"}");
        send("stopRecRecord", "\"\"");
        assertEquals("0", SDKProxyManager.GetSDKValue("RecRecordState"));
        assertEquals("0", SDKProxyManager.GetSDKValue("RecLastVideoDuration"));
        send("doUploadRecRecord", "{\"uploadUrl\":\"rec/upload\",\"nativePath\":\"" + video + "\"}");
        send("doCancelRecRecord", "{\"handle\":\"\"}");
        // The single doRec answer is the upload's: outer code 100, with -1 inside obj.
        assertEquals(1, events("doRec").size());
        JSONObject rec = last("doRec");
        assertEquals("100", rec.getString("code"));
        assertEquals(-1, rec.getJSONObject("obj").getIntValue("code"));
    }
}
