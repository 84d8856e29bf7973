package com.GF.apcgcncn;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.standin.server.StandInServer;
import com.standin.server.YcRoutes;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DoPay creates the order on the game server and pays it through the channel's billing. */
public class PayTest extends GameTest {

    private int asked;

    /** The player logs out before the next game in this process starts. */
    @After
    public void logOut() throws Exception {
        send("doLogout", "\"\"");
    }

    /** Init, then a guest login on the channel's login screen; the game's user id. */
    private String guestLogin() throws Exception {
        send("doInit", "{}");
        send("doLogin", "\"\"");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        Dialog screen = ShadowDialog.getLatestDialog();
        assertTrue(screen instanceof BJMGFDialog);
        screen.findViewById(activity.getResources().getIdentifier(
                "bjmgf_sdk_account_login_tryTextViewId", "id", "com.GF.apcgcncn")).performClick();
        settle();
        List<String> logins = events("doLogin");
        return JSON.parseObject(logins.get(logins.size() - 1)).getJSONObject("obj").getString("userId");
    }

    private static String pay(String orderNo, String roleName) {
        return "{\"cash\":\"30\",\"callbackInfo\":\"gem pack\",\"callbackUrl\":\"\",\"count\":\"1\",\"orderNo\":\"" + orderNo
                + "\",\"prodcutId\":\"gem30\",\"shopImageName\":\"gem\",\"roleId\":\"r1\",\"roleName\":\"" + roleName
                + "\",\"roleLevel\":\"5\",\"serverId\":\"s1\",\"serverName\":\"S1\"}";
    }

    /** The server requests since the last call whose path ends so. */
    private List<Map<String, String>> asked(String suffix) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (StandInServer.received) {
            for (StandInServer.Request request : StandInServer.received.subList(asked, StandInServer.received.size())) {
                if (request.path.endsWith(suffix)) {
                    found.add(request.params);
                }
            }
        }
        return found;
    }

    @Test
    public void payForLoggedInRoleCreatesOrderAndEndsUnpaid() throws Exception {
        String userId = guestLogin();
        asked = StandInServer.received.size();
        send("doPay", pay("g-1001", "Hero"));

        // the channel pays the order the game server made
        List<Map<String, String>> channelOrders = asked("/gf/pay/sdk/mobileorder.do");
        assertEquals(1, channelOrders.size());
        Map<String, String> order = YcRoutes.order(channelOrders.get(0).get("orderSerial"));
        assertNotNull(order);
        assertEquals("g-1001", order.get("prodNo"));
        assertEquals(userId, order.get("uid"));
        assertEquals("gem30", order.get("shopId"));
        // the billing service's answer is unpaid (cancelled)
        assertEquals("102", JSON.parseObject(events("doPay").get(0)).getString("code"));
    }

    @Test
    public void payWithoutRoleMakesNoOrder() throws Exception {
        guestLogin();
        asked = StandInServer.received.size();
        send("doPay", pay("g-2002", ""));
        assertTrue(asked("createOrder.do").isEmpty());
        assertTrue(events("doPay").isEmpty());
    }
}
