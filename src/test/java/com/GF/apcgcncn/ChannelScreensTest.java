package com.GF.apcgcncn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;
import com.standin.server.ChannelRoutes;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import sdk.proxy.android4tw.BJMProxyGFTWSdkLibMediator;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel SDK's screens, opened by doLogin and the account-centre dock, against the server stand-in. */
public class ChannelScreensTest extends GameTest {

    /**
     * Tests share one JVM, and the channel plugin's init (holding an earlier test's activity) and
     * the channel login live in statics: clears both, as a new process starts, so that doInit
     * starts the channel here and doLogin opens its screens.
     */
    @Before
    public void freshProcess() throws Exception {
        Method setInit = RTPlugin.class.getDeclaredMethod("setInit", boolean.class);
        setInit.setAccessible(true);
        for (RTPlugin plugin : RTGlobal.INSTANCE.getPlugins().values()) {
            if (plugin instanceof BJMProxyGFTWSdkLibMediator) {
                setInit.invoke(plugin, false);
            }
        }
        Method setLogin = RTGlobal.class.getDeclaredMethod("setLogin", boolean.class);
        setLogin.setAccessible(true);
        setLogin.invoke(RTGlobal.INSTANCE, false);
    }

    /** The game logs out and closes: no login of this test is left for the next one. */
    @After
    public void closeGame() throws Exception {
        closeLoginDialog();
        send("doLogout", "\"\"");
        controller.pause().stop().destroy();
    }

    // ---------------------------------------------------------------- helpers

