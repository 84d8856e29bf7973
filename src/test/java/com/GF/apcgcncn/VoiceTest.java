package com.GF.apcgcncn;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.standin.server.VoiceRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice commands record, upload, download, play and translate, answered through VoiceUtil. */
public class VoiceTest extends GameTest {

    private JSONObject last(String eventName) {
        List<String> all = events(eventName);
        // Fails the test when no event of that name arrived; otherwise only the newest one is
        // parsed and earlier ones are ignored.
        assertTrue("no " + eventName, !all.isEmpty());
        return JSON.parseObject(all.get(all.size() - 1));
    }

    /** The player answers the last permission request. */
    private void answer(boolean grant) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Activity keeps this flag set while a request is pending and turns later requests away,
        // so it is cleared here as the platform would on finishing the request.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    @Test
    public void recordUploadDownloadPlayTranslate() throws Exception {
        // Every media source reports a 1500 ms duration and no preparation delay, so Robolectric's
        // MediaPlayer shadow can prepare the file for doVoicePlay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        send("doInit", "\"\"");
        send("doVoiceRecordStart", "{\"path\":\"\"}");
        // Real time passes so the recorder runs long enough to leave a non-empty file.
        Thread.sleep(1200);
        send("doVoiceRecordStop", "\"\"");
        JSONObject record = last("doVoiceRecord");
        assertEquals("100", record.getString("code"));
        File recorded = new File(record.getJSONObject("obj").getString("localPath"));
        byte[] bytes = Files.readAllBytes(recorded.toPath());
        assertTrue(bytes.length > 0);

        send("doVoiceUpload", "{\"uploadUrl\":\"" + recorded + "\"}");
        JSONObject upload = last("doVoiceRecordUpload").getJSONObject("obj");
        String key = upload.getString("key");
        // The stored upload must equal the recorded file byte for byte.
        assertArrayEquals(bytes, VoiceRoutes.uploads.get(key).bytes);

        // The download address is the downUrl the upload answered with.
        send("doVoiceDownload", "{\"path\":\"\",\"downloadUrl\":\"" + upload.getString("downUrl") + "\"}");
        File downloaded = new File(last("doVoiceRecordDownload").getJSONObject("obj").getString("localPath"));
        assertArrayEquals(bytes, Files.readAllBytes(downloaded.toPath()));

        send("doVoicePlay", "{\"path\":\"" + downloaded + "\"}");
        JSONObject play = last("doVoicePlay");
        assertEquals("100", play.getString("code"));
        assertEquals(downloaded.getPath(), play.getJSONObject("obj").getString("path"));

        send("doVoiceTranslate", "{\"key\":\"" + key + "\"}");
        JSONObject translate = last("doVoiceTranslate");
        assertEquals("100", translate.getString("code"));
        // The result must quote the recording's size: a 2048-byte file must yield text containing
        // "2048 bytes".
        assertTrue(translate.getJSONObject("obj").getString("result").contains(bytes.length + " bytes"));
    }

    @Test
    public void missingFileAndRefusedMicrophoneAnswerErrors() throws Exception {
        send("doInit", "\"\"");
        send("doVoiceUpload", "{\"uploadUrl\":\"" + new File(activity.getFilesDir(), "none.amr") + "\"}");
        assertEquals("101", last("doVoiceRecordUpload").getString("code"));
        send("doVoicePlay", "{\"path\":\"" + new File(activity.getFilesDir(), "none.amr") + "\"}");
        assertEquals("101", last("doVoicePlay").getString("code"));

        // The denial makes the record command ask, and answer(false) then refuses the request.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        send("doVoiceRecordStart", "{\"path\":\"\"}");
        answer(false);
        assertEquals("101", last("doVoiceRecord").getString("code"));
        send("doVoiceRecordStop", "\"\"");
        // Stopping after a refused start still answers, as a second doVoiceRecord event that also
        // carries code 101.
        assertEquals(2, events("doVoiceRecord").size());
        assertEquals("101", last("doVoiceRecord").getString("code"));

        // a recording into a folder that does not exist cannot start
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        send("doVoiceRecordStart", "{\"path\":\"" + new File(activity.getFilesDir(), "none/rec.amr") + "\"}");
        // Granted now, yet a third doVoiceRecord event must arrive with code 101.
        assertEquals(3, events("doVoiceRecord").size());
        assertEquals("101", last("doVoiceRecord").getString("code"));
    }
}
