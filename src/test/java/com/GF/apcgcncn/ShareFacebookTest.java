/*
 * Plays the game's side of sharing and Facebook commands: each command shows a dialog whose
 * message text the test checks, answer() makes the player's choice, and codes() lists the answer
 * codes the game got under an event, so the outcome of every step reads as one string such as "101
 * 100".
 */
package com.GF.apcgcncn;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share, Facebook login, friend list and invite reach the channel plugin's Facebook and answer the game. */
public class ShareFacebookTest extends GameTest {

    /** The text of the Facebook dialog now shown. */
    private static String dialogText() {
        // Reads the message the latest AlertDialog was built with, through its shadow.
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    /** Answers the Facebook dialog as the player chooses. */
    private void answer(int button) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    /** The answer codes the game got under that event, in order. */
    private static String codes(String eventName) {
        // Codes are joined with spaces in arrival order and the trailing space trimmed; no answers
        // give an empty string.
        StringBuilder codes = new StringBuilder();
        for (String data : events(eventName)) {
            codes.append(JSON.parseObject(data).getString("code")).append(' ');
        }
        return codes.toString().trim();
    }

    @Test
    public void shareAnswersTheGameAfterTheShare() throws Exception {
        send("doInit", "{}");
        send("doShare", "{\"title\":\"Raid\",\"msg\":\"Join\",\"url\":\"http://game.example/raid\",\"imgUrl\":\"http://game.example/r.png\"}");
        assertTrue(dialogText(), dialogText().contains("http://game.example/raid"));

        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("100", codes("doShare"));
        // Exactly one event_blog_result arrives, and its data is PT_UM.
        assertEquals("[\"PT_UM\"]", JSON.toJSONString(events("event_blog_result")));
    }

    @Test
    public void cancelledOrUnservedSharesAnswerFailure() throws Exception {
        send("doInit", "{}");
        send("faceBookShare", "{\"text\":\"Raid\",\"imgUrl\":\"http://game.example/r.png\",\"contentUrl\":\"http://game.example/fb\"}");
        assertTrue(dialogText(), dialogText().contains("http://game.example/fb"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("101", codes("faceBookShare"));

        // No plugin of the program shares to Twitter.
        send("twitterShare", "{\"sharePath\":\"/sdcard/shot.png\"}");
        // The Twitter share is answered under doShare, not twitterShare, with 101.
        assertEquals("101", codes("doShare"));
    }

    @Test
    public void facebookLoginCancelledThenConfirmedGivesFriendList() throws Exception {
        send("doInit", "{}");
        send("fbLogin", "{}");
        answer(DialogInterface.BUTTON_NEGATIVE);
        send("requestFbFriendList", "{}");
        // With the Facebook login cancelled, the friend list request fails.
        assertEquals("101", codes("requestFbFriendList"));

        send("doFaceBookLogin", "{}");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("100", codes("doForeignFBLoginCallBack"));
        send("requestFbFriendList", "{}");
        // The first request's 101 stays, and the one after the confirmed login adds 100.
        assertEquals("101 100", codes("requestFbFriendList"));
        JSONObject list = JSON.parseObject(events("requestFbFriendList").get(1)).getJSONObject("obj");
        // The confirmed login's friend list is an empty array.
        assertEquals("[]", list.getString("info_list"));
    }

    @Test
    public void inviteSendsTheGamesLinkAndAnswers() throws Exception {
        send("doInit", "{}");
        send("inviteFbFriends", "{\"appLink\":\"http://game.example/app\",\"strImageUrl\":\"http://game.example/i.png\"}");
        // Both the app link and the image URL appear in the invite dialog.
        assertTrue(dialogText(), dialogText().contains("http://game.example/app"));
        assertTrue(dialogText(), dialogText().contains("http://game.example/i.png"));

        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("100", codes("inviteFbFriends"));
    }
}