    /** A name no other test used (the server stand-in keeps its accounts for the whole run). */
    private static String newName(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 100000000L, 36);
    }

    private String text(String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The game turns the account-centre float on, starts the SDK and asks for a login. */
    private void startAndLogin() throws Exception {
        send("doShowAccountManager", "{}");
        send("doInit", "{}");
        game("doLogin", "\"\"");
    }

    /**
     * A game command, then settle() once more: work that reaches the main looper from a server
     * thread just as settle() ends (the login dialog, whose first page moves on after a second)
     * is run to its end.
     */
    private void game(String eventName, String eventData) throws Exception {
        send(eventName, eventData);
        settle();
    }

    private void click(View view) throws InterruptedException {
        assertTrue(view.performClick());
        settle();
        settle();
    }

    private static void type(View field, String value) {
        ((ClearEditText) field).setEditText(value);
    }

    private BJMGFDialog loginDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BJMGFDialog && dialog.isShowing()) {
                return (BJMGFDialog) dialog;
            }
        }
        return null;
    }

    private void closeLoginDialog() {
        BJMGFDialog dialog = loginDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The login dialog's top page, null when no dialog is open. */
    private String page() {
        BJMGFDialog dialog = loginDialog();
        return dialog == null ? null : dialog.getPageManager().getTopPage().getClass().getSimpleName();
    }

    /** A view of the login dialog's top page. */
    private View view(String idName) {
        View view = loginDialog().getPageManager().getTopPage().getView(idName);
        assertNotNull(idName, view);
        return view;
    }

    /** A view of the account centre's top page (the last page in its container). */
    private static View view(Activity centre, String idName) {
        ViewGroup container = (ViewGroup) ((ViewGroup) centre.findViewById(android.R.id.content)).getChildAt(0);
        View view = container.getChildAt(container.getChildCount() - 1)
                .findViewById(centre.getResources().getIdentifier(idName, "id", centre.getPackageName()));
        assertNotNull(idName, view);
        return view;
    }

    /** The game's last doLogin answer. */
    private JSONObject lastLogin() {
        List<String> answers = events("doLogin");
        return JSON.parseObject(answers.get(answers.size() - 1));
    }

    /** The passport the game's last doLogin answer carries, null when it is no success. */
    private String loggedIn() {
        JSONObject answer = lastLogin();
        return "100".equals(answer.getString("code")) ? answer.getJSONObject("obj").getString("channelPPort") : null;
    }

    /** Index page -> register page -> register: the new account is logged in. */
    private void register(String name, String password) throws Exception {
        click(view("bjmgf_sdk_splash_register_btn"));
        type(view("bjmgf_sdk_register_account_EditTextId"), name);
        type(view("bjmgf_sdk_register_password_EditTextId"), password);
        click(view("bjmgf_sdk_register_btn"));
        assertEquals(name, loggedIn());
    }

    /** Taps the dock over the game and opens the account centre it starts. */
    private BJMGFActivity openCentre() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View dock = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && text("bjmgf_sdk_dock_str").contentEquals(((TextView) child).getText())) {
                dock = child;
            }
        }
        assertNotNull("dock over the game", dock);
        click(dock);
        Intent started = shadowOf(activity).getNextStartedActivity();
        BJMGFActivity centre = Robolectric.buildActivity(BJMGFActivity.class, started).setup().get();
        settle();
        settle();
        return centre;
    }

    /** A request to the account service from elsewhere (another device, the web). */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + StandInServer.HOST + ":"
                + StandInServer.PORT + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The game closes and starts again (a new process): saved accounts and token stay. */
    private void restartGame() throws Exception {
        closeLoginDialog();
        controller.pause().stop().destroy();
        startGame();
        freshProcess();
        startAndLogin();
    }

    // ---------------------------------------------------------------- login screens

    @Test
    public void registerThenLogInWithOwnMessages() throws Exception {
        startAndLogin();
        assertEquals("IndexView", page());
        // a googleplay channel turns on both Google flags
        assertEquals(View.VISIBLE, view("bjmgf_sdk_google_login").getVisibility());

        click(view("bjmgf_sdk_splash_register_btn"));
        click(view("bjmgf_sdk_register_btn"));
        assertEquals(text("bjmgf_sdk_login_dialog_accountInputHintStr"), toast());
        assertEquals("AccountRegisterView", page());
        String name = newName("reg");
        type(view("bjmgf_sdk_register_account_EditTextId"), name);
        type(view("bjmgf_sdk_register_password_EditTextId"), "secret1");
        click(view("bjmgf_sdk_register_btn"));
        assertNull(page());
        assertEquals(name, loggedIn());
        assertEquals(1, events("doRegister").size());

        game("doLogout", "\"\"");
        game("doLogin", "\"\"");
        assertEquals("AccountLoginListView", page());
        click(view("bjmgf_sdk_account_list_other_login"));
        click(view("bjmgf_sdk_splash_haved_btn"));
        assertEquals("AccountLoginView", page());
        click(view("bjmgf_sdk_account_register"));
        assertEquals("AccountRegisterView", page());
        click(view("bjmgf_sdk_back"));
        assertEquals("AccountLoginView", page());

        type(view("bjmgf_sdk_account_login_nameEditTextId"), name);
        type(view("bjmgf_sdk_account_login_passwordEditTextId"), "");
        click(view("bjmgf_sdk_account_login_buttonId"));
        assertEquals(text("bjmgf_sdk_login_dialog_passwordInputHintStr"), toast());
        int answers = events("doLogin").size();
        type(view("bjmgf_sdk_account_login_passwordEditTextId"), "wrong99");
        click(view("bjmgf_sdk_account_login_buttonId"));
        assertEquals("帳號或密碼錯誤", toast());
        assertEquals("AccountLoginView", page());
        assertEquals(answers, events("doLogin").size());

        type(view("bjmgf_sdk_account_login_passwordEditTextId"), "secret1");
        click(view("bjmgf_sdk_account_login_buttonId"));
        assertNull(page());
        assertEquals(name, loggedIn());
    }

    @Test
    public void guestAndFacebookLogins() throws Exception {
        startAndLogin();
        click(view("bjmgf_sdk_account_login_tryTextViewId"));
        assertNull(page());
        String guest = loggedIn();
        assertTrue(guest, guest.endsWith("@t"));
        assertTrue(ChannelRoutes.issued(guest, lastLogin().getJSONObject("obj").getString("sdkToken")));

        game("doLogout", "\"\"");
        game("doLogin", "\"\"");
        click(view("bjmgf_sdk_account_list_other_login"));
        click(view("bjmgf_sdk_splash_facebook_login"));
        // the Facebook stand-in asks in its own dialog
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(page());
        assertTrue(String.valueOf(loggedIn()), String.valueOf(loggedIn()).endsWith("@fb"));
    }

    @Test
    public void forgotPasswordSendsRequestThenResets() throws Exception {
        startAndLogin();
        String name = newName("fp");
        String email = name + "@example.com";
        click(view("bjmgf_sdk_splash_register_btn"));
        type(view("bjmgf_sdk_register_account_EditTextId"), name);
        type(view("bjmgf_sdk_register_password_EditTextId"), "secret1");
        type(view("bjmgf_sdk_register_email_EditTextId"), email);
        click(view("bjmgf_sdk_register_btn"));
        game("doLogout", "\"\"");
        game("doLogin", "\"\"");
        click(view("bjmgf_sdk_account_list_other_login"));
        click(view("bjmgf_sdk_splash_haved_btn"));
        click(view("bjmgf_sdk_account_login_forgetTextViewId"));
        assertEquals("FindPasswordPage", page());

        click(view("bjmgf_sdk_find_password_send_btn"));
        assertEquals(text("bjmgf_sdk_email_empty_str"), toast());
        type(view("bjmgf_sdk_find_password_email_EditTextId"), "nobody@example.com");
        click(view("bjmgf_sdk_find_password_send_btn"));
        assertEquals("此信箱沒有綁定帳號", toast());
        assertEquals(View.GONE, view("bjmgf_sdk_find_password_reset_layout").getVisibility());
        type(view("bjmgf_sdk_find_password_email_EditTextId"), email);
        click(view("bjmgf_sdk_find_password_send_btn"));
        assertNotNull(ChannelRoutes.mailbox.get(email));
        assertEquals(View.VISIBLE, view("bjmgf_sdk_find_password_reset_layout").getVisibility());

        type(view("bjmgf_sdk_find_password_account_EditTextId"), name);
        type(view("bjmgf_sdk_find_password_password_EditTextId"), "secret3");
        click(view("bjmgf_sdk_find_password_reset_btn"));
        assertEquals("AccountLoginView", page());
        assertTrue(ChannelRoutes.issued(name, "secret3"));
        assertFalse(ChannelRoutes.issued(name, "secret1"));
    }

    @Test
    public void loginInitAutoLoginExpiryAndResume() throws Exception {
        startAndLogin();
        String name = newName("al");
        register(name, "secret1");

        // the next start logs in with the saved token, no page shown
        restartGame();
        assertNull(page());
        assertEquals(name, loggedIn());

        // a login elsewhere replaced the token: the start says so, the game gets a failed login,
        // and the next login page is the account login with the name filled in
        post("/gf/sdk/passport/auth.do", "userName=" + name + "&password=secret1");
        restartGame();
        assertEquals("登入已過期，請重新登入", toast());
        assertNull(page());
        assertEquals("101", lastLogin().getString("code"));
        game("doLogin", "\"\"");
        assertEquals("AccountLoginView", page());
        assertEquals(name, ((ClearEditText) view("bjmgf_sdk_account_login_nameEditTextId")).getEditText());
        type(view("bjmgf_sdk_account_login_passwordEditTextId"), "secret1");
        click(view("bjmgf_sdk_account_login_buttonId"));
        assertEquals(name, loggedIn());

        // the account was deleted elsewhere in this session: the next start asks; Cancel resumes it
        String token = lastLogin().getJSONObject("obj").getString("sdkToken");
        post("/gf/sdk/passport/delete.do", "token=" + token + "&userName=" + name + "&password=secret1");
        assertFalse(ChannelRoutes.issued(name, "secret1"));
        restartGame();
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text("bjmgf_sdk_account_delete_account_resumecontent"), shadowOf(resume).getMessage().toString());
        click(resume.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(ChannelRoutes.issued(name, "secret1"));
        assertEquals(name, loggedIn());
    }

    // ---------------------------------------------------------------- account centre

    @Test
    public void accountCentreBindsEmailAndChangesPassword() throws Exception {
        startAndLogin();
        String name = newName("ac");
        register(name, "secret1");
        BJMGFActivity centre = openCentre();
        assertEquals(name, ((TextView) view(centre, "bjmgf_sdk_float_account_manager_passportTextViewId")).getText().toString());
        assertEquals(lastLogin().getJSONObject("obj").getString("sdkUid"),
                ((TextView) view(centre, "bjmgf_sdk_float_account_manager_UIDTextViewId")).getText().toString());

        click(view(centre, "bjmgf_sdk_float_account_manager_emailId"));
        String email = name + "@example.com";
        type(view(centre, "bjmgf_sdk_bind_email_EditTextId"), email);
        click(view(centre, "bjmgf_sdk_bind_email_send_code_btn"));
        String code = ChannelRoutes.mailbox.get(email);
        assertNotNull(code);
        click(view(centre, "bjmgf_sdk_bind_email_btn"));
        assertEquals(text("bjmgf_sdk_bind_email_code_empty_str"), toast());
        type(view(centre, "bjmgf_sdk_bind_email_code_EditTextId"), code);
        type(view(centre, "bjmgf_sdk_bind_email_password_EditTextId"), "secret1");
        click(view(centre, "bjmgf_sdk_bind_email_btn"));
        assertEquals(email, ((TextView) view(centre, "bjmgf_sdk_float_account_manager_email_contentId")).getText().toString());

        click(view(centre, "bjmgf_sdk_float_account_manager_modifyPwdLlId"));
        type(view(centre, "bjmgf_sdk_modify_pwd_old_EditTextId"), "nope123");
        type(view(centre, "bjmgf_sdk_modify_pwd_new_EditTextId"), "secret2");
        type(view(centre, "bjmgf_sdk_modify_pwd_confirm_EditTextId"), "secret2");
        click(view(centre, "bjmgf_sdk_modify_pwd_btn"));
        assertEquals("原密碼錯誤", toast());
        assertFalse(centre.isFinishing());
        assertTrue(ChannelRoutes.issued(name, "secret1"));
        type(view(centre, "bjmgf_sdk_modify_pwd_old_EditTextId"), "secret1");
        click(view(centre, "bjmgf_sdk_modify_pwd_btn"));
        // changed: the centre closes and the game is logged out
        assertTrue(centre.isFinishing());
        assertTrue(ChannelRoutes.issued(name, "secret2"));
        assertEquals(1, events("doLogout").size());
    }

    @Test
    public void deleteAccountAsksThenCallsServer() throws Exception {
        startAndLogin();
        String name = newName("del");
        register(name, "secret1");
        BJMGFActivity centre = openCentre();
        click(view(centre, "bjmgf_sdk_float_account_manager_moreId"));
        click(view(centre, "bjmgf_sdk_rlydeleteaccount"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(ChannelRoutes.issued(name, "secret1"));
        type(ask.findViewById(activity.getResources().getIdentifier(
                "bjmgf_sdk_close_account_password_EditTextId", "id", activity.getPackageName())), "secret1");
        click(ask.findViewById(activity.getResources().getIdentifier(
                "bjmgf_sdk_close_account_ok_btn", "id", activity.getPackageName())));
        assertFalse(ChannelRoutes.issued(name, "secret1"));
        assertTrue(centre.isFinishing());
        assertEquals(1, events("doLogout").size());

        // logging in again asks; Cancel resumes the account
        game("doLogin", "\"\"");
        click(view("bjmgf_sdk_account_list_login_btn"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(ChannelRoutes.issued(name, "secret1"));
        assertEquals(name, loggedIn());
    }
}
