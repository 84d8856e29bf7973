/*
 * Checks permission handling and the expansion-file check by answering system requests and dialogs
 * as the player. answer() grants or refuses the pending request through Device and settles,
 * message() reads a dialog's body text, and last() parses the newest answer of an event; the OBB
 * test writes a file under the downloader's save path and answers the activity the check starts
 * for its result.
 */
package com.GF.apcgcncn;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.vending.expansion.downloader.Helpers;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's permission check answered on grant and denial; the start's permission dialogs; the OBB check. */
public class PermissionObbTest extends GameTest {

    private JSONObject last(String eventName) {
        List<String> all = events(eventName);
        assertTrue("no " + eventName, !all.isEmpty());
        return JSON.parseObject(all.get(all.size() - 1));
    }

    /** The player answers the last permission request; returns what was asked. */
    private List<String> answer(boolean grant) throws Exception {
        // Returns the permissions that request asked for, so the caller can check which one the
        // program requested.
        List<String> asked = Device.answerPermissions(activity, grant);
        settle();
        return asked;
    }

    private static String message(AlertDialog dialog) {
        // Reads the body text from the standard message view of the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void checkPermissionAnswersGrantAndDenial() throws Exception {
        send("doInit", "\"\"");
        send("checkPermission", "{\"permission\":\"" + Manifest.permission.READ_PHONE_STATE + "\"}");
        assertTrue(answer(true).contains(Manifest.permission.READ_PHONE_STATE));
        assertEquals("100", last("doRunningCheckPermissionEvent").getString("code"));
        assertEquals(1, events("event_running_check_permission").size());

        send("checkPermission", "{\"permission\":\"" + Manifest.permission.CAMERA + "\"}");
        answer(false);
        assertEquals("101", last("doRunningCheckPermissionEvent").getString("code"));
        // The count rises to 2: the running-check event is sent on denial as well as on grant.
        assertEquals(2, events("event_running_check_permission").size());
    }

    @Test
    public void startExplainsBeforeAskingAndStopsOnRefusal() throws Exception {
        // Refusing storage for the whole application makes the start deal with that permission
        // during doInit.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        send("doInit", "\"\"");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.tw_before_permission_msg), message(before));
        // The explanation comes first: no system request has been made yet.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Once the explanation is dismissed with its negative button, the program's request is
        // refused below.
        before.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        answer(false);
        // A refused start never answers doInit; the closing dialog shows the over-permission text
        // instead.
        assertTrue(events("doInit").isEmpty());
        assertEquals(activity.getString(R.string.tw_over_permission_msg), message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void obbMissingIsRefusedAndPresentCompletes() throws Exception {
        send("doInit", "\"\"");
        send("doCheckObb", "\"\"");
        JSONObject refused = last("doCheckObb");
        assertEquals("-13", refused.getJSONObject("obj").getString("percent"));
        assertEquals("13", refused.getJSONObject("obj").getString("code"));
        assertEquals("0", refused.getJSONObject("obj").getString("status"));

        File dir = new File(Helpers.getSaveFilePath(activity));
        dir.mkdirs();
        // 1024 zero bytes under this name in the save directory are enough for the check to find a
        // file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.1171.com.GF.apcgcncn.obb"))) {
            out.write(new byte[1024]);
        }
        send("doCheckObb", "\"\"");
        // With a file present, the check starts an activity for result with request code 120
        // instead of answering at once.
        ShadowActivity.IntentForResult empty = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(120, empty.requestCode);
        // Answering with result code 120 and no data lets the check finish; its answer then
        // carries 100 as percent and code.
        shadowOf(activity).receiveResult(empty.intent, 120, null);
        settle();
        JSONObject done = last("doCheckObb");
        assertEquals("100", done.getJSONObject("obj").getString("percent"));
        assertEquals("100", done.getJSONObject("obj").getString("code"));
    }
}
