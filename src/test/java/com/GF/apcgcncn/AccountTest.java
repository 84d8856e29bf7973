/*
 * Robolectric tests that drive account flows through send and read answers from the recorded game
 * events. One test registers a new account on the channel dialog, then checks the doLogin answer,
 * the login.do request seen by StandInServer, and logout. The other logs in as a guest, does a
 * server login, and feeds doCheckToken a valid and an expired token. After each test the player is
 * logged out.
 */
package com.GF.apcgcncn;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login through the channel's screens and login.do, token check, server login, logout. */
public class AccountTest extends GameTest {

    /**
     * Keeps account names unique in one process, even when two names are made in the same
     * millisecond.
     */
    private static int accounts;

    /** The player logs out before the next game in this process starts. */
    @After
    public void logOut() throws Exception {
        send("doLogout", "\"\"");
    }

    /**
     * Takes the newest answer; an empty list throws.
     */
    private static JSONObject last(List<String> answers) {
        return JSON.parseObject(answers.get(answers.size() - 1));
    }

    private static String newName() {
        // At a clock of 1700000123456 ms with the counter at 2, the name is "ac1234562".
        return "ac" + (System.currentTimeMillis() % 1000000) + (accounts++);
    }

    private BJMGFDialog loginScreen() {
        // Returns the first showing channel dialog, or null once it is closed, which the first
        // test uses to prove that login closed it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BJMGFDialog && dialog.isShowing()) {
                return (BJMGFDialog) dialog;
            }
        }
        return null;
    }

    /** doLogin; the login screen turns from its auto-login page to the next page after a second. */
    private void openLoginScreen() throws Exception {
        send("doLogin", "\"\"");
        // Advancing the main looper one second lets the delayed page switch run before the test
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    private View view(String name) {
        BJMGFDialog screen = loginScreen();
        return screen.findViewById(screen.getContext().getResources().getIdentifier(name, "id", "com.GF.apcgcncn"));
    }

    private void click(String name) throws Exception {
        // performClick returns false without a click listener, and the assertion message is then
        // the view name.
        assertTrue(name, view(name).performClick());
        settle();
    }

    private void type(String name, String text) {
        ((ClearEditText) view(name)).setEditText(text);
    }

    private boolean serverAsked(String suffix, String key, String value) {
        // Iterates under the list's own lock, so the read agrees with any code that also
        // synchronizes on it.
        synchronized (StandInServer.received) {
            for (StandInServer.Request request : StandInServer.received) {
                // Matches on path suffix and exact parameter value, e.g. suffix login.do, key
                // pport, and the new account name.
                if (request.path.endsWith(suffix) && value.equals(request.params.get(key))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void registeredAccountLogsInThroughChannelAndServer() throws Exception {
        send("doInit", "{}");
        openLoginScreen();
        click("bjmgf_sdk_splash_register_btn");
        String name = newName();
        type("bjmgf_sdk_register_account_EditTextId", name);
        type("bjmgf_sdk_register_password_EditTextId", "secret1");
        click("bjmgf_sdk_register_btn");

        // Code 100 is the expected success; obj carries the channel account, user id and token.
        JSONObject login = last(events("doLogin"));
        assertEquals("100", login.getString("code"));
        JSONObject user = login.getJSONObject("obj");
        assertEquals(name, user.getString("channelPPort"));
        assertFalse(user.getString("userId").isEmpty());
        assertFalse(user.getString("token").isEmpty());
        assertTrue(serverAsked("login.do", "pport", name));
        assertEquals(1, events("v2_sdk_login_finish").size());
        assertNull(loginScreen());

        send("doLogout", "\"\"");
        assertEquals("100", last(events("doLogout")).getString("code"));
        assertEquals(1, events("event_logout_finish").size());
    }

    @Test
    public void serverLoginAndTokenCheck() throws Exception {
        send("doInit", "{}");
        openLoginScreen();
        click("bjmgf_sdk_account_login_tryTextViewId");
        // The guest name is kept to prove that the server login keeps the same account.
        String guest = last(events("doLogin")).getJSONObject("obj").getString("channelPPort");
        // A fresh server id makes the sid check match only this test's request.
        String server = "s" + System.nanoTime();
        send("doServerLogin", "{\"serverId\":\"" + server + "\"}");
        JSONObject login = last(events("doLogin"));
        assertEquals("100", login.getString("code"));
        assertTrue(serverAsked("login.do", "sid", server));
        assertEquals(guest, login.getJSONObject("obj").getString("channelPPort"));

        // tokenJson is JSON text inside JSON, hence the doubled escaping.
        send("doCheckToken", "{\"tokenJson\":\"{\\\"code\\\":\\\"0\\\",\\\"msg\\\":\\\"ok\\\"}\"}");
        assertEquals("ok", last(events("doCheckToken")).getString("msg"));
        assertTrue(events("doLogout").isEmpty());
        // an invalid token logs the player out instead of answering the check
        send("doCheckToken", "{\"tokenJson\":\"{\\\"code\\\":\\\"200001\\\",\\\"msg\\\":\\\"expired\\\"}\"}");
        assertEquals(1, events("doCheckToken").size());
        assertEquals("100", last(events("doLogout")).getString("code"));
    }
}
