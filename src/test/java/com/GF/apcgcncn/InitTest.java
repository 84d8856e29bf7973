/*
 * Drives start-up commands through the GameTest harness and checks what the game receives. Tests
 * read the newest doInit answer through code(), compare the created plugins with the ycPlugins
 * value taken from the bundled sdk.xml, or follow the version check's update dialog to an install
 * intent whose package is opened as a zip.
 */
package com.GF.apcgcncn;

import android.app.AlertDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.standin.server.YcRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipFile;

import sdk.proxy.android4tw.BJMProxyGFTWSdkLibMediator;
import sdk.roundtable.base.RTGlobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Init creates and initialises the plugins sdk.xml names; splash commands; the version check's update. */
public class InitTest extends GameTest {

    /**
     * Only the newest answer counts, so after an earlier 100 a later 101 is what this returns; an
     * empty list throws.
     */
    private static String code(List<String> answers) {
        return JSON.parseObject(answers.get(answers.size() - 1)).getString("code");
    }

    @Test
    public void doInitInitialisesThePluginsOfSdkXml() throws Exception {
        send("doInit", "{}");

        assertEquals("100", code(events("doInit")));
        assertEquals(1, events("v2_sdk_init_finish").size());
        String plugins;
        try (InputStream in = activity.getAssets().open("sdk.xml")) {
            // The \A delimiter makes the whole stream one token, so next() returns the full file.
            String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // (?s) lets the pattern span lines, and the whole text is replaced by the captured
            // Value; with no match the full XML is left, and the set comparison below fails.
            plugins = xml.replaceAll("(?s).*Name=\"ycPlugins\" Value=\"([^\"]*)\".*", "$1");
        }
        // "doInit" 100 comes once every plugin created has initialised
        assertEquals(new HashSet<>(Arrays.asList(plugins.split(","))), RTGlobal.INSTANCE.getPlugins().keySet());
        assertTrue(RTGlobal.INSTANCE.getPlugins().get(plugins.split(",")[0]) instanceof BJMProxyGFTWSdkLibMediator);
        assertSame(activity, BJMGFSdk.getDefault().getActivity());
    }

    @Test
    public void initWithSplashSplashAndScriptProxyInit() throws Exception {
        send("doInitWithSplash", "\"\"");
        assertEquals("100", code(events("doInit")));
        send("doSplash", "\"\"");
        assertEquals(1, received("onSdkSplashFinished").size());

        // the script proxy's plugin list: an unknown plugin fails the init
        send("doInitLuaProxy", "[\"pg_nowhere\"]");
        // This 101 comes from the second init, after the earlier 100, because code() reads only
        // the latest answer.
        assertEquals("101", code(events("doInit")));
        assertEquals(1, events("v2_sdk_init_fail").size());
    }

    @Test
    public void updateAnswerDownloadsThePackage() throws Exception {
        // YcRoutes answers the version check with this update type; the finally puts back 0 so
        // later tests in the same process get no update.
        YcRoutes.updateType = "2";
        try {
            send("doCheckVersion", "\"\"");
        } finally {
            YcRoutes.updateType = "0";
        }
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        Intent install = null;
        // The download runs in the background; each pass settles and checks for a started
        // activity, giving up after 50 passes.
        for (int i = 0; i < 50 && install == null; i++) {
            settle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Opening the intent's file as a zip shows that the served package, with its update.txt
        // entry, reached the disk.
        try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
            assertNotNull(apk.getEntry("update.txt"));
        }
    }
}
