/*
 * Robolectric tests that call MainActivity's public helpers directly and check their effects:
 * local storage, clipboard, paths, jar version and keyboard height messages. They also cover the
 * silence before the game object is named, the language of the exit dialog, and how openUrl
 * handles a null and a real address.
 */
package com.GF.apcgcncn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The activity methods the game calls directly. */
public class ActivityUtilitiesTest extends GameTest {

    @Test
    public void storageClipboardAndPaths() {
        activity.setLocalStorage("k", "v");
        assertEquals("v", activity.getLocalStorage("k"));
        // A missing key reads as empty text, not null.
        assertEquals("", activity.getLocalStorage("missing"));

        activity.copyToClip("hi");
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("copyToClip@1", received("nativeCodeToGame").get(0));

        assertEquals(activity.getFilesDir().getAbsolutePath(), activity.GetpersistentDataPath());
        assertEquals("1.0.3", activity.getAppJarVersion());
        // The height reaches the game as text; the orientation argument is not part of the
        // message.
        MainActivity.mKeyboardHeightObserver.onKeyboardHeightChanged(300, 1);
        assertEquals("300", received("OnAndroidKeyboard").get(0));
    }

    @Test
    public void nothingReachesTheGameBeforeItNamesItsObject() {
        // An empty game object name must stop the send entirely.
        MainActivity.gameObjectName = "";
        activity.copyToClip("hi");
        assertTrue(received("nativeCodeToGame").isEmpty());
    }

    @Test
    public void exitDialogSpeaksTheGamesLanguage() {
        // The locale code picks the button texts; with no argument, the Chinese default is used.
        activity.doExit("APCG_th_th");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ยืนยัน", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        activity.doExit("APCG_vn_vn");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Trở về", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        activity.doExit();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void openUrlOpensTheBrowserAndNullIsIgnored() {
        // A null url opens nothing, so no dialog exists at all.
        activity.openUrl(null, "T", "L", "R", "", false);
        assertEquals(null, ShadowDialog.getLatestDialog());
        activity.openUrl("http://127.0.0.1:18080/page", "News", "Close", "OK", "", false);
        Dialog browser = ShadowDialog.getLatestDialog();
        // Only the showing state is checked, not the page content.
        assertTrue(browser.isShowing());
    }
}
