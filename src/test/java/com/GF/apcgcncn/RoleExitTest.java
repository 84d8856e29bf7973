/*
 * Logs in a guest through the channel's login screen and checks what role updates and exit
 * commands cause. Role updates are checked through BojoyCollect's records and AppGameInfo's role
 * fields; exit is checked by clicking the quit dialog's buttons and watching the activity finish,
 * with a logout after each test.
 */
package com.GF.apcgcncn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bojoy.collect.BojoyCollect;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Role updates reach the channel; exit through the channel's quit dialog, app exit. */
public class RoleExitTest extends GameTest {

    /** The player logs out before the next game in this process starts. */
    @After
    public void logOut() throws Exception {
        send("doLogout", "\"\"");
    }

    private void guestLogin() throws Exception {
        send("doInit", "{}");
        send("doLogin", "\"\"");
        // Moves the main looper's clock a full second at once, so the login screen's delayed work
        // runs before settle looks for quiet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        Dialog screen = ShadowDialog.getLatestDialog();
        assertTrue(screen instanceof BJMGFDialog);
        // The guest button is found by its resource name in the app package and clicked, which
        // completes the login.
        screen.findViewById(activity.getResources().getIdentifier(
                "bjmgf_sdk_account_login_tryTextViewId", "id", "com.GF.apcgcncn")).performClick();
        settle();
    }

    private static boolean collected(String kind, String roleId) {
        // The collected list is read under its own lock while it is scanned.
        synchronized (BojoyCollect.collected) {
            for (BojoyCollect.Record record : BojoyCollect.collected) {
                if (record.kind.equals(kind) && roleId.equals(record.fields.get("roleId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String role(String updateType, String roleId, String level) {
        return "{\"updateType\":\"" + updateType + "\",\"roleId\":\"" + roleId + "\",\"roleName\":\"Hero\",\"roleLevel\":\""
                + level + "\",\"serverId\":\"s5\",\"serverName\":\"S5\",\"balance\":\"0\",\"roleVipLevel\":\"1\"}";
    }

    @Test
    public void roleUpdatesReachTheChannel() throws Exception {
        guestLogin();
        // nanoTime makes the role id unique, so records left by earlier tests in the same process
        // cannot match.
        String roleId = "r" + System.nanoTime();
        send("doUpdataGameRoleInfo", role("createRole", roleId, "1"));
        assertTrue(collected("createRole", roleId));

        send("doUpdataGameRoleInfo", role("loginGame", roleId, "7"));
        assertEquals(roleId, AppGameInfo.getInstance().getRoleId());
        assertEquals("7", AppGameInfo.getInstance().getRoleLevel());
        // A loginGame update is recorded under the kind gameLogin.
        assertTrue(collected("gameLogin", roleId));

        // updateRoleInfo takes the role the game set before
        send("updateRoleInfo", "{\"Name\":\"EnterGame\",\"statistic_level\":\"8\",\"statistic_time\":\"1\"}");
        assertEquals("8", AppGameInfo.getInstance().getRoleLevel());
    }

    @Test
    public void exitThroughTheChannelsQuitDialog() throws Exception {
        send("doInit", "{}");
        send("doExit", "\"\"");
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the game running; only the positive one below finishes the
        // activity.
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(activity.isFinishing());

        send("doExit", "\"\"");
        quit = (AlertDialog) ShadowDialog.getLatestDialog();
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // the game is told as the activity goes
        assertEquals(1, events("doExit").size());
        // Exactly one answer, with code 100: the cancelled first quit sent none.
        assertEquals("100", JSON.parseObject(events("doExit").get(0)).getString("code"));
    }

    @Test
    public void appExitClosesTheGame() throws Exception {
        send("doInit", "{}");
        send("doAppExit", "\"\"");
        // doAppExit finishes the activity without any dialog being answered.
        assertTrue(activity.isFinishing());
    }
}
