package com.GF.apcgcncn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.standin.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import it.partytrack.sdk.Track;
import sdk.roundtable.base.RTGlobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Award, setExtend and Naver commands from the start, against the server stand-in. */
public class ForeignTest extends GameTest {

    /** doInit, doLogin, then the guest button of the channel's login dialog. */
    private void startAsGuest() throws Exception {
        send("doInit", "{}");
        send("doLogin", "\"\"");
        // Advances the main looper two seconds so that delayed work runs, such as the login
        // dialog's first page moving on after about a second; settle() then runs whatever that
        // work posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // Keeps the last BJMGFDialog that is showing; with none showing, login stays null and the
        // click below ends the test with a NullPointerException.
        BJMGFDialog login = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BJMGFDialog && dialog.isShowing()) {
                login = (BJMGFDialog) dialog;
            }
        }
        login.getPageManager().getTopPage().getView("bjmgf_sdk_account_login_tryTextViewId").performClick();
        settle();
        // The guest login gives the only doLogin answer so far in this test.
        assertEquals(1, events("doLogin").size());
    }

    /** The last answer of that name: code, and obj's field. */
    private static String answer(String eventName, String field) {
        List<String> found = events(eventName);
        assertTrue(eventName, !found.isEmpty());
        // Gives "code field"; for example, code 100 with inviteCode ABCD1234 yields "100
        // ABCD1234". The three-digit code plus a space is why substring(4) below keeps just the
        // field.
        JSONObject data = JSON.parseObject(found.get(found.size() - 1));
        return data.getString("code") + " " + data.getJSONObject("obj").getString(field);
    }

    /** A form POST to the server stand-in, as another player's device would send it; its "obj". */
    private static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + StandInServer.HOST + ":"
                + StandInServer.PORT + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            String obj = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("obj");
            // An obj that is not a JSON object, such as a plain message, gives an empty object,
            // and getString on it returns null.
            return obj.startsWith("{") ? JSON.parseObject(obj) : new JSONObject();
        }
    }

    @Test
    public void awardCommandsAnswerWithTheChannelServersData() throws Exception {
        startAsGuest();
        send("doAwardInviteInfo", "{\"mouseEvent\":\"mouseInviteInfo\"}");
        String code = answer("doAwardInviteInfo", "inviteCode").substring(4);
        assertEquals(8, code.length());

        // a friend enters the player's code on another device
        JSONObject friend = post("/gf/sdk/passport/tryplay.do", "tryKey=friend" + System.nanoTime());
        post("/gf/sdk/invite/active.do", "token=" + friend.getString("token") + "&inviteCode=" + code
                + "&roleId=r9&roleName=Friend&roleLevel=3");
        // The task id the player should now hold for this friend's activation, compared with the
        // active field of doAwardInfo.
        String award = "AWARD-" + friend.getString("uid");

        send("doAwardInfo", "{\"mouseEvent\":\"mouseAwardInfo\"}");
        assertEquals("100 " + award, answer("doAwardInfo", "active"));
        send("doAwardTake", "{\"mouseEvent\":\"mouseAwardTake\",\"taskId\":\"" + award + "\"}");
        assertEquals("100 1", answer("doAwardTake", "num"));
        send("doAwardInviteRole", "{\"mouseEvent\":\"mouseOfflineRoleList\"}");
        assertTrue(answer("doAwardInviteRole", "role_list").contains("\"roleName\":\"Friend\""));

        // server refusals come back under the command's own event
        send("doAwardTake", "{\"mouseEvent\":\"mouseAwardTake\",\"taskId\":\"" + award + "\"}");
        // Taking the same award a second time is refused with code 101 and the server's message in
        // errmsg.
        assertEquals("101 沒有可領取的獎勵", answer("doAwardTake", "errmsg"));
        send("doAwardInviteActive", "{\"mouseEvent\":\"mouseInviteActive\",\"inviteCode\":\"" + code + "\"}");
        assertEquals("101 不能填寫自己的邀請碼", answer("doAwardInviteActive", "errmsg"));
    }

    /** The stand-in record a command adds, and the one its setExtend sub-event adds, are the same. */
    private void sameRecord(List<String> log, String command, String data, String extend) throws Exception {
        // Each send must add exactly one entry. With before = 4, the command's entry is index 4
        // and the sub-event's entry is index 5, and the two must be equal.
        int before = log.size();
        send(command, data);
        assertEquals(command, before + 1, log.size());
        send("setExtend", extend);
        assertEquals(extend, before + 2, log.size());
        assertEquals(log.get(before), log.get(before + 1));
    }

    @Test
    public void setExtendEventsReachTheChannelAndThePlugins() throws Exception {
        send("doInit", "{}");
        // the channel's invite is the Facebook friend invite with the link and image, answered as inviteFbFriends
        send("setExtend", "{\"gf_tw_extend_event_name\":\"extend_event_invite\","
                + "\"extend_param_invite_imageurl\":\"http://img/i.png\",\"extend_param_invite_linkurl\":\"http://app/link\"}");
        // The invite opens an AlertDialog whose message carries the link; its positive button
        // sends the answer.
        AlertDialog invite = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(invite.isShowing());
        assertTrue(String.valueOf(shadowOf(invite).getMessage()).contains("http://app/link"));
        invite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // get(0) takes the first inviteFbFriends answer, so this must be the only one so far in
        // the test.
        assertEquals("100", JSON.parseObject(events("inviteFbFriends").get(0)).getString("code"));

        // no plugin has login(uid, pwd) or findLeadCode: the framework's failures
        send("setExtend", "{\"extend_event\":\"jp_leadcode_login\",\"leadcode_id\":\"u1\",\"leadcode_pwd\":\"p1\"}");
        // The leadcode login failure comes back as a doLogin answer with code 101, the first
        // doLogin answer in this test.
        assertEquals("101", JSON.parseObject(events("doLogin").get(0)).getString("code"));
        send("setExtend", "{\"extend_event\":\"jp_leadcode_find\"}");
        assertEquals(1, events("jp_leadcode_find_fail").size());

        sameRecord(AppsFlyerLib.events, "doAppflyerTrackPurchaseEvent",
                "{\"money\":\"1.99\",\"contentType\":\"gem\",\"contentId\":\"g2\",\"currency\":\"USD\"}",
                "{\"extend_event\":\"do_af_buy\",\"af_money\":\"1.99\",\"af_contentType\":\"gem\",\"af_contentId\":\"g2\",\"af_currency\":\"USD\"}");
        sameRecord(Track.calls, "doPartyBuy", "{\"itemName\":\"gem\",\"itemPrice\":\"2.5\",\"currency\":\"JPY\"}",
                "{\"extend_event\":\"do_party_buy\",\"party_itemName\":\"gem\",\"party_itemPrice\":\"2.5\",\"party_currency\":\"JPY\"}");
        sameRecord(AppEventsLogger.events, "doFBTrackLevel", "{\"level\":\"8\"}",
                "{\"extend_event\":\"do_fb_level\",\"fb_level\":\"8\"}");
    }

    @Test
    public void naverCommandsEndInTheFrameworkAndBindCode25026AsksForTheRole() throws Exception {
        send("doInit", "{}");
        // Baseline count of proxyToGame messages; the same count after the four Naver commands
        // means none of them produced one.
        int answers = received("proxyToGame").size();
        send("doNaverBind", "{}");
        send("doQueryNaverBindStatus", "{}");
        send("doOpenCafeForum", "{}");
        send("doNaverPostArticle", "{\"imagePath\":\"/sdcard/shot.png\"}");
        // no Naver plugin: the framework's default bind failure gets no answer from the game side
        assertEquals(answers, received("proxyToGame").size());

        // what a Naver plugin would answer to bind with code 25026 (no such plugin in the tree)
        RTGlobal.INSTANCE.getGameInfo().setServerID("s7");
        RTGlobal.INSTANCE.getForeignCallback().bind(true, "{\"code\":\"25026\",\"obj\":{\"repUid\":\"100042\"}}");
        settle();
        boolean asked = false;
        // Scans every logged request under the list's lock; |= keeps asked true once any request
        // ends in queryHorsewarRoleInfo.do with uid 100042 and sid s7.
        synchronized (StandInServer.received) {
            for (StandInServer.Request request : StandInServer.received) {
                asked |= request.path.endsWith("queryHorsewarRoleInfo.do")
                        && "100042".equals(request.params.get("uid")) && "s7".equals(request.params.get("sid"));
            }
        }
        assertTrue(asked);
    }
}
